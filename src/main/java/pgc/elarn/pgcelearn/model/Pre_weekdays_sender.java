/*
 * Builds a request body holding a program id and a batch, which Gson writes under the keys
 * ProgramId and Batch.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pre_weekdays_sender {

    @SerializedName("ProgramId")
    @Expose
    private String programId;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @SerializedName("Batch")
    @Expose
    private String batch;

    /**
     * Both values are set only here, and batch has neither a getter nor a setter.
     */
    public Pre_weekdays_sender(String programId, String batch) {

        this.programId = programId;
        this.batch = batch;
    }
}
