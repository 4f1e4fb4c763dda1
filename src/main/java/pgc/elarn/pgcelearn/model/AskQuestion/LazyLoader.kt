package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * Has no members, so Data.lazyLoader always carries an empty instance.
 */
class LazyLoader {

}
