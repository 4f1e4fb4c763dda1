/*
 * Maps a challan history response: a MetaBean and one DataBean row per challan. Each row holds
 * type, order, class id, due date, challan number, amount, received date, concession type and
 * installment values, all as Strings. Most fields are filled by matching the JSON key to the field
 * name, including spellings such as Chalan_type_name, received_date and INstallment. The row's
 * "Message" key goes into Msg through @SerializedName. Nothing is parsed here, so callers must
 * convert amounts and dates themselves.
 */
package pgc.elarn.pgcelearn.model.student_portal_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeeChallanModel {
    /**
     * Meta : {"Status":"1","Message":"Challan History"}
     * Data : [{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Jan-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"65201","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Feb-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"66154","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Mar-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"67042","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Apr-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"67537","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-May-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"67697","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Jun-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"68423","Amount":"10240","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""},{"Chalan_type_name":"Fee Challan","Installment_Order":"0","Class_ID":"C13006","Due_date":"21-Jul-2018","Challan_Instruction_Type":"Fee Challan","Challan_Number":"","Amount":"20480","Status":"200","Message":"Details View","received_date":"","ConcessionType":"","INstallment":""}]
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
         * Message : Challan History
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
     * Status is "200" and Message is "Details View" in every sample row, so those two fields do
     * not tell one challan from another.
     */
    public static class DataBean {
        /**
         * Chalan_type_name : Fee Challan
         * Installment_Order : 0
         * Class_ID : C13006
         * Due_date : 21-Jan-2018
         * Challan_Instruction_Type : Fee Challan
         * Challan_Number : 65201
         * Amount : 10240
         * Status : 200
         * Message : Details View
         * received_date :
         * ConcessionType :
         * INstallment :
         */

        private String Chalan_type_name;
        private String Installment_Order;
        private String Class_ID;
        /**
         * In the sample this uses a two-digit day, a three-letter English month and a four-digit
         * year joined by hyphens. SimpleDateFormat with pattern "dd-MMM-yyyy" and Locale.ENGLISH
         * reads that. Without an English Locale, the month abbreviation may fail to parse on
         * devices with another default locale.
         */
        private String Due_date;
        private String Challan_Instruction_Type;
        /**
         * Can be an empty string, as in the last sample row, so check isEmpty before treating it
         * as a number or an identifier.
         */
        private String Challan_Number;
        /**
         * Parse before summing, e.g. with Long.parseLong. The sample has 10240 in six rows and
         * 20480 in the last, giving 6 × 10240 + 20480 = 81920 for the whole list.
         */
        private String Amount;
        private String Status;
        /**
         * Binds the row's "Message" key to Msg, so getMsg, not a getMessage, returns it.
         */
        @SerializedName("Message")
        private String Msg;
        /**
         * Empty in every sample row, so both null and empty must be handled before reading it as a
         * date.
         */
        private String received_date;
        private String ConcessionType;
        /**
         * Gson matches names case-sensitively by default, so the field must keep the key's exact
         * casing INstallment. Renamed to Installment, it would stay null.
         */
        private String INstallment;

        public String getConcessionType() {
            return ConcessionType;
        }

        public void setConcessionType(String ConcessionType) {
            this.ConcessionType = ConcessionType;
        }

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

        public String getChalan_type_name() {
            return Chalan_type_name;
        }

        public void setChalan_type_name(String Chalan_type_name) {
            this.Chalan_type_name = Chalan_type_name;
        }

        public String getInstallment_Order() {
            return Installment_Order;
        }

        public void setInstallment_Order(String Installment_Order) {
            this.Installment_Order = Installment_Order;
        }

        public String getClass_ID() {
            return Class_ID;
        }

        public void setClass_ID(String Class_ID) {
            this.Class_ID = Class_ID;
        }

        public String getDue_date() {
            return Due_date;
        }

        public void setDue_date(String Due_date) {
            this.Due_date = Due_date;
        }

        public String getChallan_Instruction_Type() {
            return Challan_Instruction_Type;
        }

        public void setChallan_Instruction_Type(String Challan_Instruction_Type) {
            this.Challan_Instruction_Type = Challan_Instruction_Type;
        }

        public String getChallan_Number() {
            return Challan_Number;
        }

        public void setChallan_Number(String Challan_Number) {
            this.Challan_Number = Challan_Number;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getReceived_date() {
            return received_date;
        }

        public void setReceived_date(String received_date) {
            this.received_date = received_date;
        }

        public String getINstallment() {
            return INstallment;
        }

        public void setINstallment(String INstallment) {
            this.INstallment = INstallment;
        }
    }
}
