/*
 * Holds a response made of one MetaBean status block and a list of DataBean entries, each a single
 * warning or suspension record with staff name, type, reason, remarks, date, approval and title,
 * all as Strings. The Gson SerializedName annotation on Msg ties the class to Gson, which fills
 * fields by name and leaves any absent key null.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuspensionWarningModel {

    private MetaBean Meta;
    /**
     * Null rather than an empty list when the payload has no Data key, so callers should check
     * before iterating.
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

    public static class DataBean {

        private String Staffname;
        /**
         * Gson maps the JSON key Message onto Msg; without this annotation, under Gson's default
         * naming, it would look for a key named Msg and leave the field null.
         */
        @SerializedName("Message")
        private String Msg;
        /**
         * Status here belongs to one record and is separate from WarningStatus below and from
         * MetaBean.Status.
         */
        private String Status;
        private String Type;
        private String Reason;
        private String WarningStatus;
        private String Remarks;
        /**
         * Date is kept as the raw string; no parsing or format check happens here.
         */
        private String Date;
        private String Approval;
        private String WarningTitle;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getStaffname() {
            return Staffname;
        }

        public void setStaffname(String staffname) {
            Staffname = staffname;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }

        public String getWarningStatus() {
            return WarningStatus;
        }

        public void setWarningStatus(String warningStatus) {
            WarningStatus = warningStatus;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getApproval() {
            return Approval;
        }

        public void setApproval(String approval) {
            Approval = approval;
        }

        public String getWarningTitle() {
            return WarningTitle;
        }

        public void setWarningTitle(String warningTitle) {
            WarningTitle = warningTitle;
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
