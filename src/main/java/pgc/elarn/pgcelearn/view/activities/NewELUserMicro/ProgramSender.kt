package pgc.elarn.pgcelearn.view.activities.NewELUserMicro

/**
 * Single-value request body: a board id, or "userId:bupId", sent under the key "val".
 */
data class ProgramSender(
    val `val`: String?
)
