/*
 * Gives typed access to the activity_video_player layout: an ExoPlayer PlayerView, a Lottie
 * loader, an EditText in a LinearLayout, five TextViews, an ImageView and two RelativeLayout
 * containers. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.activity_video_player. Each returns
 * the subclass the library registers for that layout. That subclass looks the views up once and
 * passes them to the protected constructor, so the public fields are final references read without
 * findViewById.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import pgc.elarn.pgcelearn.R;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImagview;

  @NonNull
  public final TextView chapternameTextview;

  @NonNull
  public final TextView coursenameTextview;

  @NonNull
  public final TextView dateTextview;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LottieAnimationView loader2;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final EditText questionEdititext;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView sunmitBtn;

  @NonNull
  public final TextView titleTextview;

  /**
   * Stores the thirteen views in parameter order. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImagview, TextView chapternameTextview, TextView coursenameTextview,
      TextView dateTextview, RelativeLayout header, LinearLayout layout,
      LottieAnimationView loader2, PlayerView playerView, EditText questionEdititext,
      LinearLayout questionLayout, RelativeLayout root, TextView sunmitBtn,
      TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImagview = backImagview;
    this.chapternameTextview = chapternameTextview;
    this.coursenameTextview = coursenameTextview;
    this.dateTextview = dateTextview;
    this.header = header;
    this.layout = layout;
    this.loader2 = loader2;
    this.playerView = playerView;
    this.questionEdititext = questionEdititext;
    this.questionLayout = questionLayout;
    this.root = root;
    this.sunmitBtn = sunmitBtn;
    this.titleTextview = titleTextview;
  }

  /**
   * Uses the default component. With attachToParent true the root joins parent; with false, parent
   * only informs the root's layout parameters.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, with a caller-supplied component that the library passes to
   * binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, parent, attachToParent, component);
  }

  /**
   * Creates the hierarchy with no parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_video_player, using the default component.
   */
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view belonging to activity_video_player.
   */
  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
