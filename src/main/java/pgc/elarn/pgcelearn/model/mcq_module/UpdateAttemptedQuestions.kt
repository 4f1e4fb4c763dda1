/*
 * A list of UpdateAttemptedQuestionsItem entries that behaves like a plain ArrayList. Each
 * override passes straight to super, so contains, indexOf and remove match items by equality on
 * answer, answerId, isPastPaper and questionId.
 */
package pgc.elarn.pgcelearn.model.mcq_module

class UpdateAttemptedQuestions : ArrayList<UpdateAttemptedQuestionsItem>(){
    override fun contains(element: UpdateAttemptedQuestionsItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: UpdateAttemptedQuestionsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: UpdateAttemptedQuestionsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: UpdateAttemptedQuestionsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): UpdateAttemptedQuestionsItem {
        return super.removeAt(index)
    }

}
