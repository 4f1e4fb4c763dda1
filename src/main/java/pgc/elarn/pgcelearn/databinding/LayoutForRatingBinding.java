/*
 * Wraps an inflated layout_for_rating so callers get its root through a binding object rather than
 * a raw inflate. The inflate overloads build a new view tree, and bind wraps a root that already
 * exists. Both routes end in the ViewDataBinding base, which builds the concrete subclass for this
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every entry
 * point shares one delegation chain.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.layout_for_rating. No code reads a view of this layout through the binding,
 * so it exposes only the root view (getRoot).
 */
public abstract class LayoutForRatingBinding extends ViewDataBinding {
  protected LayoutForRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no view fields, so the base's root and observed-field count are the only state
    // this type holds.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutForRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only provides layout parameters and the caller attaches
    // the root later; true attaches it at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutForRatingBinding>inflateInternal(inflater, R.layout.layout_for_rating, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutForRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutForRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without layout parameters from any
    // container.
    return ViewDataBinding.<LayoutForRatingBinding>inflateInternal(inflater, R.layout.layout_for_rating, null, false, component);
  }

  /**
   * The view must be the root of layout_for_rating for the cast to succeed.
   */
  public static LayoutForRatingBinding bind(@NonNull View view) {
    // Delegates with the default component so both bind overloads resolve the root the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutForRatingBinding)bind(component, view, R.layout.layout_for_rating);
  }
}
