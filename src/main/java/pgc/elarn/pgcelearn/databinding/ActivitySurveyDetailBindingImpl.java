/*
 * Concrete survey detail binding that resolves each view once, passes the views to the abstract
 * base and keeps a one-bit dirty flag for the library's rebind cycle. The public constructor runs
 * mapBindings, which walks the root and fills a 15-slot array: slot 0 holds the root and slots 1
 * to 14 hold the ids listed in sViewsWithIds. The private constructor casts those slots into the
 * base fields, tags the root with this binding and marks it dirty. The layout binds no variables
 * or observable fields, so executeBindings only clears the flag.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

public class ActivitySurveyDetailBindingImpl extends ActivitySurveyDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null and has nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.topLayout maps to 1, so
     * bindings[1] becomes the topLayout field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(com.pgc.hadaf.R.id.round_img, 2);
        sViewsWithIds.put(R.id.dashboard_toolbarLa, 3);
        sViewsWithIds.put(com.pgc.hadaf.R.id.dashboard_toolbar1, 4);
        sViewsWithIds.put(R.id.rl_notification, 5);
        sViewsWithIds.put(R.id.rl_notification_count, 6);
        sViewsWithIds.put(com.pgc.hadaf.R.id.notification_counter, 7);
        sViewsWithIds.put(com.pgc.hadaf.R.id.toolbar_dashboard_text, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.survey_layout, 10);
        sViewsWithIds.put(R.id.mainLayout, 11);
        sViewsWithIds.put(com.pgc.hadaf.R.id.pre_microsoft_login, 12);
        sViewsWithIds.put(R.id.errorTextview, 13);
        sViewsWithIds.put(com.pgc.hadaf.R.id.loaderBoard1, 14);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    /**
     * The array size is 15, which is one more than the highest slot (14), so the root at slot 0
     * also fits.
     */
    public ActivitySurveyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order. The first
        // argument is bindings[4], the Toolbar, and the last is bindings[1], topLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been resolved. setRootTag then stores this
        // binding on root, so later bind calls and DataBindingUtil.getBinding find it.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read under the instance lock because invalidateAll can be called
        // on a thread other than the one that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, since no expressions are bound to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
