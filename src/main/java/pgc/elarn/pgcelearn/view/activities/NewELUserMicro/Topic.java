/*
 * Holds one topic read from JSON, with the same shape as Subject. Gson maps id, fullName,
 * maxWatched, remaining and orderNumber from keys of the same names, with plain getters and
 * setters around them.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * maxWatched, remaining and orderNumber are Integer rather than int, so they stay null when
     * the JSON omits them. Callers that unbox them must check for null first.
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
