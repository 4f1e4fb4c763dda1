/*
 * Concrete binding for activity_testing_webview. mapBindings fills ten slots, and the private
 * constructor casts them into the base fields. Slot 0, the root RelativeLayout, is stored as the
 * base field main rather than in a private field, so the constructor clears main's tag before
 * tagging root with this binding. A single dirty bit drives the library's rebind cycle, and
 * executeBindings only clears it because the layout binds no expressions.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pgc.hadaf.R;

public class ActivityTestingWebviewBindingImpl extends ActivityTestingWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, round_img maps to 1, so bindings[1] becomes roundImg; loader2 at 9 is the
        // highest slot.
        sViewsWithIds.put(R.id.round_img, 1);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.pgc_videos, 2);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.root, 3);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.player_view, 4);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.question_layout, 5);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.question_edititext, 6);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.sunmit_btn, 7);
        sViewsWithIds.put(pgc.elarn.pgcelearn.R.id.rec, 8);
        sViewsWithIds.put(R.id.loader2, 9);
    }
    private long mDirtyFlags = -1L;

    public ActivityTestingWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10, which is the highest slot (9) plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTestingWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as main, and slot 3, a FrameLayout, goes in as the field named root.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // main is the root view, so its layout tag is cleared here; setRootTag then stores this
        // binding on root.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // requestRebind schedules executeBindings, which resets the flag to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is pending. The field starts at -1, so a fresh
            // binding is pending at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
