// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.ui.PlayerView, a FrameLayout that holds
// the player it is given (nothing is decoded, so there is no picture). Controls are whatever
// child views the layout puts inside it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public class PlayerView extends FrameLayout {

    private Player mPlayer;
    private PlayerControlView.VisibilityListener mControllerVisibilityListener;
    private ErrorMessageProvider<? super ExoPlaybackException> mErrorMessageProvider;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void setPlayer(Player player) {
        mPlayer = player;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        mControllerVisibilityListener = listener;
    }

    public void setErrorMessageProvider(ErrorMessageProvider<? super ExoPlaybackException> errorMessageProvider) {
        mErrorMessageProvider = errorMessageProvider;
    }

    /** Called from the activity's onStart/onResume; there is no video surface to resume. */
    public void onResume() {
    }

    /** Called from the activity's onPause/onStop; there is no video surface to pause. */
    public void onPause() {
    }
}
