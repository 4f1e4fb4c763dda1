/*
 * Gives typed access to the views of the fragment_cm layout, a dashboard with blocks for a
 * timetable list, an attendance pie chart, a result arc, a fee display, a profile card with name
 * and image, and a loading animation. Callers either inflate the layout with the static inflate
 * methods or wrap an existing tree with bind; both go through ViewDataBinding, which creates the
 * concrete subclass. That subclass locates the views and supplies all of them to the protected
 * constructor, which stores each in a final field. The field order, the constructor parameter
 * order and the subclass's argument order must stay in step.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.view.customviews.ArcProgress;

/**
 * Fields are declared in character order of their names, capitalised names first, and the
 * constructor takes them in that same order.
 */
public abstract class FragmentCmBinding extends ViewDataBinding {
  @NonNull
  public final TextView StudentName;

  @NonNull
  public final RelativeLayout TestSessionLayout;

  /**
   * A pie chart view from the razerdp animatedpieview library rather than a platform widget.
   */
  @NonNull
  public final AnimatedPieView animatedPieView;

  @NonNull
  public final TextView arcProgressTitleTv;

  @NonNull
  public final ImageView attImg;

  @NonNull
  public final TextView attendanceTextview;

  @NonNull
  public final TextView dayHeadingTv;

  @NonNull
  public final ImageView imgFee;

  @NonNull
  public final TextView lbFee;

  @NonNull
  public final CardView llFee;

  @NonNull
  public final RelativeLayout llPie;

  @NonNull
  public final LinearLayout llPieBelow;

  @NonNull
  public final RelativeLayout llResult;

  @NonNull
  public final CardView llResultBlock;

  @NonNull
  public final RelativeLayout llTimetable;

  /**
   * The Lottie animation view, the same kind of loader the other bindings expose.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView overallattendanceTv;

  @NonNull
  public final TextView profile;

  @NonNull
  public final ImageView profileImage;

  /**
   * ArcProgress is the app's own view class, so the layout's element for this slot has to be that
   * class for the subclass cast to succeed.
   */
  @NonNull
  public final ArcProgress progressPgcResult;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final RelativeLayout rlAttendance;

  @NonNull
  public final CardView rlProfile;

  @NonNull
  public final RelativeLayout rlTimetable;

  @NonNull
  public final RecyclerView timeTableRecyclerView;

  @NonNull
  public final ImageView timetableImg;

  @NonNull
  public final TextView timtTableTv;

  @NonNull
  public final TextView tvDueFee;

  @NonNull
  public final TextView tvDueFeePkr;

  /**
   * Twenty-eight views arrive in field order; several share a type (TextView, ImageView,
   * RelativeLayout, CardView), so a swapped argument among them would still compile but attach the
   * wrong view.
   */
  protected FragmentCmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView StudentName, RelativeLayout TestSessionLayout, AnimatedPieView animatedPieView,
      TextView arcProgressTitleTv, ImageView attImg, TextView attendanceTextview,
      TextView dayHeadingTv, ImageView imgFee, TextView lbFee, CardView llFee, RelativeLayout llPie,
      LinearLayout llPieBelow, RelativeLayout llResult, CardView llResultBlock,
      RelativeLayout llTimetable, LottieAnimationView loader, TextView overallattendanceTv,
      TextView profile, ImageView profileImage, ArcProgress progressPgcResult, ImageView resultImg,
      RelativeLayout rlAttendance, CardView rlProfile, RelativeLayout rlTimetable,
      RecyclerView timeTableRecyclerView, ImageView timetableImg, TextView timtTableTv,
      TextView tvDueFee, TextView tvDueFeePkr) {
    // The base constructor receives the component, root and observed field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.StudentName = StudentName;
    this.TestSessionLayout = TestSessionLayout;
    this.animatedPieView = animatedPieView;
    this.arcProgressTitleTv = arcProgressTitleTv;
    this.attImg = attImg;
    this.attendanceTextview = attendanceTextview;
    this.dayHeadingTv = dayHeadingTv;
    this.imgFee = imgFee;
    this.lbFee = lbFee;
    this.llFee = llFee;
    this.llPie = llPie;
    this.llPieBelow = llPieBelow;
    this.llResult = llResult;
    this.llResultBlock = llResultBlock;
    this.llTimetable = llTimetable;
    this.loader = loader;
    this.overallattendanceTv = overallattendanceTv;
    this.profile = profile;
    this.profileImage = profileImage;
    this.progressPgcResult = progressPgcResult;
    this.resultImg = resultImg;
    this.rlAttendance = rlAttendance;
    this.rlProfile = rlProfile;
    this.rlTimetable = rlTimetable;
    this.timeTableRecyclerView = timeTableRecyclerView;
    this.timetableImg = timetableImg;
    this.timtTableTv = timtTableTv;
    this.tvDueFee = tvDueFee;
    this.tvDueFeePkr = tvDueFeePkr;
  }

  @NonNull
  public static FragmentCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields the component set through DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_cm and returns the binding for the new tree; with
    // attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<FragmentCmBinding>inflateInternal(inflater, R.layout.fragment_cm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above with no parent and no attach, but with the caller's component.
    return ViewDataBinding.<FragmentCmBinding>inflateInternal(inflater, R.layout.fragment_cm, null, false, component);
  }

  /**
   * Binds a tree already inflated from fragment_cm, using the default component.
   */
  public static FragmentCmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base lookup for fragment_cm yielding a FragmentCmBinding.
    return (FragmentCmBinding)bind(component, view, R.layout.fragment_cm);
  }
}
