/*
 * Gives typed access to the screen_card layout. Every inflate overload ends in inflateInternal
 * with R.layout.screen_card, and every bind overload ends in the static bind with the same layout
 * id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.screen_card. No code reads a view of this layout through the binding,
 * so it exposes only the root view (getRoot).
 */
public abstract class ScreenCardBinding extends ViewDataBinding {
  protected ScreenCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count goes straight to ViewDataBinding; ScreenCardBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent, and the binding for it is
    // returned either way.
    return ViewDataBinding.<ScreenCardBinding>inflateInternal(inflater, R.layout.screen_card, parent, attachToParent, component);
  }

  @NonNull
  public static ScreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent and attaches nothing, so the caller must add getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<ScreenCardBinding>inflateInternal(inflater, R.layout.screen_card, null, false, component);
  }

  /**
   * The view must be the root of screen_card for the cast to succeed.
   */
  public static ScreenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view; a view
    // from another layout makes the cast fail.
    return (ScreenCardBinding)bind(component, view, R.layout.screen_card);
  }
}
