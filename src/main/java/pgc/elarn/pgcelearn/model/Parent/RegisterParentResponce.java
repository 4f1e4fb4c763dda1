/*
 * Declares an empty type with no fields, so it carries no data.
 */
package pgc.elarn.pgcelearn.model.Parent;

public class RegisterParentResponce {
}
