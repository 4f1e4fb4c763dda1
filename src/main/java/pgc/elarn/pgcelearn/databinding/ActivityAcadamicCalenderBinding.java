/*
 * Holds typed references to the views of the academic calendar layout and the static ways to
 * obtain them. A caller either inflates the layout with an inflate overload or wraps an already
 * inflated root with bind. Both routes end in the data binding library, which builds the concrete
 * subclass and passes the located views to the protected constructor. Every field then points at
 * one view of that layout.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.activity_acadamic_calender; each field is the view with the matching id.
 */
public abstract class ActivityAcadamicCalenderBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a caller may keep it for the life
   * of the binding.
   */
  @NonNull
  public final ImageView backImagview;

  @NonNull
  public final RecyclerView calenderRecyclerview;

  @NonNull
  public final TextView classTextview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final LottieAnimationView loader2;

  @NonNull
  public final TextView monthTextview;

  @NonNull
  public final TextView programTextview;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  @NonNull
  public final RecyclerView weekRecyclerview;

  /**
   * The subclass supplies each view already cast to its type; _localFieldCount, the number of
   * observed fields, goes unchanged to ViewDataBinding.
   */
  protected ActivityAcadamicCalenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImagview, RecyclerView calenderRecyclerview,
      TextView classTextview, TextView dateTextview, LottieAnimationView loader2,
      TextView monthTextview, TextView programTextview, RecyclerView subjectRecyclerview,
      RecyclerView weekRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImagview = backImagview;
    this.calenderRecyclerview = calenderRecyclerview;
    this.classTextview = classTextview;
    this.dateTextview = dateTextview;
    this.loader2 = loader2;
    this.monthTextview = monthTextview;
    this.programTextview = programTextview;
    this.subjectRecyclerview = subjectRecyclerview;
    this.weekRecyclerview = weekRecyclerview;
  }

  /**
   * Uses the app-wide default binding component so callers need not pass one; with attachToParent
   * true the root is also added to parent.
   */
  @NonNull
  public static ActivityAcadamicCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcadamicCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcadamicCalenderBinding>inflateInternal(inflater, R.layout.activity_acadamic_calender, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static ActivityAcadamicCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcadamicCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAcadamicCalenderBinding>inflateInternal(inflater, R.layout.activity_acadamic_calender, null, false, component);
  }

  /**
   * The view must be the root of activity_acadamic_calender for the cast to succeed.
   */
  public static ActivityAcadamicCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcadamicCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast narrows it to this layout's binding.
    return (ActivityAcadamicCalenderBinding)bind(component, view, R.layout.activity_acadamic_calender);
  }
}
