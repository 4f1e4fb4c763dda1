/*
 * Implements the academic calendar binding. On construction it walks the inflated root once, finds
 * each view whose id is listed in sViewsWithIds, and hands the views to the superclass by slot.
 * The layout has no variables or observed fields, so the rebind cycle only sets and clears a dirty
 * flag.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 9 views plus the root.
 */
public class ActivityAcadamicCalenderBindingImpl extends ActivityAcadamicCalenderBinding {

    /**
     * Null because nothing is included, so mapBindings looks only for the listed ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_imagview, 1);
        sViewsWithIds.put(R.id.class_textview, 2);
        sViewsWithIds.put(R.id.program_textview, 3);
        sViewsWithIds.put(R.id.month_textview, 4);
        sViewsWithIds.put(R.id.week_recyclerview, 5);
        sViewsWithIds.put(R.id.date_textview, 6);
        sViewsWithIds.put(R.id.subject_recyclerview, 7);
        sViewsWithIds.put(R.id.calender_recyclerview, 8);
        sViewsWithIds.put(R.id.loader2, 9);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityAcadamicCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root plus 9 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots pair with superclass parameters by id, not by position: calenderRecyclerview is the
     * second parameter but reads bindings[8], because R.id.calender_recyclerview was put at 8.
     * Changing a put index without changing the matching index here would cast the wrong view.
     */
    private ActivityAcadamicCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root of the layout must be a RelativeLayout, or this cast throws.
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag so that setRootTag can store this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under the instance lock, so invalidateAll and
        // executeBindings on different threads see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, running the bindings only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
