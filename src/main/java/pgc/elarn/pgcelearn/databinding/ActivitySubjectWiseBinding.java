/*
 * Exposes the seven id-bearing views of the subject-wise screen, including a BarChart from the
 * charting library, two indicator layouts, two recycler views, a toolbar and a loader. The inflate
 * overloads create the layout, while bind wraps a root that is already inflated. Each
 * non-deprecated overload adds DataBindingUtil's default component and forwards to its deprecated
 * twin. The subclass passes the views in constructor order, so any change to these parameters must
 * be mirrored there.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.activity_subject_wise; each field is the view with the matching id.
 */
public abstract class ActivitySubjectWiseBinding extends ViewDataBinding {
  /**
   * Typed as the charting library's BarChart, so the view with id chart must be that class or a
   * subclass.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout interIndicatorLayout;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LinearLayout matricIndicatorLayout;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  @NonNull
  public final RecyclerView testRecyclerview;

  @NonNull
  public final Toolbar toolbarPgcAssesmentMain;

  protected ActivitySubjectWiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, LinearLayout interIndicatorLayout, LottieAnimationView loader,
      LinearLayout matricIndicatorLayout, RecyclerView subjectRecyclerview,
      RecyclerView testRecyclerview, Toolbar toolbarPgcAssesmentMain) {
    // Must run before the field assignments; the subclass passes zero local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.interIndicatorLayout = interIndicatorLayout;
    this.loader = loader;
    this.matricIndicatorLayout = matricIndicatorLayout;
    this.subjectRecyclerview = subjectRecyclerview;
    this.testRecyclerview = testRecyclerview;
    this.toolbarPgcAssesmentMain = toolbarPgcAssesmentMain;
  }

  @NonNull
  public static ActivitySubjectWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the root is added to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_subject_wise and casts the resulting binding to
    // this type.
    return ViewDataBinding.<ActivitySubjectWiseBinding>inflateInternal(inflater, R.layout.activity_subject_wise, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySubjectWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, and the caller places it.
    return ViewDataBinding.<ActivitySubjectWiseBinding>inflateInternal(inflater, R.layout.activity_subject_wise, null, false, component);
  }

  /**
   * The view must be the root of activity_subject_wise for the cast to succeed.
   */
  public static ActivitySubjectWiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectWiseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding; a view from another layout makes the cast throw.
    return (ActivitySubjectWiseBinding)bind(component, view, R.layout.activity_subject_wise);
  }
}
