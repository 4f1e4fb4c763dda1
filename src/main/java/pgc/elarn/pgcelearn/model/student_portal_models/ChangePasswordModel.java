/*
 * Maps the response to a password change: a MetaBean and a list of DataBean rows, each with a
 * Status and a message. The row's JSON key "Message" is read into the field Msg through
 * @SerializedName. MetaBean instead keeps a field named Message that matches its key directly.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePasswordModel {
    /**
     * Meta : {"Status":"1","Message":"update Successfully"}
     * Data : [{"Message":"Update Successfully","Status":"200"}]
     */

    private MetaBean Meta;
    /**
     * Null when the Data key is absent, so callers check before reading a row.
     */
    private List<DataBean> Data;

    public MetaBean getMeta() {
        return Meta;
    }

    public void setMeta(MetaBean Meta) {
        this.Meta = Meta;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class MetaBean {
        /**
         * Status : 1
         * Message : update Successfully
         */

        private String Status;
        private String Message;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * The sample lists Message before Status, but key order does not matter because fields are
     * matched by name.
     */
    public static class DataBean {
        /**
         * Message : Update Successfully
         * Status : 200
         */

        @SerializedName("Message")
        private String Msg;
        /**
         * Kept as a String, so success checks compare text, e.g. "200".equals(row.getStatus()).
         */
        private String Status;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
