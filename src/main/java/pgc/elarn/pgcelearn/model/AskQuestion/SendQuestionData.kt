/*
 * Models a reply made of a status part and a message part.
 */
package pgc.elarn.pgcelearn.model.AskQuestion

import com.google.gson.annotations.SerializedName

data class SendQuestionData(

    val `data`: Data,
    val message: Message
) {
    /**
     * Gson fills these two fields from the JSON keys "Message" and "Status", capitalised exactly
     * as written.
     */
    data class Data(
        @SerializedName("Message") val message: String,
        @SerializedName("Status") val status: String
    )

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
