/*
 * Gives typed, final access to the twelve views of the report header item layout. The static
 * inflate overloads create the view tree, and the bind overloads wrap a root that already exists.
 * Every overload ends in a single ViewDataBinding call that is keyed by the layout id. The
 * abstract class is filled in through its protected constructor, so a subclass must supply every
 * view, in the parameter order shown.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_report_header_layout; each field is the view with the matching id.
 */
public abstract class ItemReportHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is marked NonNull and assigned once, unchecked, from the constructor
   * argument. A layout that lacks one of these ids therefore breaks the NonNull promise without
   * any error here.
   */
  @NonNull
  public final LinearLayout interLayout;

  @NonNull
  public final LinearLayout matricLayout;

  /**
   * This is the only list container among the fields. Nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView subject1PercentageTextview;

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
   * Parameters follow alphabetical field order; the subclass supplies each from its bindings array
   * slot.
   */
  protected ItemReportHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout interLayout, LinearLayout matricLayout,
      RecyclerView recyclerview, TextView subject1PercentageTextview, TextView subjectGradeTextview,
      TextView subjectInterPercentageTextview, TextView subjectInterTextview,
      TextView subjectMarksTextview, TextView subjectMatricPercentageTextview,
      TextView subjectMatricTextview, TextView subjectNameTextview,
      TextView subjectPercentageTextview) {
    // The base constructor runs first, so the base binding is set up before any view field below
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.interLayout = interLayout;
    this.matricLayout = matricLayout;
    this.recyclerview = recyclerview;
    this.subject1PercentageTextview = subject1PercentageTextview;
    this.subjectGradeTextview = subjectGradeTextview;
    this.subjectInterPercentageTextview = subjectInterPercentageTextview;
    this.subjectInterTextview = subjectInterTextview;
    this.subjectMarksTextview = subjectMarksTextview;
    this.subjectMatricPercentageTextview = subjectMatricPercentageTextview;
    this.subjectMatricTextview = subjectMatricTextview;
    this.subjectNameTextview = subjectNameTextview;
    this.subjectPercentageTextview = subjectPercentageTextview;
  }

  /**
   * Inflates using the default component, optionally attaching to parent.
   */
  @NonNull
  public static ItemReportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app's default binding component to the four-argument overload, so that overload's
    // inflateInternal call is the only one on this path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take the component as a plain Object, and the public entry points
   * above delegate to them.
   */
  @Deprecated
  @NonNull
  public static ItemReportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id here decides which implementation inflateInternal returns.
    return ViewDataBinding.<ItemReportHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_report_header_layout, parent, attachToParent, component);
  }

  /**
   * Parentless inflation; the caller adds the root to a container.
   */
  @NonNull
  public static ItemReportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReportHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a root that is not added to any container, so
    // the caller must add it.
    return ViewDataBinding.<ItemReportHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_report_header_layout, null, false, component);
  }

  /**
   * The view must be the root of item_report_header_layout for the cast to succeed.
   */
  public static ItemReportHeaderLayoutBinding bind(@NonNull View view) {
    // Like inflate, this delegates with the default component, so both bind overloads resolve
    // against the same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast narrows the general ViewDataBinding returned by the base bind.
    return (ItemReportHeaderLayoutBinding)bind(component, view, R.layout.item_report_header_layout);
  }
}
