/*
 * Maps a response of monthly attendance rows under a MetaBean, with each DataBean count held as a
 * String that needs parsing before arithmetic. Two fields take their key from @SerializedName:
 * "Present" goes into present and "Message" into Msg. The rest match their keys by field name,
 * including the spelling Monthh.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceModel {
    /**
     * Meta : {"Status":"1","Message":"Attendance Detail"}
     * Data : [{"Admission_Form_ID":"","Leave":"2","Present":"24","Absent":"1","TotalCount":"27","Monthh":"Jan","percentage":"89","Status":"200","Message":"Details View"},{"Admission_Form_ID":"","Leave":"0","Present":"23","Absent":"1","TotalCount":"24","Monthh":"2","Status":"200","Message":"Details View"},{"Admission_Form_ID":"","Leave":"0","Present":"23","Absent":"2","TotalCount":"25","Monthh":"3","Status":"200","Message":"Details View"},{"Admission_Form_ID":"","Leave":"0","Present":"7","Absent":"2","TotalCount":"9","Monthh":"4","Status":"200","Message":"Details View"}]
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
         * Message : Attendance Detail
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
     * In every sample row Leave + Present + Absent equals TotalCount, for example 2 + 24 + 1 = 27
     * and 0 + 23 + 2 = 25.
     */
    public static class DataBean {
        /**
         * Admission_Form_ID :
         * Leave : 2
         * Present : 24
         * Absent : 1
         * TotalCount : 27
         * Monthh : Jan
         * percentage : 89
         * Status : 200
         * Message : Details View
         */

        private String Admission_Form_ID;
        private String Leave;
        /**
         * Binds the capitalised key "Present" to the lowercase field. Renaming the field keeps the
         * mapping, but changing the annotation value breaks it.
         */
        @SerializedName("Present")
        private String present;

        public String getPresent() {
            return present;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        private String Absent;
        private String TotalCount;
        /**
         * The sample holds both a short month name ("Jan") and plain numbers ("2", "3", "4"), so
         * code reading this value cannot assume one format.
         */
        private String Monthh;
        /**
         * Only the first sample row carries percentage, and rows without the key leave it null, so
         * getPercentage can return null. For that first row, 24 present of 27 is about 88.9, which
         * the sample shows as "89".
         */
        private String percentage;
        private String Status;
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

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getLeave() {
            return Leave;
        }

        public void setLeave(String Leave) {
            this.Leave = Leave;
        }


        public String getAbsent() {
            return Absent;
        }

        public void setAbsent(String Absent) {
            this.Absent = Absent;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getAdmission_Form_ID() {
            return Admission_Form_ID;
        }

        public void setAdmission_Form_ID(String Admission_Form_ID) {
            this.Admission_Form_ID = Admission_Form_ID;
        }

        public String getMonthh() {
            return Monthh;
        }

        public void setMonthh(String Monthh) {
            this.Monthh = Monthh;
        }
    }
}
