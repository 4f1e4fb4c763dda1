/*
 * Empty type whose instances carry no fields; Data.lazyLoader holds one.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail

class LazyLoader
