// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.ExoPlaybackException, a playback failure
// and where it came from. The stand-in player decodes nothing, so it never raises one.
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

    /** Loading or reading the media failed. */
    public static final int TYPE_SOURCE = 0;
    /** Decoding or rendering failed. */
    public static final int TYPE_RENDERER = 1;
    /** Anything else. */
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    /** The I/O failure behind a TYPE_SOURCE error (null for the other types). */
    public IOException getSourceException() {
        return getCause() instanceof IOException ? (IOException) getCause() : null;
    }

    /** The failure behind a TYPE_RENDERER error (null for the other types). */
    public Exception getRendererException() {
        return type == TYPE_RENDERER ? (Exception) getCause() : null;
    }

    /** The failure behind a TYPE_UNEXPECTED error (null for the other types). */
    public RuntimeException getUnexpectedException() {
        return type == TYPE_UNEXPECTED ? (RuntimeException) getCause() : null;
    }
}
