/*
 * Builds a request body with a roll number and a CNIC, which Gson writes under the keys RollNo and
 * Cnic.
 */
package pgc.elarn.pgcelearn.model.elearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassSender {
    @SerializedName("RollNo")
    @Expose
    private String RollNo;

    public String getRollNo() {
        return RollNo;
    }

    /**
     * setId replaces RollNo, since the class has no separate id field.
     */
    public void setId(String id) {
        this.RollNo = id;
    }

    public ForgotPassSender(String rollNo, String cnic) {

        this.RollNo = rollNo;
        this.Cnic = cnic;
    }

    @SerializedName("Cnic")
    @Expose
    private String Cnic;

    public String getCnic() {
        return Cnic;
    }

    public void setCnic(String cnic) {
        this.Cnic = cnic;
    }
}
