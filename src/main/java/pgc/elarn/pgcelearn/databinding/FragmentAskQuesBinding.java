/*
 * Gives typed access to the views of the fragment_ask__ques layout: tabs, a spinner inside a card,
 * a question text box with its submit button, a loading animation and an expandable history list.
 * Callers either inflate the layout through the static inflate methods or wrap a view tree already
 * inflated from it with bind. The abstract class only declares the views and how to obtain a
 * binding; a concrete subclass finds the views and passes them to the protected constructor, which
 * stores each one in a final field.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import pgc.elarn.pgcelearn.R;

/**
 * Every field is final and filled once from the constructor, so each refers to the same view for
 * the binding's whole life.
 */
public abstract class FragmentAskQuesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dashboardTabs;

  @NonNull
  public final ExpandableListView expListVideoEl;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final CardView la;

  @NonNull
  public final LottieAnimationView loader111;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CardView spinnerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final EditText submitQuestion;

  /**
   * Parameters arrive in the same order as the fields are declared; a subclass that swaps two
   * views of the same type, such as la and spinnerLayout (both CardView), would compile but bind
   * the wrong views.
   */
  protected FragmentAskQuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dashboardTabs, ExpandableListView expListVideoEl, RelativeLayout historyLayout,
      CardView la, LottieAnimationView loader111, Spinner spinner, CardView spinnerLayout,
      Button submitButton, RelativeLayout submitLayout, EditText submitQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardTabs = dashboardTabs;
    this.expListVideoEl = expListVideoEl;
    this.historyLayout = historyLayout;
    this.la = la;
    this.loader111 = loader111;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.submitButton = submitButton;
    this.submitLayout = submitLayout;
    this.submitQuestion = submitQuestion;
  }

  @NonNull
  public static FragmentAskQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ask__ques, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAskQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ask__ques and returns the binding built for it;
    // with attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<FragmentAskQuesBinding>inflateInternal(inflater, R.layout.fragment_ask__ques, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view is detached and the caller adds it wherever it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ask__ques, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAskQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAskQuesBinding>inflateInternal(inflater, R.layout.fragment_ask__ques, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from fragment_ask__ques, using the default component.
   */
  public static FragmentAskQuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAskQuesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base lookup for this layout id yields a FragmentAskQuesBinding.
    return (FragmentAskQuesBinding)bind(component, view, R.layout.fragment_ask__ques);
  }
}
