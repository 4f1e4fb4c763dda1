// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.util.ErrorMessageProvider, turns a
// playback error into a message to show.
package com.google.android.exoplayer2.util;

import android.util.Pair;

public interface ErrorMessageProvider<T extends Throwable> {

    Pair<Integer, String> getErrorMessage(T throwable);
}
