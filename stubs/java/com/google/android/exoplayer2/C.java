// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.C, shared constants.
package com.google.android.exoplayer2;

public final class C {

    /** No index. */
    public static final int INDEX_UNSET = -1;

    /** No time (ms). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;

    private C() {
    }
}
