/*
 * Concrete binding for activity_over_all. mapBindings walks the root and fills a 24-slot array,
 * and the private constructor casts each slot to its widget type and passes it up. The rebind
 * cycle has no variables or expressions to apply. The long dirty flag is the only mutable state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under a
 * lock on this object.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

public class ActivityOverAllBindingImpl extends ActivityOverAllBinding  {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, toolbar_pgc_assesment_main goes to slot 1 and reaches the parent as
        // toolbarPgcAssesmentMain, cast to Toolbar.
        sViewsWithIds.put(R.id.toolbar_pgc_assesment_main, 1);
        sViewsWithIds.put(com.pgc.hadaf.R.id.dashboard_tabs, 2);
        sViewsWithIds.put(R.id.matric_indicator_layout, 3);
        sViewsWithIds.put(R.id.download_textview, 4);
        sViewsWithIds.put(R.id.inter_indicator_layout, 5);
        sViewsWithIds.put(R.id.subject_name_textview, 6);
        sViewsWithIds.put(R.id.subject_marks_textview, 7);
        sViewsWithIds.put(R.id.subject_percentage_textview, 8);
        sViewsWithIds.put(R.id.subject_grade_textview, 9);
        sViewsWithIds.put(R.id.subject_recycler_view, 10);
        sViewsWithIds.put(R.id.total_layout, 11);
        sViewsWithIds.put(R.id.border_layout, 12);
        sViewsWithIds.put(R.id.total_marks_textview, 13);
        sViewsWithIds.put(R.id.total_percentage_textview, 14);
        sViewsWithIds.put(R.id.total1_percentage_textview, 15);
        sViewsWithIds.put(R.id.total_grade_textview, 16);
        sViewsWithIds.put(R.id.matric_layout, 17);
        sViewsWithIds.put(R.id.subject_matric_textview, 18);
        sViewsWithIds.put(R.id.subject_matric_percentage_textview, 19);
        sViewsWithIds.put(R.id.inter_layout, 20);
        sViewsWithIds.put(R.id.subject_inter_textview, 21);
        sViewsWithIds.put(R.id.subject_inter_percentage_textview, 22);
        sViewsWithIds.put(com.pgc.hadaf.R.id.loader, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOverAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots are the root at slot 0 plus the 23 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOverAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The arguments follow the parent's parameter order, not slot
        // order, so borderLayout takes slot 12 and totalPercentageTextview takes slot 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Rebinding is scheduled through requestRebind and is not run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is accepted without storing anything and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
