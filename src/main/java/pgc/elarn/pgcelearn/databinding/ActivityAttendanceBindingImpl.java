/*
 * Implements the attendance binding. The constructor scans the inflated root once for the eight
 * ids in sViewsWithIds, keeps each view in its numbered slot, and passes them to the superclass in
 * that class's parameter order. No variables or observed fields exist, so rebinding does nothing
 * but clear a dirty flag.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 8 views plus the root.
 */
public class ActivityAttendanceBindingImpl extends ActivityAttendanceBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.presnt_progress, 1);
        sViewsWithIds.put(R.id.present_percent, 2);
        sViewsWithIds.put(R.id.present_count_textview, 3);
        sViewsWithIds.put(R.id.absent_count_textview, 4);
        sViewsWithIds.put(R.id.leave_count_textview, 5);
        sViewsWithIds.put(R.id.cardview1, 6);
        sViewsWithIds.put(R.id.cardview2, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
    }
    /**
     * All bits are set at the start, so hasPendingBindings reports true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public ActivityAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root plus 8 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parameter takes the slot its id was put at: absentCountTextview, first in the list,
        // reads bindings[4] from R.id.absent_count_textview, and presntProgress reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (pgc.elarn.pgcelearn.view.customviews.ArcProgress) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The layout root has to be a FrameLayout for this cast to succeed.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag so that setRootTag can store this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole binding step here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
