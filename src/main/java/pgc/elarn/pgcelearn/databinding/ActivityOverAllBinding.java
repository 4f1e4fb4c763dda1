/*
 * Holds direct references to the views of the activity_over_all layout. These are a toolbar, a tab
 * bar, a subject list, a loader animation, and text views and layouts grouped under subject,
 * total, matric and inter names. The static inflate methods build the tree from the layout
 * resource, and bind wraps a tree that was inflated elsewhere. Both hand the work to
 * ViewDataBinding, which creates the concrete subclass and passes each view it finds to the
 * protected constructor. Overloads without a component argument forward to their deprecated twins
 * with DataBindingUtil's default component.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import pgc.elarn.pgcelearn.R;

/**
 * Abstract because view lookup and rebinding are done by a subclass; callers work with this type
 * and its public final fields.
 */
public abstract class ActivityOverAllBinding extends ViewDataBinding {
  /**
   * All 23 view fields are final and set once by the constructor, so they keep pointing at the
   * views of the tree this binding was made for.
   */
  @NonNull
  public final LinearLayout borderLayout;

  /**
   * TabLayout comes from the Material components library, so its tab API is available directly on
   * this field.
   */
  @NonNull
  public final TabLayout dashboardTabs;

  @NonNull
  public final TextView downloadTextview;

  @NonNull
  public final LinearLayout interIndicatorLayout;

  @NonNull
  public final LinearLayout interLayout;

  /**
   * A Lottie animation view. Nothing in this binding starts, stops or hides it, so that is left to
   * the caller.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LinearLayout matricIndicatorLayout;

  @NonNull
  public final LinearLayout matricLayout;

  @NonNull
  public final TextView subjectGradeTextview;

  @NonNull
  public final TextView subjectInterPercentageTextview;

  @NonNull
  public final TextView subjectInterTextview;

  @NonNull
  public final TextView subjectMarksTextview;

  @NonNull
  public final TextView subjectMatricPercentageTextview;

  @NonNull
  public final TextView subjectMatricTextview;

  @NonNull
  public final TextView subjectNameTextview;

  @NonNull
  public final TextView subjectPercentageTextview;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter, and the
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView subjectRecyclerView;

  @NonNull
  public final Toolbar toolbarPgcAssesmentMain;

  @NonNull
  public final TextView total1PercentageTextview;

  @NonNull
  public final TextView totalGradeTextview;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalMarksTextview;

  @NonNull
  public final TextView totalPercentageTextview;

  protected ActivityOverAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout borderLayout, TabLayout dashboardTabs, TextView downloadTextview,
      LinearLayout interIndicatorLayout, LinearLayout interLayout, LottieAnimationView loader,
      LinearLayout matricIndicatorLayout, LinearLayout matricLayout, TextView subjectGradeTextview,
      TextView subjectInterPercentageTextview, TextView subjectInterTextview,
      TextView subjectMarksTextview, TextView subjectMatricPercentageTextview,
      TextView subjectMatricTextview, TextView subjectNameTextview,
      TextView subjectPercentageTextview, RecyclerView subjectRecyclerView,
      Toolbar toolbarPgcAssesmentMain, TextView total1PercentageTextview,
      TextView totalGradeTextview, RelativeLayout totalLayout, TextView totalMarksTextview,
      TextView totalPercentageTextview) {
    // _localFieldCount sizes the parent's tracking of observable fields; the concrete subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLayout = borderLayout;
    this.dashboardTabs = dashboardTabs;
    this.downloadTextview = downloadTextview;
    this.interIndicatorLayout = interIndicatorLayout;
    this.interLayout = interLayout;
    this.loader = loader;
    this.matricIndicatorLayout = matricIndicatorLayout;
    this.matricLayout = matricLayout;
    this.subjectGradeTextview = subjectGradeTextview;
    this.subjectInterPercentageTextview = subjectInterPercentageTextview;
    this.subjectInterTextview = subjectInterTextview;
    this.subjectMarksTextview = subjectMarksTextview;
    this.subjectMatricPercentageTextview = subjectMatricPercentageTextview;
    this.subjectMatricTextview = subjectMatricTextview;
    this.subjectNameTextview = subjectNameTextview;
    this.subjectPercentageTextview = subjectPercentageTextview;
    this.subjectRecyclerView = subjectRecyclerView;
    this.toolbarPgcAssesmentMain = toolbarPgcAssesmentMain;
    this.total1PercentageTextview = total1PercentageTextview;
    this.totalGradeTextview = totalGradeTextview;
    this.totalLayout = totalLayout;
    this.totalMarksTextview = totalMarksTextview;
    this.totalPercentageTextview = totalPercentageTextview;
  }

  /**
   * root may be null. When attachToRoot is true the new tree is added to root, and the returned
   * binding still refers to the layout's own views.
   */
  @NonNull
  public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_over_all and builds the matching binding with the given
    // component.
    return ViewDataBinding.<ActivityOverAllBinding>inflateInternal(inflater, R.layout.activity_over_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved until the caller adds
    // the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityOverAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverAllBinding>inflateInternal(inflater, R.layout.activity_over_all, null, false, component);
  }

  /**
   * For a view already inflated from activity_over_all; it supplies the default component and
   * defers to the deprecated overload.
   */
  public static ActivityOverAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOverAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view, and the result is
    // cast down to this type.
    return (ActivityOverAllBinding)bind(component, view, R.layout.activity_over_all);
  }
}
