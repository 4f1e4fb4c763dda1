/*
 * Gives typed access to the views of the example_screen layout: a drawer that holds a toolbar with
 * its title text and round image, a recycler list, a loading animation and a scrolling left menu.
 * The static inflate methods build the view tree and bind it in one step, while bind wraps a tree
 * that already exists. Both paths end in ViewDataBinding, which creates the concrete subclass, and
 * that subclass fills the final view fields through the protected constructor.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pgc.elarn.pgcelearn.R;

/**
 * Each public field holds one view of the layout and is final, so it is set once by the
 * constructor and cannot point at a different view later.
 */
public abstract class ExampleScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boardRecycler;

  @NonNull
  public final Toolbar dashboardToolbar;

  @NonNull
  public final LinearLayout dashboardToolbarLa;

  @NonNull
  public final DrawerLayout drawerView;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final View leftMenuBackgroundPre;

  @NonNull
  public final LottieAnimationView loaderBoard;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toolbarDashboardText;

  /**
   * A subclass passes in the views it found in the inflated tree, in exactly this parameter order;
   * _localFieldCount is forwarded unchanged as the number of observable fields the base class
   * should track.
   */
  protected ExampleScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boardRecycler, Toolbar dashboardToolbar, LinearLayout dashboardToolbarLa,
      DrawerLayout drawerView, LinearLayout leftDrawer, View leftMenuBackgroundPre,
      LottieAnimationView loaderBoard, ImageView roundImg, ScrollView scrollView,
      TextView toolbarDashboardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardRecycler = boardRecycler;
    this.dashboardToolbar = dashboardToolbar;
    this.dashboardToolbarLa = dashboardToolbarLa;
    this.drawerView = drawerView;
    this.leftDrawer = leftDrawer;
    this.leftMenuBackgroundPre = leftMenuBackgroundPre;
    this.loaderBoard = loaderBoard;
    this.roundImg = roundImg;
    this.scrollView = scrollView;
    this.toolbarDashboardText = toolbarDashboardText;
  }

  @NonNull
  public static ExampleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example_screen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExampleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.example_screen and returns the binding made for the new
    // tree; with attachToRoot false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<ExampleScreenBinding>inflateInternal(inflater, R.layout.example_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ExampleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.example_screen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExampleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExampleScreenBinding>inflateInternal(inflater, R.layout.example_screen, null, false, component);
  }

  /**
   * Use this for a tree already inflated from example_screen; the default component is supplied
   * just as in inflate.
   */
  public static ExampleScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExampleScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for the layout id, and the cast relies on that
    // id being example_screen.
    return (ExampleScreenBinding)bind(component, view, R.layout.example_screen);
  }
}
