/*
 * Groups an AppName, a CNIC and a PIN as three non-null strings.
 */
package pgc.elarn.pgcelearn.model.Parent

data class ParentBody(
    val AppName: String,
    val CNIC: String,
    val PIN: String
)
