/*
 * Lists tests as plain rows of name and "obtained/total" marks. It has no click handling and no
 * refresh method, so the list is fixed after construction.
 */
package pgc.elarn.pgcelearn.view.adapters.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.databinding.ItemTestMarksLayoutBinding
import pgc.elarn.pgcelearn.model.exam_result.TestModel

class ResultTestAdapter(
    var context: Context,
    var list: ArrayList<TestModel>
) :
    RecyclerView.Adapter<ResultTestAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemTestMarksLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        holder.binding.nameTextview.setText(model.testName)
        // The obtained marks are truncated with toInt, and the total prints in its own string
        // form. For example, 17.5 obtained shows as 17. Either value being null throws.
        holder.binding.numberTextview.setText("${model.totalMarksObtainedInTest!!.toInt()}/${model.totalMarksInTest!!}")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(var binding: ItemTestMarksLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
