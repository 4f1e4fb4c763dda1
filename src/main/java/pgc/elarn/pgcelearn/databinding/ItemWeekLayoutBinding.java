/*
 * Gives typed access to the week text view of item_week_layout, either by inflating the layout
 * through an inflate overload or by wrapping an existing root with bind. The field name matches
 * ItemTestLayoutBinding's, but this type is tied to item_week_layout, so bind only casts roots of
 * that layout to it. All overloads end in the ViewDataBinding base, which builds the concrete
 * subclass and fills weekTextview through the protected constructor; overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_week_layout; each field is the view with the matching id.
 */
public abstract class ItemWeekLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView weekTextview;

  protected ItemWeekLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView weekTextview) {
    // The base takes root and observed-field count first; weekTextview is then fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.weekTextview = weekTextview;
  }

  @NonNull
  public static ItemWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only provides layout parameters; true adds the root to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemWeekLayoutBinding>inflateInternal(inflater, R.layout.item_week_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no layout parameters from any
    // container.
    return ViewDataBinding.<ItemWeekLayoutBinding>inflateInternal(inflater, R.layout.item_week_layout, null, false, component);
  }

  /**
   * The view must be the root of item_week_layout for the cast to succeed.
   */
  public static ItemWeekLayoutBinding bind(@NonNull View view) {
    // Uses the default component so both bind overloads behave alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWeekLayoutBinding)bind(component, view, R.layout.item_week_layout);
  }
}
