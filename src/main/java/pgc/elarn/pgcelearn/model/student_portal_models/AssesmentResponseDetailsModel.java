/*
 * Holds a response that pairs a MetaBean with a list of DataBean rows, each row giving one
 * subject's marks plus the overall figures. Every value, numbers included, is kept as a String
 * exactly as the JSON sends it, so callers must parse before doing arithmetic. Field names are the
 * JSON keys letter for letter, which is how name-based mapping such as Gson's default fills them.
 * Renaming a field without adding a @SerializedName leaves it unfilled.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import java.util.List;

public class AssesmentResponseDetailsModel {

    /**
     * Meta : {"Status":"1","Message":"Fetched basic details"}
     * Data : [{"Status":"200","Msg":"","Subject":"Pakistan Affairs","Obtained_Marks":"20","TotalMarks":"20","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"70","OAllTotMarks":"200","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"Islamiat","Obtained_Marks":"10","TotalMarks":"40","Remarks":"E","OverAllGrade":"A","OAllObtMarks":"70","OAllTotMarks":"200","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"English","Obtained_Marks":"20","TotalMarks":"20","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"70","OAllTotMarks":"200","OAllRemarks":"A"},{"Status":"200","Msg":"","Subject":"General Science","Obtained_Marks":"20","TotalMarks":"20","Remarks":"A","OverAllGrade":"A","OAllObtMarks":"70","OAllTotMarks":"200","OAllRemarks":"A"}]
     */

    private MetaBean Meta;
    /**
     * Stays null when the response has no Data key, while an empty array gives an empty list. Both
     * cases need checking before reading get(0).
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

    /**
     * Meta Status is "1" in the sample while each row's Status is "200". They are separate fields
     * and are compared as strings, e.g. "1".equals(getMeta().getStatus()).
     */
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
     * In the sample the OAll fields repeat the same values on every row. The per-subject
     * Obtained_Marks add up to OAllObtMarks: 20 + 10 + 20 + 20 = 70.
     */
    public static class DataBean {
        /**
         * Status : 200
         * Msg :
         * Subject : Pakistan Affairs
         * Obtained_Marks : 20
         * TotalMarks : 20
         * Remarks : A
         * OverAllGrade : A
         * OAllObtMarks : 70
         * OAllTotMarks : 200
         * OAllRemarks : A
         */

        private String Status;
        /**
         * Msg arrives as an empty string in the sample, not null, so checking for a message needs
         * isEmpty as well as a null test.
         */
        private String Msg;
        private String Subject;
        /**
         * Parse before use: Integer.parseInt("10") and Integer.parseInt("40") give 10 of 40, which
         * is 25 percent. An empty or non-numeric string makes parseInt throw
         * NumberFormatException.
         */
        private String Obtained_Marks;
        private String TotalMarks;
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
