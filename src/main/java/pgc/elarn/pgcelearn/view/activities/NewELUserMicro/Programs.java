/*
 * Holds one board programme as a plain bean. Gson fills bupId and fullName from JSON keys of the
 * same names.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Programs {

    @SerializedName("bupId")
    @Expose
    private String bupId;
    @SerializedName("fullName")
    @Expose
    private String fullName;

    public String getBupId() {
        return bupId;
    }

    public void setBupId(String bupId) {
        this.bupId = bupId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
