/*
 * Holds a timetable response as a MetaBean status block plus a list of DataBean entries, each
 * naming a campus, section, class and day and carrying its own list of TimeTableDataBean periods
 * with teacher, subject, room and class time. The nesting is two lists deep, so reaching one
 * period means indexing Data and then TimeTableData, and either list may be null. All values are
 * Strings without checks.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import java.util.List;

public class TimeTableResponseModel {

    private MetaBean Meta;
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

    public static class DataBean {

        private String Name;
        private String Campus;
        private String Section;
        /**
         * Its getter is getclass() in lower case because a no-argument getClass() would collide
         * with the final Object.getClass().
         */
        private String Class;
        private String Day;
        /**
         * The number of periods is open-ended here, unlike the six fixed slots of TimeTableModel;
         * list order is the only ordering, with no sorting by ClassTime.
         */
        private List<TimeTableDataBean> TimeTableData;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCampus() {
            return Campus;
        }

        public void setCampus(String campus) {
            Campus = campus;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String section) {
            Section = section;
        }

        public String getclass() {
            return Class;
        }

        public void setClass(String aClass) {
            Class = aClass;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String day) {
            Day = day;
        }

        public List<TimeTableDataBean> getTimeTableData() {
            return TimeTableData;
        }

        public void setTimeTableData(List<TimeTableDataBean> TimeTableData) {
            this.TimeTableData = TimeTableData;
        }

        /**
         * Nested two levels deep, so outside code names it
         * TimeTableResponseModel.DataBean.TimeTableDataBean; being static, it needs no DataBean
         * instance to be created.
         */
        public static class TimeTableDataBean {

            private String TeacherName;
            private String SubjectName;
            private String Room;
            /**
             * ClassTime stays a raw string, so comparing periods by time needs parsing by the
             * caller.
             */
            private String ClassTime;

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }

            public String getRoom() {
                return Room;
            }

            public void setRoom(String Room) {
                this.Room = Room;
            }

            public String getClassTime() {
                return ClassTime;
            }

            public void setClassTime(String ClassTime) {
                this.ClassTime = ClassTime;
            }
        }
    }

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
