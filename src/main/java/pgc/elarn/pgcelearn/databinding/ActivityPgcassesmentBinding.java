/*
 * Holds direct references to the views of the activity_pgcassesment layout. These are a toolbar,
 * an image, a result-type spinner, three Material buttons, a result list, a loader animation and a
 * set of RobotoTextView labels and values. The static inflate methods build the tree from the
 * layout resource, and bind wraps a tree inflated elsewhere. ViewDataBinding then creates the
 * concrete subclass and passes the views it finds to the protected constructor. Overloads without
 * a component argument forward to their deprecated twins with DataBindingUtil's default component.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.view.customview.RobotoTextView;

/**
 * Abstract because lookup and rebinding belong to a subclass; callers use this type and its 16
 * public final view fields.
 */
public abstract class ActivityPgcassesmentBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so they always refer to views of the
   * tree this binding was created with.
   */
  @NonNull
  public final RecyclerView assesmentRecyclerview;

  /**
   * Typed as RobotoTextView from the app's customview package rather than as a plain TextView.
   */
  @NonNull
  public final RobotoTextView lbResultObtainedMarks;

  @NonNull
  public final RobotoTextView lbResultRemarks;

  @NonNull
  public final RobotoTextView lbResultSubject;

  @NonNull
  public final RobotoTextView lbResultTotalMarks;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * The three MaterialButton fields are separate views, and the binding attaches no click
   * listeners to any of them.
   */
  @NonNull
  public final MaterialButton overAllBtn;

  /**
   * An AppCompatSpinner needs an adapter from the caller before it shows choices, and the binding
   * supplies none.
   */
  @NonNull
  public final AppCompatSpinner resultTypeSpinner;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final MaterialButton subjectBtn;

  @NonNull
  public final MaterialButton testBtn;

  @NonNull
  public final Toolbar toolbarPgcAssesmentMain;

  @NonNull
  public final RobotoTextView tvAssesmentObtainedMarksFinal;

  @NonNull
  public final RobotoTextView tvAssesmentRemarksFinal;

  @NonNull
  public final RobotoTextView tvAssesmentTotalMarksFinal;

  @NonNull
  public final RobotoTextView tvResultLabelTotal;

  protected ActivityPgcassesmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView assesmentRecyclerview,
      RobotoTextView lbResultObtainedMarks, RobotoTextView lbResultRemarks,
      RobotoTextView lbResultSubject, RobotoTextView lbResultTotalMarks,
      LottieAnimationView loader, MaterialButton overAllBtn, AppCompatSpinner resultTypeSpinner,
      ImageView roundImg, MaterialButton subjectBtn, MaterialButton testBtn,
      Toolbar toolbarPgcAssesmentMain, RobotoTextView tvAssesmentObtainedMarksFinal,
      RobotoTextView tvAssesmentRemarksFinal, RobotoTextView tvAssesmentTotalMarksFinal,
      RobotoTextView tvResultLabelTotal) {
    // _localFieldCount sizes the parent's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.assesmentRecyclerview = assesmentRecyclerview;
    this.lbResultObtainedMarks = lbResultObtainedMarks;
    this.lbResultRemarks = lbResultRemarks;
    this.lbResultSubject = lbResultSubject;
    this.lbResultTotalMarks = lbResultTotalMarks;
    this.loader = loader;
    this.overAllBtn = overAllBtn;
    this.resultTypeSpinner = resultTypeSpinner;
    this.roundImg = roundImg;
    this.subjectBtn = subjectBtn;
    this.testBtn = testBtn;
    this.toolbarPgcAssesmentMain = toolbarPgcAssesmentMain;
    this.tvAssesmentObtainedMarksFinal = tvAssesmentObtainedMarksFinal;
    this.tvAssesmentRemarksFinal = tvAssesmentRemarksFinal;
    this.tvAssesmentTotalMarksFinal = tvAssesmentTotalMarksFinal;
    this.tvResultLabelTotal = tvResultLabelTotal;
  }

  /**
   * root may be null, and attachToRoot decides whether the tree is added to root right away.
   */
  @NonNull
  public static ActivityPgcassesmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityPgcassesmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_pgcassesment and creates its binding with the given
    // component.
    return ViewDataBinding.<ActivityPgcassesmentBinding>inflateInternal(inflater, R.layout.activity_pgcassesment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPgcassesmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached tree whose root layout params are left
    // unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPgcassesmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPgcassesmentBinding>inflateInternal(inflater, R.layout.activity_pgcassesment, null, false, component);
  }

  /**
   * For a view already inflated from activity_pgcassesment; it supplies the default component and
   * defers to the deprecated overload.
   */
  public static ActivityPgcassesmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPgcassesmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library builds, and the result is cast down to
    // this type.
    return (ActivityPgcassesmentBinding)bind(component, view, R.layout.activity_pgcassesment);
  }
}
