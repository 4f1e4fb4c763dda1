// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.DataSource, a source of media
// bytes, and its Factory (the app only passes factories around; nothing reads bytes here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
