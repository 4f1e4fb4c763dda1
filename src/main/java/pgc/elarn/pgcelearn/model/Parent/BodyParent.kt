/*
 * Wraps a single non-null CNIC string in a data class value.
 */
package pgc.elarn.pgcelearn.model.Parent

data class BodyParent(

    val CNIC: String
)
