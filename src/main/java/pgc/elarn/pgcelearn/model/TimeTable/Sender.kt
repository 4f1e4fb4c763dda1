/*
 * Request body carrying a single student identifier as a string under the field name Student_ID.
 */
package pgc.elarn.pgcelearn.model.TimeTable

data class Sender(
    val Student_ID: String
)
