/*
 * Maps a response that lists exams as DataBean rows under a MetaBean, keeping every value as a
 * String. Fields take their JSON key spellings directly, except the row's Message key, which
 * @SerializedName routes into Msg.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssesmentResponseMainModel {

    /**
     * Meta : {"Status":"1","Message":"Fetched basic details"}
     * Data : [{"Class_Exam_ID":"AS17","Title":"March","Month":"March","Month_id":"3","Status":"200","Message":"Details View"}]
     */

    private MetaBean Meta;
    /**
     * Null when the Data key is absent, so callers check before iterating.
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
         * Message : Fetched basic details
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
     * Each row carries both Month and Month_id. Month_id is a String such as "3", so
     * Integer.parseInt is needed to use it as a number.
     */
    public static class DataBean {
        /**
         * Class_Exam_ID : AS17
         * Title : March
         * Month : March
         * Month_id : 3
         * Status : 200
         * Message : Details View
         */

        private String Class_Exam_ID;
        private String Title;
        private String Month;
        private String Month_id;
        private String Status;
        /**
         * Binds the JSON key "Message" to this field. The field can be renamed freely, but the
         * annotation value must keep matching the key; getMsg and setMsg read and write it.
         */
        @SerializedName("Message")
        private String Msg;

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

        public String getClass_Exam_ID() {
            return Class_Exam_ID;
        }

        public void setClass_Exam_ID(String Class_Exam_ID) {
            this.Class_Exam_ID = Class_Exam_ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getMonth_id() {
            return Month_id;
        }

        public void setMonth_id(String Month_id) {
            this.Month_id = Month_id;
        }
    }
}
