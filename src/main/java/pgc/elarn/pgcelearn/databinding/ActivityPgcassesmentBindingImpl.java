/*
 * Binds the views of the assessment layout, which has no data variables. The static table gives
 * each view id a slot. mapBindings fills a 17-element array from the root, and the private
 * constructor casts each slot to its view type and passes it to the parent. The constructor then
 * tags the root and calls invalidateAll, so the first rebind pass runs executeBindings, which only
 * clears mDirtyFlags. hasPendingBindings reports whether that clear has happened yet.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 16 views plus the root.
 */
public class ActivityPgcassesmentBindingImpl extends ActivityPgcassesmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_pgc_assesment_main, 1);
        // This id and the loader id come from com.pgc.hadaf.R rather than this package's R;
        // mapBindings matches them against the view ids it finds under the root.
        sViewsWithIds.put(com.pgc.hadaf.R.id.round_img, 2);
        sViewsWithIds.put(R.id.over_all_btn, 3);
        sViewsWithIds.put(R.id.subject_btn, 4);
        sViewsWithIds.put(R.id.test_btn, 5);
        sViewsWithIds.put(R.id.result_type_spinner, 6);
        sViewsWithIds.put(R.id.lb_result_subject, 7);
        sViewsWithIds.put(R.id.lb_result_obtained_marks, 8);
        sViewsWithIds.put(R.id.lb_result_total_marks, 9);
        sViewsWithIds.put(R.id.lb_result_remarks, 10);
        sViewsWithIds.put(R.id.assesment_recyclerview, 11);
        sViewsWithIds.put(R.id.tv_result_label_total, 12);
        sViewsWithIds.put(R.id.tv_assesment_obtained_marks_final, 13);
        sViewsWithIds.put(R.id.tv_assesment_total_marks_final, 14);
        sViewsWithIds.put(R.id.tv_assesment_remarks_final, 15);
        sViewsWithIds.put(com.pgc.hadaf.R.id.loader, 16);
    }
    /**
     * All bits set means a rebind is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityPgcassesmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: root plus 16 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPgcassesmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the RecyclerView from
        // slot 11 comes first, and the toolbar from slot 1 comes twelfth. Any cast that disagrees
        // with the inflated view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[8]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[10]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[7]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[13]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[15]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[14]
            , (pgc.elarn.pgcelearn.view.customview.RobotoTextView) bindings[12]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so that setRootTag can store this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind never sees unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind pass that calls executeBindings, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1 before the first bind and 1 after invalidateAll make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id but keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, no change notification ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets dirty flags; no expressions exist to evaluate.
        synchronized(this) {
            // From here until invalidateAll runs again, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
