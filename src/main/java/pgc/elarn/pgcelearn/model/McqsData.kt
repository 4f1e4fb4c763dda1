/*
 * Keeps question records in an ArrayList subclass whose superclass fixes the element type, with
 * every field a non-null String.
 */
package pgc.elarn.pgcelearn.model

class McqsData: ArrayList<McqsData.McqsDataItem>(){
    data class McqsDataItem(
        val answers: String,
        val difficultylevel: String,
        val fullquestion: String,
        val qid: String,
        val questiontype: String,
        val boards: String
    )
}
