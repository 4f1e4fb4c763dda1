/*
 * Maps the response to an image change request. It holds a MetaBean with Status and Message and a
 * list of DataBean rows with the same two fields, all Strings filled by JSON key name. In the
 * sample Meta Status is "1" and the row Status is "200", so the two are checked separately.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import java.util.List;

public class ChangeImageModel {
    /**
     * Meta : {"Status":"1","Message":"update Successfully"}
     * Data : [{"Status":"200","Message":"Details View"}]
     */

    private MetaBean Meta;
    /**
     * Null when the Data key is absent, and an empty list for an empty array.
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

    public static class DataBean {
        /**
         * Status : 200
         * Message : Details View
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
}
