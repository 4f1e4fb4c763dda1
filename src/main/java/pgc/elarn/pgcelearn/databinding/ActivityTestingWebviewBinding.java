/*
 * Gives typed access to the activity_testing_webview layout: a Lottie loader, an ExoPlayer
 * PlayerView, an EditText, a TextView, a RecyclerView, a Toolbar, an ImageView and several
 * containers. The inflate and bind overloads reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_testing_webview, and each returns the subclass the
 * library assigns to that layout. That subclass resolves the views once and passes them to the
 * protected constructor, after which the fields never change.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import pgc.elarn.pgcelearn.R;

public abstract class ActivityTestingWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loader2;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Toolbar pgcVideos;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final EditText questionEdititext;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RecyclerView rec;

  /**
   * The field named root is a FrameLayout inside the layout, not the view returned by getRoot().
   * The implementation passes the top RelativeLayout in as main.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final TextView sunmitBtn;

  /**
   * Saves each argument in its field. _localFieldCount is forwarded so ViewDataBinding can size
   * its observer table; the implementation passes 0.
   */
  protected ActivityTestingWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loader2, RelativeLayout main, Toolbar pgcVideos, PlayerView playerView,
      EditText questionEdititext, LinearLayout questionLayout, RecyclerView rec, FrameLayout root,
      ImageView roundImg, TextView sunmitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader2 = loader2;
    this.main = main;
    this.pgcVideos = pgcVideos;
    this.playerView = playerView;
    this.questionEdititext = questionEdititext;
    this.questionLayout = questionLayout;
    this.rec = rec;
    this.root = root;
    this.roundImg = roundImg;
    this.sunmitBtn = sunmitBtn;
  }

  /**
   * Uses the default component. With attachToParent true the root is added to parent; with false,
   * parent is used only for layout parameters.
   */
  @NonNull
  public static ActivityTestingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same call as above, with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static ActivityTestingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestingWebviewBinding>inflateInternal(inflater, R.layout.activity_testing_webview, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() wherever it is
   * shown.
   */
  @NonNull
  public static ActivityTestingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestingWebviewBinding>inflateInternal(inflater, R.layout.activity_testing_webview, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static ActivityTestingWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's result, which holds only for a view inflated from
   * activity_testing_webview.
   */
  @Deprecated
  public static ActivityTestingWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestingWebviewBinding)bind(component, view, R.layout.activity_testing_webview);
  }
}
