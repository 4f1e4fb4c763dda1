/*
 * Holds typed references to the views of the attendance layout, among them an ArcProgress, two
 * CardViews, several TextViews and a RecyclerView. A caller obtains an instance either by
 * inflating the layout with an inflate overload or by wrapping an existing root with bind. In both
 * cases the data binding library creates the concrete subclass, which passes the located views to
 * the protected constructor.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.view.customviews.ArcProgress;

/**
 * Binding for R.layout.activity_attendance; each field is the view with the matching id.
 */
public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once during construction.
   */
  @NonNull
  public final TextView absentCountTextview;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final TextView leaveCountTextview;

  @NonNull
  public final TextView presentCountTextview;

  @NonNull
  public final TextView presentPercent;

  @NonNull
  public final ArcProgress presntProgress;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Views arrive in name order and already cast by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView absentCountTextview, CardView cardview1, CardView cardview2,
      TextView leaveCountTextview, TextView presentCountTextview, TextView presentPercent,
      ArcProgress presntProgress, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absentCountTextview = absentCountTextview;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.leaveCountTextview = leaveCountTextview;
    this.presentCountTextview = presentCountTextview;
    this.presentPercent = presentPercent;
    this.presntProgress = presntProgress;
    this.recyclerview = recyclerview;
  }

  /**
   * Falls back on DataBindingUtil's default component; attachToParent decides whether the root is
   * also added to parent.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, parent, attachToParent, component);
  }

  /**
   * No parent is passed, so the returned root is detached and must be added to a container by the
   * caller.
   */
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendanceBinding>inflateInternal(inflater, R.layout.activity_attendance, null, false, component);
  }

  /**
   * The view must be the root of activity_attendance for the cast to succeed.
   */
  public static ActivityAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base ViewDataBinding into this layout's type.
    return (ActivityAttendanceBinding)bind(component, view, R.layout.activity_attendance);
  }
}
