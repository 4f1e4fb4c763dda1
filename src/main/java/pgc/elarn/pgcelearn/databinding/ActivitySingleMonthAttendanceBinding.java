/*
 * Gives typed access to the eight id-bearing views of the single-month attendance screen,
 * including the count text views, a date button, an ArcProgress view, a list and a loader
 * animation. The static inflate and bind overloads without a component look up DataBindingUtil's
 * default component and forward it to the deprecated overload that carries one. Those in turn call
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. The subclass
 * constructor passes the views positionally, so adding, removing or reordering a parameter here
 * means changing its casts as well.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.view.customviews.ArcProgress;

/**
 * Binding for R.layout.activity_single_month_attendance; each field is the view with the matching id.
 */
public abstract class ActivitySingleMonthAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView absentCountTextview;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final TextView leaveCountTextview;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView presentCountTextview;

  @NonNull
  public final TextView presentPercent;

  /**
   * Typed as the app's ArcProgress class, so the view with this id must be that class or a
   * subclass for the implementation's cast to succeed.
   */
  @NonNull
  public final ArcProgress presntProgress;

  @NonNull
  public final RecyclerView recyclerview;

  protected ActivitySingleMonthAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView absentCountTextview, Button dateButton,
      TextView leaveCountTextview, LottieAnimationView loader, TextView presentCountTextview,
      TextView presentPercent, ArcProgress presntProgress, RecyclerView recyclerview) {
    // The base constructor runs before any field is assigned, as Java requires, and receives the
    // local field count chosen by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.absentCountTextview = absentCountTextview;
    this.dateButton = dateButton;
    this.leaveCountTextview = leaveCountTextview;
    this.loader = loader;
    this.presentCountTextview = presentCountTextview;
    this.presentPercent = presentPercent;
    this.presntProgress = presntProgress;
    // Each field is final and set exactly once here, so a binding instance always refers to the
    // same views.
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivitySingleMonthAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the component overload so both paths share a single inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleMonthAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent, and the returned binding still
    // exposes the root and all fields.
    return ViewDataBinding.<ActivitySingleMonthAttendanceBinding>inflateInternal(inflater, R.layout.activity_single_month_attendance, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySingleMonthAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingleMonthAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so layout params that rely on a parent are not
    // resolved at this point.
    return ViewDataBinding.<ActivitySingleMonthAttendanceBinding>inflateInternal(inflater, R.layout.activity_single_month_attendance, null, false, component);
  }

  /**
   * The view must be the root of activity_single_month_attendance for the cast to succeed.
   */
  public static ActivitySingleMonthAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleMonthAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was inflated elsewhere; passing a root from a different layout makes
    // the cast fail.
    return (ActivitySingleMonthAttendanceBinding)bind(component, view, R.layout.activity_single_month_attendance);
  }
}
