/*
 * Gson models for a fee challan response: a Data wrapper carrying status text and a list of
 * challan rows, alongside a Message with type, title and text.
 */
package pgc.elarn.pgcelearn.model.fee_data

import com.google.gson.annotations.SerializedName

data class FeeReciever(
    val `data`: Data,
    val message: Message
) {
    /**
     * Gson fills data and status from the JSON keys "Data" and "Status", while Message keeps its
     * own capitalised key.
     */
    data class Data(
        @SerializedName("Data")
        val data: MutableList<Data_2>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        /**
         * One challan row, whose INstallment is read from the JSON key "iNstallment".
         */
        data class Data_2(
            val amount: Int,
            val chalan_type_name: String,
            val challan_Instruction_Type: String,
            val challan_Number: String,
            val class_ID: String,
            val concessionType: Any,
            val due_date: String,
            @SerializedName("iNstallment") val INstallment: Int,
            val installment_Order: String,
            val msg: String,
            val received_date: String,
            val status: Int
        )
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
