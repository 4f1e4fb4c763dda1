/*
 * Holds the three views of a lesson item layout as public final fields for adapters or screens to
 * fill: a title text view, a progress bar and a percentage text view. Static inflate overloads
 * create the layout through inflateInternal, with or without a parent. bind wraps a view already
 * inflated from item_lesson_layout. The overloads without a component delegate to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), so both routes share one code path per
 * operation.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_lesson_layout; each field is the view with the matching id.
 */
public abstract class ItemLessonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textTitleChild;

  /**
   * Parameters are in alphabetical order of field name, so the subclass passes the percentage view
   * first and the title view last.
   */
  protected ItemLessonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView percentage, ProgressBar progressBar1, TextView textTitleChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentage = percentage;
    this.progressBar1 = progressBar1;
    this.textTitleChild = textTitleChild;
  }

  @NonNull
  public static ItemLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemLessonLayoutBinding>inflateInternal(inflater, R.layout.item_lesson_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemLessonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLessonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLessonLayoutBinding>inflateInternal(inflater, R.layout.item_lesson_layout, null, false, component);
  }

  /**
   * The view must be the root of item_lesson_layout for the cast to succeed.
   */
  public static ItemLessonLayoutBinding bind(@NonNull View view) {
    // The view must come from item_lesson_layout, because the layout id passed down selects which
    // binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLessonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLessonLayoutBinding)bind(component, view, R.layout.item_lesson_layout);
  }
}
