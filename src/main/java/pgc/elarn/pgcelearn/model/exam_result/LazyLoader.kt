/*
 * Has no fields, so Gson discards any object parsed into it.
 */
package pgc.elarn.pgcelearn.model.exam_result

class LazyLoader
