/*
 * Holds a Gson-mapped reply made of a list of Data entries and one Meta block, each carrying a
 * Message and a Status string. Callers read getData() and getMeta() after parsing, and both stay
 * null until set or filled from JSON.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ask_Ques_Model {
    /**
     * Maps the JSON key "Data" and stays null when the reply lacks that key, so check it before
     * iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<Data> Data = null;
    @SerializedName("Meta")
    @Expose
    private Meta Meta;

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> data) {
        Data = data;
    }

    public Meta getMeta() {
        return Meta;
    }

    public void setMeta(Meta meta) {
        Meta = meta;
    }

    /**
     * Meta and Data have the same two string fields but are separate types, so one cannot be
     * passed where the other is expected.
     */
    public static class Meta {

        @SerializedName("Message")
        @Expose
        private String Message;
        @SerializedName("Status")
        @Expose
        private String Status;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

    }

    public static class Data {

        @SerializedName("Message")
        @Expose
        private String Message;
        @SerializedName("Status")
        @Expose
        private String Status;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

    }

}
