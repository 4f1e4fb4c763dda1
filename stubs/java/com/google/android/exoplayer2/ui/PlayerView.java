// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.ui.PlayerView, a FrameLayout that holds
// the player it is given (nothing is decoded, so there is no picture). As the library's view does,
// it inflates the controller layout exo_player_control_view, which an app replaces by giving a
// layout of that name, and works its exo_play and exo_pause buttons: each shows while it can act,
// and a tap plays or pauses the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ErrorMessageProvider;

public class PlayerView extends FrameLayout {

    private Player mPlayer;
    private PlayerControlView.VisibilityListener mControllerVisibilityListener;
    private ErrorMessageProvider<? super ExoPlaybackException> mErrorMessageProvider;
    private View mPlayButton;
    private View mPauseButton;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int controller = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        if (controller != 0) {
            LayoutInflater.from(context).inflate(controller, this);
        }
        mPlayButton = findViewById(getResources().getIdentifier("exo_play", "id", context.getPackageName()));
        mPauseButton = findViewById(getResources().getIdentifier("exo_pause", "id", context.getPackageName()));
        if (mPlayButton != null) {
            mPlayButton.setOnClickListener(v -> {
                if (mPlayer != null) {
                    mPlayer.setPlayWhenReady(true);
                }
            });
        }
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(v -> {
                if (mPlayer != null) {
                    mPlayer.setPlayWhenReady(false);
                }
            });
        }
        updatePlayPause(false, Player.STATE_IDLE);
    }

    /** Pause shows while the player plays (ready or buffering with play-when-ready), play otherwise. */
    private void updatePlayPause(boolean playWhenReady, int playbackState) {
        boolean playing = playWhenReady && playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED;
        if (mPlayButton != null) {
            mPlayButton.setVisibility(playing ? GONE : VISIBLE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void setPlayer(Player player) {
        mPlayer = player;
        if (player != null) {
            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (mPlayer == player) {
                        updatePlayPause(playWhenReady, playbackState);
                    }
                }
            });
        }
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
