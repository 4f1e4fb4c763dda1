/*
 * Gives typed inflate and bind entry points for the dialog_subject_attendance_layout layout; the
 * binding holds no view fields. Every inflate overload reaches inflateInternal with
 * R.layout.dialog_subject_attendance_layout, and every bind overload reaches the base bind with
 * that id. The overloads without a component pass DataBindingUtil's default component.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.dialog_subject_attendance_layout. No code reads a view of this layout through the binding,
 * so it exposes only the root view (getRoot).
 */
public abstract class DialogSubjectAttendanceLayoutBinding extends ViewDataBinding {
  /**
   * Forwards to the base class only; a subclass passes the inflated root and its observed-field
   * count.
   */
  protected DialogSubjectAttendanceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets that parent's layout params; attachToParent true also
    // adds the root to parent before it returns.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogSubjectAttendanceLayoutBinding>inflateInternal(inflater, R.layout.dialog_subject_attendance_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DialogSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() into a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubjectAttendanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubjectAttendanceLayoutBinding>inflateInternal(inflater, R.layout.dialog_subject_attendance_layout, null, false, component);
  }

  /**
   * The view must be the root of dialog_subject_attendance_layout for the cast to succeed.
   */
  public static DialogSubjectAttendanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubjectAttendanceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base bind returns a binding of this layout's type; the
    // component may be null.
    return (DialogSubjectAttendanceLayoutBinding)bind(component, view, R.layout.dialog_subject_attendance_layout);
  }
}
