/*
 * Shows suspension and warning records, one per row, with staff name, type, reason, warning
 * status, remarks, approval and date. All rows come from the data list of the first
 * SuspensionWarningModel, and later list entries are never read. The caller supplies the row
 * layout, which must hold the seven *_suspension TextViews looked up by the view holder. Both the
 * count and the bind read the same first model, which keeps every bound index in range.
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
import pgc.elarn.pgcelearn.model.student_portal_models.SuspensionWarningModel;

public class PGCSuspensionWarningAdapter extends RecyclerView.Adapter<PGCSuspensionWarningAdapter.PGCSuspensionWarningViewHolder> {
    private List<SuspensionWarningModel> suspensionWarningModel;
    private Context context;
    private int rowlayout;

    /**
     * Takes the list, then the context, then the layout id, an order that differs from
     * PGCResultAdapter's constructor.
     */
    public PGCSuspensionWarningAdapter(List<SuspensionWarningModel> suspensionWarningModel, Context context, int rowlayout) {
        this.suspensionWarningModel = suspensionWarningModel;
        this.context = context;
        this.rowlayout = rowlayout;
    }

    @Override
    public int getItemCount() {
        // Throws if the list is empty or the first model's data is null; three records in that
        // data give three rows.
        return suspensionWarningModel.get(0).getData().size();
    }

    @NonNull
    @Override
    public PGCSuspensionWarningViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The stored context is not used for inflation; the parent's context is, and false lets
        // RecyclerView attach the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowlayout, viewGroup, false);
        return new PGCSuspensionWarningAdapter.PGCSuspensionWarningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PGCSuspensionWarningViewHolder suspensionWarningViewHolder, int i) {
        // Each field walks get(0).getData().get(i) again, so row i always shows record i of the
        // first model.
        suspensionWarningViewHolder.textViewStaffname.setText(suspensionWarningModel.get(0).getData().get(i).getStaffname());
        suspensionWarningViewHolder.textViewType.setText(suspensionWarningModel.get(0).getData().get(i).getType());
        suspensionWarningViewHolder.textViewReason.setText(suspensionWarningModel.get(0).getData().get(i).getReason());
        suspensionWarningViewHolder.textViewWarningStatus.setText(suspensionWarningModel.get(0).getData().get(i).getWarningStatus());
        suspensionWarningViewHolder.textViewRemarks.setText(suspensionWarningModel.get(0).getData().get(i).getRemarks());
        suspensionWarningViewHolder.textViewApproval.setText(suspensionWarningModel.get(0).getData().get(i).getApproval());
        suspensionWarningViewHolder.textViewDate.setText(suspensionWarningModel.get(0).getData().get(i).getDate());
    }

    class PGCSuspensionWarningViewHolder extends RecyclerView.ViewHolder {
        TextView textViewStaffname, textViewType, textViewReason,
                textViewWarningStatus, textViewRemarks, textViewApproval, textViewDate;

        /**
         * Looks up all seven fields once per inflated row, so each bind only sets text.
         */
        public PGCSuspensionWarningViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewStaffname = itemView.findViewById(R.id.tv_staff_name_suspension);
            textViewType = itemView.findViewById(R.id.tv_type_suspension);
            textViewReason = itemView.findViewById(R.id.tv_reason_suspension);
            textViewWarningStatus = itemView.findViewById(R.id.tv_warning_status_suspension);
            textViewRemarks = itemView.findViewById(R.id.tv_remarks_suspension);
            textViewApproval = itemView.findViewById(R.id.tv_approval_suspension);
            textViewDate = itemView.findViewById(R.id.tv_date_suspension);
        }
    }
}
