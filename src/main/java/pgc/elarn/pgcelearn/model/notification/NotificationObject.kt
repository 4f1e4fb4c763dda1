/*
 * Carries the notification fields plus date strings, an expiry and a mutable list of nested
 * FeedbackRating entries that can be edited after construction.
 */
package pgc.elarn.pgcelearn.model.notification

data class NotificationObject(
    val fromDate: String,
    val toDate: String,
    val attempted: String,
    val campus: String,
    val classstudent: String,
    val id: String,
    val data: MutableList<FeedbackRating>,
    val expiry: String,
    val image: String,
    val mandatory: String,
    val notification: String,
    val program: String,
    val queDate: String,
    val rollno: String,
    val section: String,
    val sesseion: String,
    val title: String,
    val type: String
) {
    /**
     * selectedPosition defaults to -1 when not passed; because rating and selectedPosition are
     * var, equals and hashCode change after either is edited.
     */
    data class FeedbackRating(
        val cid: String,
        val cname: String,
        var rating: String,
        val tid: String,
        val tname: String,
        var selectedPosition: Int = -1
    )
}
