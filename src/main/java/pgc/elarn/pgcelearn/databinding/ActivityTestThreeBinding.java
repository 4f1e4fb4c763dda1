/*
 * Gives typed access to the activity_test_three layout: a BarChart, two RecyclerViews, a Lottie
 * loader, a Toolbar and a LinearLayout. The inflate and bind overloads lead into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_test_three, and
 * each returns the subclass the library maps to that layout. That subclass fills the final fields
 * once through the protected constructor.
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

public abstract class ActivityTestThreeBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout interIndicatorLayout;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  @NonNull
  public final RecyclerView testRecyclerview;

  @NonNull
  public final Toolbar toolbarPgcAssesmentMain;

  /**
   * Assigns each view to its field. The implementation passes 0 for _localFieldCount because
   * nothing in the layout is observed.
   */
  protected ActivityTestThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, LinearLayout interIndicatorLayout, LottieAnimationView loader,
      RecyclerView subjectRecyclerview, RecyclerView testRecyclerview,
      Toolbar toolbarPgcAssesmentMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.interIndicatorLayout = interIndicatorLayout;
    this.loader = loader;
    this.subjectRecyclerview = subjectRecyclerview;
    this.testRecyclerview = testRecyclerview;
    this.toolbarPgcAssesmentMain = toolbarPgcAssesmentMain;
  }

  /**
   * Adds the inflated root to parent only when attachToParent is true; otherwise parent, if given,
   * still shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityTestThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form, for callers that supply their own binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityTestThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestThreeBinding>inflateInternal(inflater, R.layout.activity_test_three, parent, attachToParent, component);
  }

  /**
   * Inflates detached and without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTestThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestThreeBinding>inflateInternal(inflater, R.layout.activity_test_three, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_test_three, using the default component.
   */
  public static ActivityTestThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view's binding belongs to this layout.
   */
  @Deprecated
  public static ActivityTestThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestThreeBinding)bind(component, view, R.layout.activity_test_three);
  }
}
