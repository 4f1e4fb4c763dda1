/*
 * Exposes the board card's image and name views as final fields and gives static ways to create or
 * attach the binding. Every inflate overload ends in inflateInternal with R.layout.card_for_board,
 * and every bind overload ends in the base bind with the same id. The forms without a component
 * fill in DataBindingUtil's default one.
 */
package pgc.elarn.pgcelearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pgc.elarn.pgcelearn.R;

/**
 * Binding for R.layout.card_for_board; each field is the view with the matching id.
 */
public abstract class CardForBoardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView BoardImage;

  @NonNull
  public final TextView BoardName;

  /**
   * Subclasses pass the views they found in the inflated tree; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected CardForBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView BoardImage, TextView BoardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BoardImage = BoardImage;
    this.BoardName = BoardName;
  }

  @NonNull
  public static CardForBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, its layout params are applied to the card's root even if
    // attachToParent is false; only true also adds the card to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardForBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CardForBoardBinding>inflateInternal(inflater, R.layout.card_for_board, parent, attachToParent, component);
  }

  @NonNull
  public static CardForBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardForBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardForBoardBinding>inflateInternal(inflater, R.layout.card_for_board, null, false, component);
  }

  /**
   * The view must be the root of card_for_board for the cast to succeed.
   */
  public static CardForBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardForBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is handed to the base bind unchanged.
    return (CardForBoardBinding)bind(component, view, R.layout.card_for_board);
  }
}
