/*
 * Models a subject-list reply: a list of Data rows, each with a subject id, subject name and
 * teacher id, plus a Meta block with Message and Status. Fields are public and Gson reads them by
 * their @SerializedName keys. No-arg constructors let Gson create each type, and the argument
 * constructors let code build values by hand.
 */
package pgc.elarn.pgcelearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Subjects_receiver {

    /**
     * Starts null and stays null if the JSON lacks "Data", so callers must check it before
     * iterating.
     */
    @SerializedName("Data")
    @Expose
    public List<Data> Data = null;
    @SerializedName("Meta")
    @Expose
    public Meta Meta;

    /**
     * Keeps the given list by reference, so later changes to that list show through Data.
     */
    public Subjects_receiver(List<Data> Data, Meta Meta ) {
        this.Data = Data;
        this.Meta = Meta;
    }

    public Subjects_receiver() {}

    public static class Data {

        @SerializedName("Subject_ID")
        @Expose
        public String Subject_ID;
        @SerializedName("Subject_Name")
        @Expose
        public String Subject_Name;
        @SerializedName("Teacher_ID")
        @Expose
        public String Teacher_ID;

        public Data(){}

        public Data(String Subject_ID, String Subject_Name, String Teacher_ID) {
            this.Subject_ID = Subject_ID;
            this.Subject_Name = Subject_Name;
            this.Teacher_ID = Teacher_ID;
        }

        public String getSubject_ID() {
            return Subject_ID;
        }

        public void setSubject_ID(String subject_ID) {
            Subject_ID = subject_ID;
        }

        public String getSubject_Name() {
            return Subject_Name;
        }

        public void setSubject_Name(String subject_Name) {
            Subject_Name = subject_Name;
        }

        public String getTeacher_ID() {
            return Teacher_ID;
        }

        public void setTeacher_ID(String teacher_ID) {
            Teacher_ID = teacher_ID;
        }
    }
    /**
     * Meta has only public fields and no accessors, so callers read Message and Status directly.
     */
    public static class Meta {

        @SerializedName("Message")
        @Expose
        public String Message;
        @SerializedName("Status")
        @Expose
        public String Status;

        public Meta(){}

        public Meta(String Message, String Status ) {
            this.Message = Message;
            this.Status = Status;
        }
    }
}
