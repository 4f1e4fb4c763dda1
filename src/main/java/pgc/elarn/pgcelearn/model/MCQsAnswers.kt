/*
 * An ArrayList of MCQsAnswersItem where every override only calls the ArrayList version, so it
 * behaves like a plain list.
 */
package pgc.elarn.pgcelearn.model

class MCQsAnswers : ArrayList<MCQsAnswersItem>(){
    override fun contains(element: MCQsAnswersItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MCQsAnswersItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MCQsAnswersItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * JvmName is needed because the JVM name of removeAt is remove(int), which this method would
     * clash with; it forwards to removeAt.
     */
    @JvmName("removeItemAt") fun remove(i: Int): MCQsAnswersItem {
        return removeAt(i)
    }

    override fun remove(element: MCQsAnswersItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MCQsAnswersItem {
        return super.removeAt(index)
    }




}
