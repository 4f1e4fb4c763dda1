/*
 * Has the same list shape as MCQsAnswers, but its item type is nested, and Gson annotations map
 * the lowercase Kotlin property names to capitalised keys.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

class McqAnswer : ArrayList<McqAnswer.McqAnswerItem>(){
    override fun contains(element: McqAnswerItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: McqAnswerItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: McqAnswerItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * The JvmName keeps this index-based remove apart from removeAt's JVM signature, remove(int),
     * which it calls.
     */
    @JvmName("removeItemAt") fun remove(i: Int): McqAnswerItem {
        return removeAt(i)
    }

    override fun remove(element: McqAnswerItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): McqAnswerItem {
        return super.removeAt(index)
    }

    /**
     * OrderNumber has no SerializedName, so Gson matches it by its field name.
     */
    data class McqAnswerItem(
        @SerializedName("AnswerId") val answerId: String,
        @SerializedName("FullAnswer") val fullAnswer: String,
        @SerializedName("IsCorrect") val isCorrect: Int,
        val OrderNumber: Int,
        @SerializedName("Reason") val reason: String
    )
}
