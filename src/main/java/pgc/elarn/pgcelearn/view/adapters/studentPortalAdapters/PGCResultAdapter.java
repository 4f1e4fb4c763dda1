/*
 * Displays one exam result per row (subject, obtained marks, total marks, remarks), taken from the
 * data list of the first ExamResultModel in the given list. Entries after the first are never
 * read. The caller supplies the row layout id, which must contain the four tv_result_* TextViews
 * the holder looks up.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.model.student_portal_models.ExamResultModel;

public class PGCResultAdapter extends RecyclerView.Adapter<PGCResultAdapter.ResultViewHolder> {
    private List<ExamResultModel> examResultModels;
    private Context resultContext;
    private int rowLayout;

    /**
     * Arguments come in the order list, layout, context; the suspension adapter takes context
     * before layout.
     */
    public PGCResultAdapter(List<ExamResultModel> examResultModels, int rowLayout, Context resultContext) {
        this.resultContext = resultContext;
        this.examResultModels = examResultModels;
        this.rowLayout = rowLayout;
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the first model's data, so a first model with five subjects
        // gives five rows. An empty list or null data throws here.
        return examResultModels.get(0).getData().size();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context rather than resultContext; passing false leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);

        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder resultViewHolder, int i) {
        // Row i shows data entry i of the first model, which matches the count above.
        resultViewHolder.textViewSubject.setText(examResultModels.get(0).getData().get(i).getSubject());
        resultViewHolder.textViewObtainedMarks.setText(examResultModels.get(0).getData().get(i).getObtained_Marks());
        resultViewHolder.textViewTotalMarks.setText(examResultModels.get(0).getData().get(i).getTotalMarks());
        resultViewHolder.textViewRemarks.setText(examResultModels.get(0).getData().get(i).getRemarks());
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSubject, textViewObtainedMarks,
                textViewTotalMarks, textViewRemarks;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSubject = itemView.findViewById(R.id.tv_result_subject);
            textViewObtainedMarks = itemView.findViewById(R.id.tv_result_obtained_marks);
            textViewTotalMarks = itemView.findViewById(R.id.tv_result_total_marks);
            textViewRemarks = itemView.findViewById(R.id.tv_result_remarks);
        }
    }
}
