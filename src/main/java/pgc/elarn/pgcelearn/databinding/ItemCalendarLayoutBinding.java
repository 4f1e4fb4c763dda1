/*
 * Exposes a date text view, a title text view and a nested RecyclerView of item_calendar_layout as
 * final fields, and gives static ways to create or attach the binding. Every inflate overload ends
 * in inflateInternal with R.layout.item_calendar_layout, and every bind overload ends in the base
 * bind with that id. The forms without a component fill in DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_calendar_layout; each field is the view with the matching id.
 */
public abstract class ItemCalendarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextview;

  /**
   * This binding sets no adapter or layout manager on the nested list; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView innerCalendarRecyclerview;

  @NonNull
  public final TextView titleTextview;

  /**
   * A subclass passes the views in this order: date, inner list, title. Swapping the two TextViews
   * would still compile but point each field at the wrong view.
   */
  protected ItemCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextview, RecyclerView innerCalendarRecyclerview, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextview = dateTextview;
    this.innerCalendarRecyclerview = innerCalendarRecyclerview;
    this.titleTextview = titleTextview;
  }

  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, its layout params are applied to the root; only attachToParent true
    // also adds the view to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_calendar_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarLayoutBinding>inflateInternal(inflater, R.layout.item_calendar_layout, null, false, component);
  }

  /**
   * The view must be the root of item_calendar_layout for the cast to succeed.
   */
  public static ItemCalendarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is passed to the base bind unchanged; the cast holds only for
    // a view inflated from this layout.
    return (ItemCalendarLayoutBinding)bind(component, view, R.layout.item_calendar_layout);
  }
}
