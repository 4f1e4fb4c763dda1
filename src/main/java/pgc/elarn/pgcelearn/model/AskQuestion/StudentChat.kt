/*
 * Holds a list of Data items together with a single Message.
 */
package pgc.elarn.pgcelearn.model.AskQuestion

data class StudentChat(
    val `data`: List<Data>,
    val message: Message
)
