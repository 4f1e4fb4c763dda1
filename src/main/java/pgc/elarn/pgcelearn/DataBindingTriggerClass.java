/*
 * Declares an empty public class with no fields or methods.
 */
package pgc.elarn.pgcelearn;

public class DataBindingTriggerClass {
}
