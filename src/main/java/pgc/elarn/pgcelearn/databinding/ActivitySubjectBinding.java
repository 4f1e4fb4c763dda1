/*
 * Binds the subject screen layout and exposes its toolbar, loader animation and subject list as
 * public final fields. Callers either inflate the layout with one of the inflate overloads or wrap
 * an existing root with bind. The overloads without a component fetch DataBindingUtil's default
 * one and delegate to the deprecated overloads that accept it. The concrete subclass supplies the
 * three views positionally, so the parameter order here and its casts must match.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.activity_subject; each field is the view with the matching id.
 */
public abstract class ActivitySubjectBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  protected ActivitySubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar dashboardToolbar, LottieAnimationView loader, RecyclerView subjectRecyclerview) {
    // The base class receives the root and field count first; the view fields are assigned only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardToolbar = dashboardToolbar;
    this.loader = loader;
    this.subjectRecyclerview = subjectRecyclerview;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean controls whether the inflated root is added to parent, as in LayoutInflater.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Always inflates R.layout.activity_subject, whatever the caller expects, and returns the
    // binding typed as this class.
    return ViewDataBinding.<ActivitySubjectBinding>inflateInternal(inflater, R.layout.activity_subject, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attach set to false.
    return ViewDataBinding.<ActivitySubjectBinding>inflateInternal(inflater, R.layout.activity_subject, null, false, component);
  }

  /**
   * The view must be the root of activity_subject for the cast to succeed.
   */
  public static ActivitySubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException when the view is not the root of this layout.
    return (ActivitySubjectBinding)bind(component, view, R.layout.activity_subject);
  }
}
