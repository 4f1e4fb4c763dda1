/*
 * Concrete binding for fragment_ask__ques: it walks the inflated tree once, collects the views
 * into a bindings array using a static id table, and passes them to the parent's fields. The root
 * FrameLayout gets no public field and is kept privately. The layout has no variables or observed
 * fields, so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package pgc.elarn.pgcelearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

public class FragmentAskQuesBindingImpl extends FragmentAskQuesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings expands nothing.
        sIncludes = null;
        // Id to slot table; slot 0 belongs to the root, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader111, 1);
        sViewsWithIds.put(com.pgc.hadaf.R.id.dashboard_tabs, 2);
        sViewsWithIds.put(R.id.submit_layout, 3);
        sViewsWithIds.put(R.id.spinner_layout, 4);
        sViewsWithIds.put(com.pgc.hadaf.R.id.spinner, 5);
        sViewsWithIds.put(R.id.la, 6);
        sViewsWithIds.put(R.id.submit_Question, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
        sViewsWithIds.put(R.id.historyLayout, 9);
        sViewsWithIds.put(com.pgc.hadaf.R.id.exp_list_video_el, 10);
    }
    /**
     * The root view sits in slot 0 but has no field in the parent, so it is held here.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAskQuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the ten ids plus the root; for example exp_list_video_el maps to 10, so
        // bindings[10] becomes expListVideoEl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAskQuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers do not follow the constructor order, so each cast must read the slot of
        // its matching id.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.ExpandableListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.Spinner) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so checks and clears from other threads agree; 0x1 is the
                // single flag bit.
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
        // No variables are declared, so nothing is kept and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; clearing the flag makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
