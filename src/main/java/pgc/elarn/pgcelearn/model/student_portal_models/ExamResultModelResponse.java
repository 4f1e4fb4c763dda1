/*
 * Maps the same response shape as ExamResultModel, with per-subject rows plus overall figures
 * under a MetaBean, but uses no @SerializedName at all. Every field is filled only because its
 * name equals its JSON key, and all values stay Strings.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import java.util.List;

public class ExamResultModelResponse {
    /**
     * Meta : {"Status":"1","Message":"Fetched basic details"}
     * Data : [{"Status":"200","Msg":"","Subject":"Biology","Obtained_Marks":"29","TotalMarks":"35","Remarks":"A","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"},{"Status":"200","Msg":"","Subject":"English","Obtained_Marks":"37","TotalMarks":"50","Remarks":"B","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"},{"Status":"200","Msg":"","Subject":"Chemistry","Obtained_Marks":"4","TotalMarks":"15","Remarks":"D","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"},{"Status":"200","Msg":"","Subject":"Physics","Obtained_Marks":"11","TotalMarks":"15","Remarks":"A","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"},{"Status":"200","Msg":"","Subject":"Islamiat","Obtained_Marks":"23","TotalMarks":"40","Remarks":"F","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"},{"Status":"200","Msg":"","Subject":"Urdu","Obtained_Marks":"22","TotalMarks":"30","Remarks":"A","OverAllGrade":"C","OAllObtMarks":"126","OAllTotMarks":"230","OAllRemarks":"C"}]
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
     * In the sample the per-subject Obtained_Marks add up to OAllObtMarks: 29 + 37 + 4 + 11 + 23 +
     * 22 = 126. The overall fields repeat the same values on every row.
     */
    public static class DataBean {
        /**
         * Status : 200
         * Msg :
         * Subject : Biology
         * Obtained_Marks : 29
         * TotalMarks : 35
         * Remarks : A
         * OverAllGrade : C
         * OAllObtMarks : 126
         * OAllTotMarks : 230
         * OAllRemarks : C
         */

        private String Status;
        /**
         * Filled from the key "Msg" purely by name, so renaming this field leaves it null.
         */
        private String Msg;
        private String Subject;
        /**
         * For the Chemistry row, parsing "4" and "15" gives 4 of 15, about 26.7 percent. A
         * non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String Obtained_Marks;
        private String TotalMarks;
        /**
         * Varies per row in the sample (A, B, D, F) while OverAllGrade is "C" on every row, so
         * subject and overall letters are read from different fields.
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
