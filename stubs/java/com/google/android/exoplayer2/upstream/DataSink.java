// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.DataSink and its Factory, where
// media bytes are written (a parameter type of CacheDataSourceFactory; the app passes null).
package com.google.android.exoplayer2.upstream;

public interface DataSink {

    interface Factory {
    }
}
