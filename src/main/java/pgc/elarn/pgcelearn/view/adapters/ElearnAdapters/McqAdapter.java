/*
 * Renders the options of the current question, reading list at index MCQActivity.inc on every
 * count and bind. Changing inc and notifying the adapter therefore switches the shown question.
 * Each row gets a letter from its position and the option text as plain text. A tap highlights
 * that row, compares the option with MCQActivity.answer, records 1 or 0 in MCQActivity.status at
 * inc, and shows the matching response views. All result state lives in MCQActivity's static
 * fields.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.model.elearn.MCQdbmodel;
import pgc.elarn.pgcelearn.view.activities.elearn.MCQActivity;

/**
 * The options (A, B, C, ...) of the question at MCQActivity.inc. Tapping one marks the question
 * in MCQActivity.status (1 right, 0 wrong, against MCQActivity.answer ignoring case) and shows
 * the result in MCQActivity's response views.
 */
public class McqAdapter extends RecyclerView.Adapter<McqAdapter.ViewHolder> {

    private Activity activity;
    private List<MCQdbmodel> list;

    public McqAdapter(Activity activity, List<MCQdbmodel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_mcq_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String option = list.get(MCQActivity.inc).getOption().get(position);
        // 65 is the character code of 'A', so positions 0, 1 and 2 become A, B and C.
        holder.index.setText(String.valueOf((char) (position + 65)));
        holder.choice.setText(Html.fromHtml(option).toString());
        // Each bind resets the index colours, so a recycled row does not keep an earlier tap's
        // highlight.
        holder.index.setTextColor(Color.parseColor("#2d2b6f"));
        holder.index.setBackgroundColor(Color.parseColor("#e5eaee"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row changes colour. Other rows keep theirs until they are bound
                // again.
                holder.index.setTextColor(Color.parseColor("#ffffff"));
                holder.index.setBackgroundColor(Color.parseColor("#2d2b6f"));
                // The raw option, HTML included, is compared with answer, not the plain text shown
                // on screen. A null answer never matches.
                boolean correct = option.equalsIgnoreCase(MCQActivity.answer);
                // A later tap on the same question overwrites its entry, so only the last pick
                // counts.
                MCQActivity.status.set(MCQActivity.inc, correct ? 1 : 0);
                if (correct) {
                    MCQActivity.c_response.setText("Correct");
                    MCQActivity.c_response.setVisibility(View.VISIBLE);
                    MCQActivity.w_response.setVisibility(View.INVISIBLE);
                    MCQActivity.correct_ans.setVisibility(View.INVISIBLE);
                } else {
                    MCQActivity.w_response.setText("Wrong Answer");
                    // answer also goes through Html.fromHtml, so any tags in it do not appear in
                    // the message.
                    MCQActivity.correct_ans.setText(Html.fromHtml("Correct answer is " + MCQActivity.answer).toString());
                    MCQActivity.w_response.setVisibility(View.VISIBLE);
                    MCQActivity.correct_ans.setVisibility(View.VISIBLE);
                    MCQActivity.c_response.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the options of the question at inc, so list must hold an entry at that index.
        return list.get(MCQActivity.inc).getOption().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView index;
        TextView choice;

        public ViewHolder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.option_index);
            choice = itemView.findViewById(R.id.option_text);
        }
    }
}
