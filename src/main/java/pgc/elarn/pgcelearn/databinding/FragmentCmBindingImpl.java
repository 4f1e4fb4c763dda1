/*
 * Concrete binding for fragment_cm that walks the inflated tree once, gathers its views into a
 * thirty-slot bindings array by way of a static id table, and hands them to the parent's fields.
 * The root RelativeLayout is kept in a private field. The layout declares no variables and
 * observes no fields, so the rest of the class only manages one dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package pgc.elarn.pgcelearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

public class FragmentCmBindingImpl extends FragmentCmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to expand.
        sIncludes = null;
        // Id to slot table; slot 0 is reserved for the root, so the twenty-nine ids fill slots 1
        // to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TestSessionLayout, 1);
        sViewsWithIds.put(com.pgc.hadaf.R.id.rl_timetable, 2);
        sViewsWithIds.put(R.id.ll_timetable, 3);
        sViewsWithIds.put(R.id.timtTableTv, 4);
        sViewsWithIds.put(R.id.timetableImg, 5);
        sViewsWithIds.put(com.pgc.hadaf.R.id.day_heading_tv, 6);
        sViewsWithIds.put(com.pgc.hadaf.R.id.time_table_recycler_view, 7);
        sViewsWithIds.put(com.pgc.hadaf.R.id.rl_attendance, 8);
        sViewsWithIds.put(R.id.ll_pie, 9);
        sViewsWithIds.put(R.id.attImg, 10);
        sViewsWithIds.put(com.pgc.hadaf.R.id.animatedPieView, 11);
        sViewsWithIds.put(com.pgc.hadaf.R.id.attendance_textview, 12);
        sViewsWithIds.put(com.pgc.hadaf.R.id.overallattendance_tv, 13);
        sViewsWithIds.put(R.id.ll_pie_below, 14);
        sViewsWithIds.put(com.pgc.hadaf.R.id.ll_result_block, 15);
        sViewsWithIds.put(R.id.ll_result, 16);
        sViewsWithIds.put(R.id.resultImg, 17);
        sViewsWithIds.put(com.pgc.hadaf.R.id.progress_pgc_result, 18);
        sViewsWithIds.put(com.pgc.hadaf.R.id.arc_progress_title_tv, 19);
        sViewsWithIds.put(com.pgc.hadaf.R.id.ll_fee, 20);
        sViewsWithIds.put(R.id.lb_fee, 21);
        sViewsWithIds.put(R.id.img_fee, 22);
        sViewsWithIds.put(R.id.tv_due_fee, 23);
        sViewsWithIds.put(com.pgc.hadaf.R.id.tv_due_feePkr, 24);
        sViewsWithIds.put(com.pgc.hadaf.R.id.rl_profile, 25);
        sViewsWithIds.put(R.id.profile, 26);
        sViewsWithIds.put(R.id.profileImage, 27);
        sViewsWithIds.put(com.pgc.hadaf.R.id.Student_name, 28);
        sViewsWithIds.put(com.pgc.hadaf.R.id.loader, 29);
    }
    /**
     * The root view occupies slot 0 but has no field in the parent, so it is held here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots are the twenty-nine ids plus the root; for example Student_name maps to 28,
        // so bindings[28] is passed as the first argument, StudentName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentCmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order while the slots follow the id table, so
        // each cast reads a different slot; rl_timetable is slot 2 yet is the twenty-fourth
        // argument, rlTimetable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.razerdp.widget.animatedpieview.AnimatedPieView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (pgc.elarn.pgcelearn.view.customviews.ArcProgress) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write consistent with hasPendingBindings and executeBindings
                // on other threads; 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the flag holds its all-ones start value, -1 as a long,
            // which is non-zero and so also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables nothing is stored, and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to act on and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind and no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
