/*
 * Empty class used as the type of an entry's lazyLoader field.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

class LazyLoader {
}
