/*
 * Holds direct references to the views of the activity_normal_el_user layout, so callers can reach
 * a toolbar, a board list, a loader animation, two radio buttons and other widgets without calling
 * findViewById. The static inflate methods build the view tree from the layout resource and return
 * a binding. bind wraps a tree that is already inflated. Both routes end in ViewDataBinding, which
 * creates the concrete subclass and passes the views it finds to the protected constructor. Each
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

/**
 * Abstract because view lookup and rebinding are done by a subclass; callers work with this type
 * and its public final view fields.
 */
public abstract class ActivityNormalElUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once by the constructor, so a reference stays fixed
   * for the life of this binding and always points into the tree it was made for.
   */
  @NonNull
  public final RecyclerView boardRecycler;

  @NonNull
  public final RadioGroup classGroupLayout;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final TextView classTextview;

  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final LinearLayout dashboardToolbarLa;

  @NonNull
  public final LinearLayout leftDrawer;

  /**
   * Typed only as View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View leftMenuBackgroundPre;

  @NonNull
  public final LottieAnimationView loaderBoard;

  @NonNull
  public final TextView notificationCounter;

  @NonNull
  public final RadioButton partoneRadioButton;

  @NonNull
  public final RadioButton parttwoRadioButton;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlNotificationCount;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final ScrollView scrollView;

  protected ActivityNormalElUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boardRecycler, RadioGroup classGroupLayout, LinearLayout classLayout,
      TextView classTextview, Toolbar dashboardToolbar, LinearLayout dashboardToolbarLa,
      LinearLayout leftDrawer, View leftMenuBackgroundPre, LottieAnimationView loaderBoard,
      TextView notificationCounter, RadioButton partoneRadioButton, RadioButton parttwoRadioButton,
      RelativeLayout rlNotification, RelativeLayout rlNotificationCount, ImageView roundImg,
      ScrollView scrollView) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields; a subclass with no
    // observed data passes zero here.
    super(_bindingComponent, _root, _localFieldCount);
    this.boardRecycler = boardRecycler;
    this.classGroupLayout = classGroupLayout;
    this.classLayout = classLayout;
    this.classTextview = classTextview;
    this.dashboardToolbar = dashboardToolbar;
    this.dashboardToolbarLa = dashboardToolbarLa;
    this.leftDrawer = leftDrawer;
    this.leftMenuBackgroundPre = leftMenuBackgroundPre;
    this.loaderBoard = loaderBoard;
    this.notificationCounter = notificationCounter;
    this.partoneRadioButton = partoneRadioButton;
    this.parttwoRadioButton = parttwoRadioButton;
    this.rlNotification = rlNotification;
    this.rlNotificationCount = rlNotificationCount;
    this.roundImg = roundImg;
    this.scrollView = scrollView;
  }

  /**
   * root may be null. When attachToRoot is true the new tree is added to root, and when root is
   * null the layout's top-level layout params are not resolved against a parent.
   */
  @NonNull
  public static ActivityNormalElUserBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityNormalElUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_normal_el_user and builds the binding for it with
    // the given component.
    return ViewDataBinding.<ActivityNormalElUserBinding>inflateInternal(inflater, R.layout.activity_normal_el_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNormalElUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached and its root layout params stay
    // unresolved until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityNormalElUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalElUserBinding>inflateInternal(inflater, R.layout.activity_normal_el_user, null, false, component);
  }

  /**
   * Use this on a view already inflated from activity_normal_el_user; it supplies the default
   * component and leaves the lookup to the deprecated overload.
   */
  public static ActivityNormalElUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityNormalElUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, and the result
    // is cast down to this type.
    return (ActivityNormalElUserBinding)bind(component, view, R.layout.activity_normal_el_user);
  }
}
