/*
 * A list of AttemptedModelItem entries. Each override shown just calls the ArrayList version, so
 * lookups and removal keep ArrayList behaviour and match items by data-class equality on all four
 * fields.
 */
package pgc.elarn.pgcelearn.model.mcq_module

class AttemptedModel : ArrayList<AttemptedModelItem>(){
    override fun contains(element: AttemptedModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: AttemptedModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AttemptedModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AttemptedModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): AttemptedModelItem {
        return super.removeAt(index)
    }

}
