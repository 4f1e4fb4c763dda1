/*
 * Concrete binding for activity_normal_el_user. It maps the 16 identified views plus the root into
 * an array, hands them to the parent constructor and runs a rebind cycle with no variables or
 * expressions to apply. The dirty flag is its only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under a lock on this object.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pgc.hadaf.R;

public class ActivityNormalElUserBindingImpl extends ActivityNormalElUserBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings fills; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id round_img lands in slot 1, which the private constructor
        // casts to ImageView and passes on as roundImg.
        sViewsWithIds.put(R.id.round_img, 1);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.dashboard_toolbarLa, 2);
        sViewsWithIds.put(R.id.dashboard_toolbar, 3);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.rl_notification, 4);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.rl_notification_count, 5);
        sViewsWithIds.put(R.id.notification_counter, 6);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.class_layout, 7);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.class_textview, 8);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.class_group_layout, 9);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.partone_radio_button, 10);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.parttwo_radio_button, 11);
        sViewsWithIds.put(R.id.board_recycler, 12);
        sViewsWithIds.put(R.id.loaderBoard, 13);
        sViewsWithIds.put(R.id.left_menu_background_pre, 14);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.scrollView, 15);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.left_drawer, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNormalElUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover the root in slot 0 plus the 16 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNormalElUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The arguments follow the parent's parameter order, not
        // slot order, so boardRecycler comes from slot 12 and scrollView from slot 15.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass, which has nothing to write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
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

    /**
     * No variables exist for this layout, so any id is accepted, nothing is stored and the method
     * reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, and hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
