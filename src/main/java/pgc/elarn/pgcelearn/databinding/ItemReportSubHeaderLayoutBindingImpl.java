/*
 * Finds the five exam text views of the report sub-header layout by id and passes them to the
 * parent binding. It manages the dirty flag that the data binding library checks before rebinding.
 * The constructor fills a six-slot array, casts each view, moves the binding onto the root tag and
 * invalidates, which requests a rebind. With no variables and no observed fields, a rebind just
 * resets the flag.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Implementation with no bound variables; it maps 5 views plus the root.
 */
public class ItemReportSubHeaderLayoutBindingImpl extends ItemReportSubHeaderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 follow the order of these put calls; slot 0 stays for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exam_name_textview, 1);
        sViewsWithIds.put(R.id.exam_marks_textview, 2);
        sViewsWithIds.put(R.id.exam_total_marks_textview, 3);
        sViewsWithIds.put(R.id.exam_total1_marks_textview, 4);
        sViewsWithIds.put(R.id.exam_grade_textview, 5);
    }
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ItemReportSubHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root plus 5 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReportSubHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id: exam_grade_textview is slot 5, exam_marks_textview
        // slot 2, exam_name_textview slot 1, exam_total1_marks_textview slot 4 and
        // exam_total_marks_textview slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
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
        // Called outside the synchronized block, so the rebind request does not hold this
        // binding's monitor.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to the parent is 0 and no observable
        // is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
