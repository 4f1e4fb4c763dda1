/*
 * Gives typed access to the views of the survey detail layout and creates or attaches that layout
 * through the data binding library. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_survey_detail, and the bind overloads end
 * in ViewDataBinding.bind with the same id. Both return the concrete subclass that the library
 * maps to this layout. That subclass looks the views up once and hands them to the protected
 * constructor, so each public field is a final reference that is read directly instead of through
 * findViewById.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

public abstract class ActivitySurveyDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar dashboardToolbar1;

  @NonNull
  public final LinearLayout dashboardToolbarLa;

  @NonNull
  public final TextView errorTextview;

  @NonNull
  public final LottieAnimationView loaderBoard1;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView notificationCounter;

  @NonNull
  public final Button preMicrosoftLogin;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlNotificationCount;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout surveyLayout;

  @NonNull
  public final TextView toolbarDashboardText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Stores the view references in the order of its parameters. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields with it; the survey implementation
   * passes 0.
   */
  protected ActivitySurveyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar dashboardToolbar1, LinearLayout dashboardToolbarLa, TextView errorTextview,
      LottieAnimationView loaderBoard1, LinearLayout mainLayout, TextView notificationCounter,
      Button preMicrosoftLogin, RelativeLayout rlNotification, RelativeLayout rlNotificationCount,
      ImageView roundImg, NestedScrollView scroll, LinearLayout surveyLayout,
      TextView toolbarDashboardText, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardToolbar1 = dashboardToolbar1;
    this.dashboardToolbarLa = dashboardToolbarLa;
    this.errorTextview = errorTextview;
    this.loaderBoard1 = loaderBoard1;
    this.mainLayout = mainLayout;
    this.notificationCounter = notificationCounter;
    this.preMicrosoftLogin = preMicrosoftLogin;
    this.rlNotification = rlNotification;
    this.rlNotificationCount = rlNotificationCount;
    this.roundImg = roundImg;
    this.scroll = scroll;
    this.surveyLayout = surveyLayout;
    this.toolbarDashboardText = toolbarDashboardText;
    this.topLayout = topLayout;
  }

  /**
   * Uses the default binding component. When attachToParent is true the inflated root is added to
   * parent; when false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with an explicit component that the library hands to
   * binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurveyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySurveyDetailBinding>inflateInternal(inflater, R.layout.activity_survey_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivitySurveyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type; the cast holds only for a view inflated
   * from activity_survey_detail.
   */
  @Deprecated
  public static ActivitySurveyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySurveyDetailBinding)bind(component, view, R.layout.activity_survey_detail);
  }
}
