/*
 * Gives typed access to the seven views of an inner calendar entry layout as public final fields,
 * so callers can set text and listeners directly. They are two container layouts, four text views
 * and a play image view. The static factories either inflate item_innnercalendar_inner_layout
 * through inflateInternal or attach to a view already inflated from it through bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one, so each path reaches the same two library calls.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_innnercalendar_inner_layout; each field is the view with the matching id.
 */
public abstract class ItemInnnercalendarInnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapternameTextview;

  @NonNull
  public final TextView chaptertitleTextview;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView serialNumberTextview;

  /**
   * Parameters are sorted alphabetically by field name. A subclass must pass each view in exactly
   * this order, or fields of the same type get the wrong views.
   */
  protected ItemInnnercalendarInnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapternameTextview, TextView chaptertitleTextview,
      LinearLayout dateLayout, TextView dateTextview, LinearLayout infoLayout, ImageView playBtn,
      TextView serialNumberTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapternameTextview = chapternameTextview;
    this.chaptertitleTextview = chaptertitleTextview;
    this.dateLayout = dateLayout;
    this.dateTextview = dateTextview;
    this.infoLayout = infoLayout;
    this.playBtn = playBtn;
    this.serialNumberTextview = serialNumberTextview;
  }

  @NonNull
  public static ItemInnnercalendarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnnercalendarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated layout is added to parent; when it is false, parent
    // is used only for layout parameters.
    return ViewDataBinding.<ItemInnnercalendarInnerLayoutBinding>inflateInternal(inflater, R.layout.item_innnercalendar_inner_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemInnnercalendarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInnnercalendarInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInnnercalendarInnerLayoutBinding>inflateInternal(inflater, R.layout.item_innnercalendar_inner_layout, null, false, component);
  }

  /**
   * The view must be the root of item_innnercalendar_inner_layout for the cast to succeed.
   */
  public static ItemInnnercalendarInnerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInnnercalendarInnerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view was built for this layout id.
    return (ItemInnnercalendarInnerLayoutBinding)bind(component, view, R.layout.item_innnercalendar_inner_layout);
  }
}
