/*
 * Finishes the subject-wise binding by mapping seven view ids to array slots, casting each into
 * the parent's constructor and keeping the RelativeLayout root privately. No variables or
 * observables are bound, so mDirtyFlags alone tracks pending work. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it, all under the
 * instance lock.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 7 views plus the root.
 */
public class ActivitySubjectWiseBindingImpl extends ActivitySubjectWiseBinding {

    /**
     * Null because there are no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar gets slot 1 and is passed last to the parent constructor.
        sViewsWithIds.put(R.id.toolbar_pgc_assesment_main, 1);
        sViewsWithIds.put(R.id.matric_indicator_layout, 2);
        sViewsWithIds.put(R.id.inter_indicator_layout, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.subject_recyclerview, 5);
        sViewsWithIds.put(R.id.test_recyclerview, 6);
        sViewsWithIds.put(com.pgc.hadaf.R.id.loader, 7);
    }
    /**
     * Starts at -1 so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivitySubjectWiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root plus 7 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySubjectWiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments follows the parent: the chart from slot 4 comes first,
        // while the toolbar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root must be a RelativeLayout for this cast.
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so that setRootTag can store this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit used by this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the value and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
