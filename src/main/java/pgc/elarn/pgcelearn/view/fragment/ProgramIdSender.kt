package pgc.elarn.pgcelearn.view.fragment

/**
 * Single-value request body: a board id, or "userId:bupId", sent under the key "val".
 */
data class ProgramIdSender(
    val `val`: String
)
