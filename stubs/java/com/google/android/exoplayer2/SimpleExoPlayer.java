// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.SimpleExoPlayer and its Builder.
// A plain player without decoding: it keeps its state (prepared source, play-when-ready,
// window, position, speed) and tells its listeners about state changes on the main thread.
// After prepare it reports buffering, then ready; while ready and playing the position advances
// with the clock at the set speed. Only an HLS stream's media playlist is read (in the background),
// for the stream's length: playback ends there, and a seek after the end plays again. A playlist
// that can't be read leaves the length unknown and the stream playing on; no error is reported.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new ArrayList<>();
    private final TrackSelector mTrackSelector;

    private MediaSource mMediaSource;
    private int mState = STATE_IDLE;
    private boolean mPlayWhenReady = false;
    private int mWindowIndex = 0;
    private long mBasePositionMs = 0;
    private long mBaseRealtimeMs = 0;
    private float mSpeed = 1f;
    private long mDurationMs = C.TIME_UNSET;

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            rebase();
            mBasePositionMs = mDurationMs;
            setState(STATE_ENDED);
        }
    };

    private SimpleExoPlayer(Builder builder) {
        mTrackSelector = builder.mTrackSelector;
    }

    public static final class Builder {

        private final Context mContext;
        private TrackSelector mTrackSelector;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTrackSelector(TrackSelector trackSelector) {
            mTrackSelector = trackSelector;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }

    private boolean isAdvancing() {
        return mPlayWhenReady && mState == STATE_READY;
    }

    /** Fixes the current position as the base before anything that changes how it advances. */
    private void rebase() {
        long now = SystemClock.elapsedRealtime();
        if (isAdvancing()) {
            mBasePositionMs += (long) ((now - mBaseRealtimeMs) * mSpeed);
        }
        mBaseRealtimeMs = now;
    }

    private void setState(int state) {
        rebase();
        mState = state;
        notifyStateChanged();
        scheduleEnd();
    }

    /** Plans the end for when the position reaches the stream's length at the set speed. */
    private void scheduleEnd() {
        mHandler.removeCallbacks(mEnd);
        if (isAdvancing() && mDurationMs != C.TIME_UNSET) {
            mHandler.postDelayed(mEnd, Math.max(0, (long) ((mDurationMs - getContentPosition()) / mSpeed)));
        }
    }

    /** Reads the length of an HLS stream off the main thread, as the real player loads its playlist. */
    private void readLength(final HlsMediaSource source) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final long durationMs = source.readDurationMs();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaSource == source) {
                                mDurationMs = durationMs;
                                scheduleEnd();
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // the length stays unknown
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    private void buffer() {
        setState(STATE_BUFFERING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            }
        });
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = mPlayWhenReady;
        final int state = mState;
        for (final Listener listener : new ArrayList<>(mListeners)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPlayerStateChanged(playWhenReady, state);
                }
            });
        }
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        mMediaSource = mediaSource;
        mDurationMs = C.TIME_UNSET;
        if (resetPosition) {
            mWindowIndex = 0;
            mBasePositionMs = 0;
        }
        buffer();
        if (mediaSource instanceof HlsMediaSource) {
            readLength((HlsMediaSource) mediaSource);
        }
    }

    @Override
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady != playWhenReady) {
            rebase();
            mPlayWhenReady = playWhenReady;
            notifyStateChanged();
            scheduleEnd();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(mWindowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        rebase();
        mWindowIndex = windowIndex;
        mBasePositionMs = Math.max(0, positionMs);
        if (mState == STATE_ENDED) {
            buffer();
        } else {
            scheduleEnd();
        }
    }

    @Override
    public int getCurrentWindowIndex() {
        return mWindowIndex;
    }

    @Override
    public long getContentPosition() {
        rebase();
        return mBasePositionMs;
    }

    @Override
    public long getDuration() {
        return mDurationMs;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return null;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        rebase();
        mSpeed = playbackParameters.speed;
        scheduleEnd();
    }

    @Override
    public void stop() {
        if (mState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        rebase();
        mState = STATE_IDLE;
        mMediaSource = null;
        mListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
    }
}
