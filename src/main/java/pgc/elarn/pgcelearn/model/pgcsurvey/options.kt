package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Keeps optionsItem entries in an ArrayList, and each override just calls the ArrayList version.
 * So remove, contains and the index lookups match items by both option and order.
 */
class options: ArrayList<optionsItem>(){
    override fun remove(element: optionsItem): Boolean {
        return super.remove(element)
    }

    override fun contains(element: optionsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: optionsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: optionsItem): Int {
        return super.lastIndexOf(element)
    }

}
