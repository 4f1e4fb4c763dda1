/*
 * Binds a list of Topic items to lesson rows. Each row shows a watched count over the remaining
 * count, the topic name and a progress bar. A tap on a row is passed to the OnLessonClicked
 * callback supplied at construction.
 */
package pgc.elarn.pgcelearn.view.adapters.lessonadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.databinding.ItemLessonLayoutBinding
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic

class LessonAdapter(
    var context: Context,
    var list: List<Topic>,
    var onLessonClicked: OnLessonClicked
) : RecyclerView.Adapter<LessonAdapter.MyLessonHolder>() {
    /**
     * Implemented by the host screen; it receives the row position and the Topic that were bound
     * to the tapped row.
     */
    interface OnLessonClicked {
        fun onLessonClickedListener(position: Int, model: Topic)
    }

    class MyLessonHolder(var binding: ItemLessonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLessonHolder {
        /**
         * The parent is passed for layout params, but attachToRoot is false because RecyclerView
         * attaches the row itself.
         */
        val binding = ItemLessonLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyLessonHolder(binding)
    }



    override fun onBindViewHolder(holder: MyLessonHolder, position: Int) {
        val modele = list[position]
        val newm : Int
        // A maxWatched of 0 shows 0; any other value shows one more, so maxWatched 4 with
        // remaining 10 reads "5/10". That branch needs maxWatched to be non-null.
        if(modele.maxWatched==0){
            newm = 0
        }else{
            newm = modele.maxWatched!!+1
        }
        holder.binding.percentage.text = "$newm/${modele.remaining}"
        holder.binding.textTitleChild.text = modele.fullName
        try {
            // Integer division, so maxWatched 4 and remaining 10 gives 40; a null value or zero
            // remaining throws and the bar is set to 0.
            val prog: Int = (modele.maxWatched!! * 100 / modele.remaining!!).toDouble().toInt()
            holder.binding.progressBar1.progress = prog
        }catch (_:Exception){
            holder.binding.progressBar1.progress = 0

        }


        // The listener captures the position and model from this bind, and the next bind of the
        // holder replaces it.
        holder.binding.root.setOnClickListener {
            onLessonClicked.onLessonClickedListener(position,modele)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
