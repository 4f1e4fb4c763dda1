// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.cache.CacheDataSource; the app
// only meets its EventListener (a parameter type of CacheDataSourceFactory; the app passes null).
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSource {

    private CacheDataSource() {
    }

    public interface EventListener {
    }
}
