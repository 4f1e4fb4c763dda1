/*
 * Holds one subject read from JSON. Gson fills id, fullName, maxWatched, remaining and orderNumber
 * from keys of the same names, and the getters and setters pass them through unchanged.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * The three Integer fields are boxed, so a key missing from the JSON leaves them null.
     * Unboxing such a value into an int throws a NullPointerException.
     */
    @SerializedName("maxWatched")
    @Expose
    private Integer maxWatched;
    @SerializedName("remaining")
    @Expose
    private Integer remaining;
    @SerializedName("orderNumber")
    @Expose
    private Integer orderNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getMaxWatched() {
        return maxWatched;
    }

    public void setMaxWatched(Integer maxWatched) {
        this.maxWatched = maxWatched;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

}
