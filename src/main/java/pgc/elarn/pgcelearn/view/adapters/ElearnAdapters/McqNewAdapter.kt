/*
 * Shows the answer options of the current multiple-choice question, picked by the shared index
 * MCQNewActivity.inc, as rows with letter labels. Tapping a label stores the chosen position in
 * the attempted map under the question index, updates the activity's attempted counter and rebinds
 * every row. On each bind, the selected row is highlighted and its text is compared with
 * MCQNewActivity.answer. The result is written into MCQNewActivity.status and shown through the
 * activity's shared feedback views, which are hidden when isItTest is set. On every bind the
 * adapter reads inc, answer and status from the activity's companion state.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.judemanutd.katexview.KatexView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity

class McqNewAdapter(
    var isItTest: Boolean,
    var isCreateTest: Boolean,
    var context: Context,
    var list: List<MCQModel>?,
    var attemptedList: HashMap<Int, Int>,
    var callbacK: Callback
) : RecyclerView.Adapter<McqNewAdapter.ViewHolder>() {

    /**
     * map is the same HashMap object as attemptedList, so selections recorded here are visible to
     * the code that passed it in.
     */
    var map = attemptedList
    /**
     * When false, taps on labels are ignored; nothing in this file sets it to false.
     */
    var shouldChange = true
    var flag = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.mcq_child, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Parsing the option as HTML strips its tags. If any exception is thrown, such as a
            // list index out of range, the row keeps whatever text it showed before.
            var newAnswer: Spanned =
                HtmlCompat.fromHtml(
                    list?.get(MCQNewActivity.inc)?.mcqAnswers?.get(position)?.fullAnswer.toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            holder.choices.text = newAnswer.toString()
        } catch (e: Exception) {

        }

        // Option label: A, B, C, ...
        holder.index.text = (position + 65).toChar().toString()
        // Default colours are set first because rows are reused; the selection block below
        // replaces them for the chosen row.
        holder.index.setTextColor(Color.parseColor("#2d2b6f"))
        holder.index.setBackgroundColor(Color.parseColor("#e5eaee"))

        flag = 0
        // Restores the feedback views from the stored status of this question before any selection
        // is graded.
        checkStatus()

        // In create-test mode the first tap on a question is final: once inc has an entry, later
        // taps only log and leave the stored choice unchanged.
        if (isCreateTest) {
            holder.index.setOnClickListener {
                if (!shouldChange) {
                    return@setOnClickListener
                }

                if ((map?.containsKey(MCQNewActivity.inc)) == true) {
                    Log.d("TAG", "onBindViewHolder: ")
                } else {
                    MCQNewActivity.attempted++
                    map.put(MCQNewActivity.inc, position)
                    // Rebinding all rows clears the old highlight and grades the new choice.
                    notifyDataSetChanged()
                }

                if (!isItTest) {
                    callbacK.onComplete("")
                }

            }
        } else {
            // Here the choice can be changed. The counter grows only on the first tap for this
            // question, and later taps overwrite the stored position.
            holder.index.setOnClickListener {
                if (!shouldChange) {
                    return@setOnClickListener
                }
                if ((map?.containsKey(MCQNewActivity.inc)) != true) {
                    MCQNewActivity.attempted++
                }

                if (!isItTest) {
                    callbacK.onComplete("")
                }
                map.put(MCQNewActivity.inc, position)
                notifyDataSetChanged()
            }
        }

        // Only the row whose position equals the stored choice is graded. For example, map {3→1}
        // with inc 3 highlights row B.
        if ((map?.containsKey(MCQNewActivity.inc)) == true) {
            if (map[MCQNewActivity.inc]!!.equals(position)) {
                holder.index.setTextColor(Color.parseColor("#ffffff"))
                holder.index.setBackgroundColor(Color.parseColor("#2d2b6f"))
                MCQNewActivity.c_response?.visibility = View.VISIBLE
                MCQNewActivity.w_response?.visibility = View.VISIBLE
                MCQNewActivity.correct_Ans?.visibility = View.VISIBLE

                var answer = Html.fromHtml(MCQNewActivity.answer).toString()

                // The check uses the plain text of the HTML answer and ignores case, so
                // "<b>Paris</b>" matches a choice reading "paris".
                if (holder.choices.text.toString().equals(answer, true)) {

                    shouldShowCorrectStatus(true)

                    if (!isItTest) {
                        callbacK.onComplete("")
                    }
                    try {
                        // status is indexed by question: 1 means correct and 0 means wrong. If inc
                        // is past the end, status is left unchanged without error.
                        MCQNewActivity.status.set(MCQNewActivity.inc, 1)
                    } catch (e: IndexOutOfBoundsException) {
                    }
                } else {
                    try {
                        MCQNewActivity.status.set(MCQNewActivity.inc, 0)
                    } catch (e: IndexOutOfBoundsException) {
                    }

                    shouldShowCorrectStatus(false)
                    if (!isItTest) {
                        callbacK.onComplete("")
                    }
                }
            } else {
                holder.index.setTextColor(Color.parseColor("#2d2b6f"))
                holder.index.setBackgroundColor(Color.parseColor("#e5eaee"))

            }
        } else {
            holder.index.setTextColor(Color.parseColor("#2d2b6f"))
            holder.index.setBackgroundColor(Color.parseColor("#e5eaee"))
        }
    }

    /**
     * A status of 0 shows wrong feedback and 1 shows correct feedback. Any other value hides all
     * three views, and an index past the end changes nothing.
     */
    private fun checkStatus() {
        try {
            if ((MCQNewActivity.status.get(MCQNewActivity.inc) == 0)) {
                shouldShowCorrectStatus(false)
            } else if ((MCQNewActivity.status.get(MCQNewActivity.inc) == 1)) {
                shouldShowCorrectStatus(true)
            } else {
                MCQNewActivity.w_response?.visibility = View.INVISIBLE
                MCQNewActivity.correct_Ans?.visibility = View.INVISIBLE
                MCQNewActivity.c_response?.visibility = View.INVISIBLE
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /**
     * In test mode all three views are GONE whatever the result. Otherwise only "Correct" stays
     * visible, or "Wrong Answer" together with the correct answer text.
     */
    private fun shouldShowCorrectStatus(isCompleted: Boolean) {

        if (isItTest) {
            MCQNewActivity.c_response?.visibility = View.GONE
            MCQNewActivity.w_response?.visibility = View.GONE
            MCQNewActivity.correct_Ans?.visibility = View.GONE

        } else {

            MCQNewActivity.c_response?.visibility = View.VISIBLE
            MCQNewActivity.w_response?.visibility = View.VISIBLE
            MCQNewActivity.correct_Ans?.visibility = View.VISIBLE

            if (isCompleted) {
                MCQNewActivity.c_response?.text = "Correct"
                MCQNewActivity.w_response?.visibility = View. INVISIBLE
                MCQNewActivity.correct_Ans?.visibility = View. INVISIBLE

            } else {
                MCQNewActivity.w_response?.text = "Wrong Answer"
                MCQNewActivity.correct_Ans?.text =
                    Html.fromHtml("Correct answer is " + MCQNewActivity.answer).toString()
                MCQNewActivity.c_response?.visibility = View.INVISIBLE
            }
        }

    }

    override fun getItemCount(): Int {
        // The row count is the number of options of the current question. If the list or its
        // answers are null, the !! throws NullPointerException.
        return list?.get(MCQNewActivity.inc)?.mcqAnswers?.size!!
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is never reused for a different
        // position.
        return position
    }

    /**
     * Holds the label, the option text view and the parent layout found in mcq_child.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var index: TextView
        var choices: KatexView
        var linearLayout: LinearLayout

        init {
            index = itemView.findViewById(R.id.index)
            choices = itemView.findViewById(R.id.choices)
            linearLayout = itemView.findViewById(R.id.parentLayout)
        }
    }

    companion object {

        var isSkipped: Boolean = true

    }
}
