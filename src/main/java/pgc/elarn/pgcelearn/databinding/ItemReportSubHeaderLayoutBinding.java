/*
 * Exposes five text views of a report sub-header layout as public final fields that callers fill
 * in directly: the exam name, the marks, two total marks views and the grade. Static inflate
 * overloads create the layout via inflateInternal. bind attaches to a view already inflated from
 * item_report_sub_header_layout, and each method casts the library result to this type. Variants
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated variants,
 * which are the only ones that call the library.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_report_sub_header_layout; each field is the view with the matching id.
 */
public abstract class ItemReportSubHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView examGradeTextview;

  @NonNull
  public final TextView examMarksTextview;

  @NonNull
  public final TextView examNameTextview;

  @NonNull
  public final TextView examTotal1MarksTextview;

  @NonNull
  public final TextView examTotalMarksTextview;

  /**
   * Parameters are sorted by field name, so examGradeTextview comes first and
   * examTotalMarksTextview last. Because all five are TextView, passing them in another order
   * still compiles but assigns the wrong views.
   */
  protected ItemReportSubHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView examGradeTextview, TextView examMarksTextview,
      TextView examNameTextview, TextView examTotal1MarksTextview,
      TextView examTotalMarksTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examGradeTextview = examGradeTextview;
    this.examMarksTextview = examMarksTextview;
    this.examNameTextview = examNameTextview;
    this.examTotal1MarksTextview = examTotal1MarksTextview;
    this.examTotalMarksTextview = examTotalMarksTextview;
  }

  @NonNull
  public static ItemReportSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent is allowed; with attachToParent true, the inflated root is added to parent
    // before this returns.
    return ViewDataBinding.<ItemReportSubHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_report_sub_header_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemReportSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportSubHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_report_sub_header_layout, null, false, component);
  }

  /**
   * The view must be the root of item_report_sub_header_layout for the cast to succeed.
   */
  public static ItemReportSubHeaderLayoutBinding bind(@NonNull View view) {
    // Uses the default component, so any component set through DataBindingUtil applies here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportSubHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportSubHeaderLayoutBinding)bind(component, view, R.layout.item_report_sub_header_layout);
  }
}
