/*
 * Finds the twelve views of a report header layout by id and passes them to the parent binding.
 * They include two nested layouts, a RecyclerView and several text views. No value is bound, so
 * the dirty flag only records whether a rebind is pending. Construction maps thirteen slots, casts
 * them, clears and then sets the root tag, and invalidates, in that order. invalidateAll,
 * hasPendingBindings and executeBindings then share mDirtyFlags under the object lock.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 12 views plus the root.
 */
public class ItemReportHeaderLayoutBindingImpl extends ItemReportHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings fills slots only for the root and the ids below.
        sIncludes = null;
        // Slots 1 to 12 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subject_name_textview, 1);
        sViewsWithIds.put(R.id.subject_marks_textview, 2);
        sViewsWithIds.put(R.id.subject_percentage_textview, 3);
        sViewsWithIds.put(R.id.subject1_percentage_textview, 4);
        sViewsWithIds.put(R.id.subject_grade_textview, 5);
        sViewsWithIds.put(R.id.matric_layout, 6);
        sViewsWithIds.put(R.id.subject_matric_textview, 7);
        sViewsWithIds.put(R.id.subject_matric_percentage_textview, 8);
        sViewsWithIds.put(R.id.inter_layout, 9);
        sViewsWithIds.put(R.id.subject_inter_textview, 10);
        sViewsWithIds.put(R.id.subject_inter_percentage_textview, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ItemReportHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root plus 12 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemReportHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments take slots out of order, matching the parent constructor's parameters.
        // inter_layout at slot 9 comes first, then matric_layout at 6 and the RecyclerView at 12.
        // subject_name_textview at slot 1 is second to last, and subject_percentage_textview at
        // slot 3 is last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root found by mapBindings, and a root of any other type makes this cast
        // throw.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so that setRootTag can store this binding on the root.
        this.boundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, so setting a variable has no effect on the
        // views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
