/*
 * Holds the result of a student login as two parts: a DataBean with the student's profile and
 * enrollment fields, and a MetaBean with a status and message for the call. Every value is a
 * String with plain getters and setters and no checks, conversion or defaults, so any field that
 * is never set stays null and callers must test for that before use. The outer class only links
 * the two parts, and nothing here ties the DataBean status to the MetaBean status.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

public class LoginResponse {

    /**
     * Stays null until setData is called; getData returns this same instance, so changes made
     * through it are seen by every holder of this response.
     */
    private DataBean Data;
    /**
     * Set and read independently of Data, so either can be present without the other.
     */
    private MetaBean Meta;

    public MetaBean getMeta() {
        return Meta;
    }

    public void setMeta(MetaBean Meta) {
        this.Meta = Meta;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without a LoginResponse, for example new
     * LoginResponse.DataBean(), and attached later with setData.
     */
    public static class DataBean {

        /**
         * The form, enrollment, class level, section and campus identifiers are all kept as
         * Strings, so numeric comparison or sorting needs an explicit parse by the caller.
         */
        private String Admission_Form_ID;
        private String Name;
        private String Enrollment_ID;
        private String Class_Level_ID;
        private String Class_section_id;
        private String Campus_id;
        private String RollNo;
        private String Program;
        private String Section;
        private String Gaurdian_Name;
        private String Session;
        private String Class;
        private String Father_Name;
        private String Father_CNIC;
        private String Mobile;
        private String Permanent_Address;
        private String Postal_Address;
        private String Campus;
        private String Student_Pic;
        private String Image_Name;
        /**
         * This Status and Msg pair is separate from MetaBean's Status and Message, and setting one
         * does not change the other.
         */
        private String Status;
        private String Msg;

        public String getStatus() {
            return Status;
        }

        /**
         * The parameter is lower case, so the bare assignment below targets the field Status
         * without needing this.
         */
        public void setStatus(String status) {
            Status = status;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getAdmission_Form_ID() {
            return Admission_Form_ID;
        }

        public void setAdmission_Form_ID(String Admission_Form_ID) {
            this.Admission_Form_ID = Admission_Form_ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getEnrollment_ID() {
            return Enrollment_ID;
        }

        public void setEnrollment_ID(String Enrollment_ID) {
            this.Enrollment_ID = Enrollment_ID;
        }

        public String getClass_section_id() {
            return Class_section_id;
        }

        public void setClass_section_id(String Class_section_id) {
            this.Class_section_id = Class_section_id;
        }

        public String getCampus_id() {
            return Campus_id;
        }

        public void setCampus_id(String Campus_id) {
            this.Campus_id = Campus_id;
        }

        public String getClass_Level_ID() {
            return Class_Level_ID;
        }

        public void setClass_Level_ID(String Class_Level_ID) {
            this.Class_Level_ID = Class_Level_ID;
        }

        public String getRollNo() {
            return RollNo;
        }

        public void setRollNo(String RollNo) {
            this.RollNo = RollNo;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String Section) {
            this.Section = Section;
        }

        public String getSession() {
            return Session;
        }

        public void setSession(String Session) {
            this.Session = Session;
        }

        public String getProgram() {
            return Program;
        }

        public void setProgram(String Program) {
            this.Program = Program;
        }

        /**
         * Named in lower case because a no-argument getClass() would clash with the final
         * Object.getClass() and fail to compile; callers must use getclass() to read this field,
         * and tools that expect bean-style getter names will not find it.
         */
        public String getclass() {
            return Class;
        }

        /**
         * setClass has no such clash, since Object has no setClass method, so the setter keeps the
         * usual capitalised form.
         */
        public void setClass(String Class) {
            this.Class = Class;
        }

        public String getFather_Name() {
            return Father_Name;
        }

        public void setFather_Name(String Father_Name) {
            this.Father_Name = Father_Name;
        }

        public String getFather_CNIC() {
            return Father_CNIC;
        }

        public void setFather_CNIC(String Father_CNIC) {
            this.Father_CNIC = Father_CNIC;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getPermanent_Address() {
            return Permanent_Address;
        }

        public void setPermanent_Address(String Permanent_Address) {
            this.Permanent_Address = Permanent_Address;
        }

        public String getPostal_Address() {
            return Postal_Address;
        }

        public void setPostal_Address(String Postal_Address) {
            this.Postal_Address = Postal_Address;
        }

        public String getCampus() {
            return Campus;
        }

        public void setCampus(String Campus) {
            this.Campus = Campus;
        }

        public String getGaurdian_Name() {
            return Gaurdian_Name;
        }

        public void setGaurdian_Name(String Gaurdian_Name) {
            this.Gaurdian_Name = Gaurdian_Name;
        }

        public String getImage_Name() {
            return Image_Name;
        }

        public void setImage_Name(String Image_Name) {
            this.Image_Name = Image_Name;
        }

        public String getStudent_Pic() {
            return Student_Pic;
        }

        public void setStudent_Pic(String Student_Pic) {
            this.Student_Pic = Student_Pic;
        }
    }

    /**
     * Same two-field shape as the MetaBean types in the other response models here, but a distinct
     * type, so instances cannot be passed between them.
     */
    public static class MetaBean {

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
