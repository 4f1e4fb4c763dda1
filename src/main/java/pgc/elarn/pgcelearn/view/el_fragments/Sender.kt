package pgc.elarn.pgcelearn.view.el_fragments

/**
 * Single-value request body of the e-learning calls, for example "42:7" (user id and topic id),
 * sent under the key "val" like ProgramExRequest.
 */
data class Sender(
    val `val`: String
)
