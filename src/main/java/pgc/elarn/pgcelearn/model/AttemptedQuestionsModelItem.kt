/*
 * Immutable record linking a user, a topic, an operation and a response id, all as non-null
 * strings.
 */
package pgc.elarn.pgcelearn.model

data class AttemptedQuestionsModelItem(
    val operations: String,
    val topicId: String,
    val userId: String,
    val userMcqResponseId: String
)
