// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.Player, a media player and its listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /** Nothing prepared, or stopped. */
    int STATE_IDLE = 1;
    /** Loading; cannot play yet. */
    int STATE_BUFFERING = 2;
    /** Can play from the current position. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    interface Listener {

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }
    }

    void addListener(Listener listener);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    int getCurrentWindowIndex();

    long getContentPosition();

    /** The length of the media in ms, or C.TIME_UNSET while it is unknown. */
    long getDuration();

    ExoPlaybackException getPlaybackError();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void stop();

    void release();
}
