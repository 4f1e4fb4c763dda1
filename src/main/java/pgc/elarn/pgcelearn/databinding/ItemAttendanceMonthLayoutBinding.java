/*
 * Exposes the two text views of item_attendance_month_layout, count and month name, as final
 * fields, and gives static ways to create or attach the binding. Every inflate overload ends in
 * inflateInternal with R.layout.item_attendance_month_layout, and every bind overload ends in the
 * base bind with the same id. The forms without a component use DataBindingUtil's default.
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
 * Binding for R.layout.item_attendance_month_layout; each field is the view with the matching id.
 */
public abstract class ItemAttendanceMonthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTextview;

  @NonNull
  public final TextView monthnameTextview;

  /**
   * The parameters come count first, then month name; a subclass must pass its views in that
   * order, whatever their slots.
   */
  protected ItemAttendanceMonthLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTextview, TextView monthnameTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextview = countTextview;
    this.monthnameTextview = monthnameTextview;
  }

  @NonNull
  public static ItemAttendanceMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root; attachToParent true also adds the
    // view to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttendanceMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAttendanceMonthLayoutBinding>inflateInternal(inflater, R.layout.item_attendance_month_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAttendanceMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttendanceMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttendanceMonthLayoutBinding>inflateInternal(inflater, R.layout.item_attendance_month_layout, null, false, component);
  }

  /**
   * The view must be the root of item_attendance_month_layout for the cast to succeed.
   */
  public static ItemAttendanceMonthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendanceMonthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is passed to the base bind unchanged.
    return (ItemAttendanceMonthLayoutBinding)bind(component, view, R.layout.item_attendance_month_layout);
  }
}
