/*
 * Holds one board part as a plain bean. Gson fills clId, fullName and orderNumber from JSON keys
 * of the same names. Each value is read or replaced through its getter and setter, with no checks.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoardParts {

    private String PartName;
    @SerializedName("clId")
    @Expose
    private String clId;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("orderNumber")
    @Expose
    private Integer orderNumber;

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public String getClId() {
        return clId;
    }

    public void setClId(String clId) {
        this.clId = clId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

}
