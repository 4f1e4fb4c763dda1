/*
 * Maps an exam result response: a MetaBean and one DataBean row per subject. Each row carries that
 * subject's marks and grade plus overall figures that repeat on every row. All values are Strings,
 * so marks must be parsed before any sum or ratio. Field names match the JSON keys, and Msg is
 * also bound explicitly.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamResultModel {
    /**
     * Meta : {"Status":"1","Message":"Fetched basic details"}
     * Data : [{"Status":"200","Msg":"","Subject":"Physics","Obtained_Marks":"23","TotalMarks":"25","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"Chemistry","Obtained_Marks":"23","TotalMarks":"25","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"Zoology","Obtained_Marks":"22","TotalMarks":"25","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"Botony","Obtained_Marks":"19","TotalMarks":"25","Remarks":"B","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"General Knowledge","Obtained_Marks":"23","TotalMarks":"25","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"English","Obtained_Marks":"32","TotalMarks":"35","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"142","OAllTotMarks":"150","OAllRemarks":"A"}]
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
     * In the sample the subject Obtained_Marks add up to OAllObtMarks: 23 + 23 + 22 + 19 + 23 + 32
     * = 142. OverAllGrade, OAllObtMarks, OAllTotMarks and OAllRemarks repeat unchanged on every
     * row, so the overall figures can be read from any one row.
     */
    public static class DataBean {
        /**
         * Status : 200
         * Msg :
         * Subject : Physics
         * Obtained_Marks : 23
         * TotalMarks : 25
         * Remarks : A
         * OverAllGrade : A
         * OAllObtMarks : 142
         * OAllTotMarks : 150
         * OAllRemarks : A
         */

        private String Status;
        /**
         * Reads the JSON key "Msg" into Msg, as the sample rows use the key "Msg".
         */
        @SerializedName("Msg")
        private String Msg;
        private String Subject;
        /**
         * For the Physics row, Integer.parseInt on "23" and "25" gives 23 of 25, which is 92
         * percent. An empty string would make parseInt throw NumberFormatException.
         */
        private String Obtained_Marks;
        private String TotalMarks;
        /**
         * Varies per row in the sample, e.g. "B" on the row with 19 of 25, while OverAllGrade
         * stays "A" on every row. Per-subject and overall letters therefore come from different
         * fields.
         */
        private String Remarks;
        private String OverAllGrade;
        private String OAllObtMarks;
        private String OAllTotMarks;
        private String OAllRemarks;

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

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getObtained_Marks() {
            return Obtained_Marks;
        }

        public void setObtained_Marks(String Obtained_Marks) {
            this.Obtained_Marks = Obtained_Marks;
        }

        public String getTotalMarks() {
            return TotalMarks;
        }

        public void setTotalMarks(String TotalMarks) {
            this.TotalMarks = TotalMarks;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getOverAllGrade() {
            return OverAllGrade;
        }

        public void setOverAllGrade(String OverAllGrade) {
            this.OverAllGrade = OverAllGrade;
        }

        public String getOAllObtMarks() {
            return OAllObtMarks;
        }

        public void setOAllObtMarks(String OAllObtMarks) {
            this.OAllObtMarks = OAllObtMarks;
        }

        public String getOAllTotMarks() {
            return OAllTotMarks;
        }

        public void setOAllTotMarks(String OAllTotMarks) {
            this.OAllTotMarks = OAllTotMarks;
        }

        public String getOAllRemarks() {
            return OAllRemarks;
        }

        public void setOAllRemarks(String OAllRemarks) {
            this.OAllRemarks = OAllRemarks;
        }
    }
}
