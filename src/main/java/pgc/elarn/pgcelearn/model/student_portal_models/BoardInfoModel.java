/*
 * Maps a student information response: a MetaBean and a list of DataBean rows carrying admission,
 * program, shift, section and board registration values as Strings. Most fields match their JSON
 * keys by name. The key "class" cannot be a Java field name, so @SerializedName binds it to the
 * field Class.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardInfoModel {
    /**
     * Meta : {"Status":"1","Message":"Student information"}
     * Data : [{"Admission_date":"","ClgRollNo":"","class":"","Program":"humanities","Shift":"Evening","Section":"B","Board_Registration_No":"","Datetime_Registration":"","Status":"200","Message":"Details View"}]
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
         * Message : Student information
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
     * Several sample values are empty strings rather than missing keys. A row can therefore hold a
     * non-null but empty Admission_date, ClgRollNo or class value.
     */
    public static class DataBean {
        /**
         * Admission_date :
         * ClgRollNo :
         * class :
         * Program : humanities
         * Shift : Evening
         * Section : B
         * Board_Registration_No :
         * Datetime_Registration :
         * Status : 200
         * Message : Details View
         */

        private String Admission_date;
        private String ClgRollNo;
        /**
         * class is a reserved word in Java, which is why the annotation is needed. Without it the
         * field stays unfilled, because the JSON key is all lowercase.
         */
        @SerializedName("class")
        private String Class;
        private String Program;
        private String Shift;
        private String Section;
        private String Board_Registration_No;
        private String Datetime_Registration;
        private String Status;
        /**
         * Has no annotation, so it is filled from the key "Message". Its accessors are getMsg and
         * setMsg, which use a different name from the field.
         */
        private String Message;

        public String getShift() {
            return Shift;
        }

        public void setShift(String Shift) {
            this.Shift = Shift;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getMsg() {
            return Message;
        }

        public void setMsg(String Msg) {
            this.Message = Msg;
        }

        public String getAdmission_date() {
            return Admission_date;
        }

        public void setAdmission_date(String Admission_date) {
            this.Admission_date = Admission_date;
        }

        public String getClgRollNo() {
            return ClgRollNo;
        }

        public void setClgRollNo(String ClgRollNo) {
            this.ClgRollNo = ClgRollNo;
        }

        /**
         * Named getclass because Object.getClass is final, so a no-argument method named getClass
         * returning String would not compile.
         */
        public String getclass() {
            return Class;
        }

        /**
         * setClass has no such clash, since Object declares no setClass.
         */
        public void setClass(String _class) {
            this.Class = _class;
        }

        public String getProgram() {
            return Program;
        }

        public void setProgram(String Program) {
            this.Program = Program;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String Section) {
            this.Section = Section;
        }

        public String getBoard_Registration_No() {
            return Board_Registration_No;
        }

        public void setBoard_Registration_No(String Board_Registration_No) {
            this.Board_Registration_No = Board_Registration_No;
        }

        public String getDatetime_Registration() {
            return Datetime_Registration;
        }

        public void setDatetime_Registration(String Datetime_Registration) {
            this.Datetime_Registration = Datetime_Registration;
        }
    }
}
