/*
 * Gives typed entry points for the card_for_question layout, whose binding carries no view fields.
 * The inflate overloads all reach inflateInternal with R.layout.card_for_question. The bind
 * overloads reach the base bind with the same id. Overloads without a component use
 * DataBindingUtil's default.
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
 * Binding for R.layout.card_for_question. No code reads a view of this layout through the binding,
 * so it exposes only the root view (getRoot).
 */
public abstract class CardForQuestionBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; subclasses pass the inflated root and the count of observed
   * fields.
   */
  protected CardForQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CardForQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root; attachToParent decides whether the
    // card is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardForQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardForQuestionBinding>inflateInternal(inflater, R.layout.card_for_question, parent, attachToParent, component);
  }

  @NonNull
  public static CardForQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardForQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardForQuestionBinding>inflateInternal(inflater, R.layout.card_for_question, null, false, component);
  }

  /**
   * The view must be the root of card_for_question for the cast to succeed.
   */
  public static CardForQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardForQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is handed to the base bind unchanged.
    return (CardForQuestionBinding)bind(component, view, R.layout.card_for_question);
  }
}
