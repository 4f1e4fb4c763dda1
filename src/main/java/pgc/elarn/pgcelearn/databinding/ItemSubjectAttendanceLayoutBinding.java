/*
 * Wraps an inflated item_subject_attendance_layout in a typed object that hands out its card,
 * divider and two text views without repeated view lookups. Callers either inflate the layout
 * through an inflate overload or wrap an already inflated root with bind. Both paths end in the
 * ViewDataBinding base, which builds the concrete subclass for this layout and fills the final
 * view fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every entry point runs through the same delegation
 * chain.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.item_subject_attendance_layout; each field is the view with the matching id.
 */
public abstract class ItemSubjectAttendanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView indicatorTextview;

  @NonNull
  public final TextView textview;

  /**
   * The fields are final, so each one is set once here and keeps pointing at the same view for the
   * life of the binding.
   */
  protected ItemSubjectAttendanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, View dividerView, TextView indicatorTextview,
      TextView textview) {
    // _localFieldCount sizes the base's table of observed fields; the concrete subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.dividerView = dividerView;
    this.indicatorTextview = indicatorTextview;
    this.textview = textview;
  }

  @NonNull
  public static ItemSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout parameters and the root comes back
    // detached, so the caller adds it later; true adds it to parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSubjectAttendanceLayoutBinding>inflateInternal(inflater, R.layout.item_subject_attendance_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and without layout
    // parameters from any container.
    return ViewDataBinding.<ItemSubjectAttendanceLayoutBinding>inflateInternal(inflater, R.layout.item_subject_attendance_layout, null, false, component);
  }

  /**
   * The view must be the root of item_subject_attendance_layout for the cast to succeed.
   */
  public static ItemSubjectAttendanceLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, so this and the deprecated overload resolve the layout
    // the same way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectAttendanceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubjectAttendanceLayoutBinding)bind(component, view, R.layout.item_subject_attendance_layout);
  }
}
