/*
 * Exposes the four id-bearing views of the lesson screen as public final fields, and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and passes it to its deprecated twin, which does the work through the ViewDataBinding
 * base class. A concrete subclass supplies the views through the constructor, so this parameter
 * order and the casts in that subclass must stay aligned.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.activity_lesson; each field is the view with the matching id.
 */
public abstract class ActivityLessonBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final RecyclerView lessonRecyclerview;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView toolbarDashboardText;

  protected ActivityLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar dashboardToolbar, RecyclerView lessonRecyclerview, LottieAnimationView loader,
      TextView toolbarDashboardText) {
    // The base class is set up first so the root and local field count exist before the view
    // fields are assigned; the count is whatever the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardToolbar = dashboardToolbar;
    this.lessonRecyclerview = lessonRecyclerview;
    this.loader = loader;
    this.toolbarDashboardText = toolbarDashboardText;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent follows LayoutInflater rules: the inflated root is added to parent only when
    // it is true, and parent may be null only if it is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding
    // DataBindingUtil builds for it, typed as this class.
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached, so the caller must
    // add it or set it as content.
    return ViewDataBinding.<ActivityLessonBinding>inflateInternal(inflater, R.layout.activity_lesson, null, false, component);
  }

  /**
   * The view must be the root of activity_lesson for the cast to succeed.
   */
  public static ActivityLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id; if the view belongs to another
    // layout, the cast throws ClassCastException.
    return (ActivityLessonBinding)bind(component, view, R.layout.activity_lesson);
  }
}
