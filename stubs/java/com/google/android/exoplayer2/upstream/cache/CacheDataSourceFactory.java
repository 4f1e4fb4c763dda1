// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory.
// It holds its settings (cache, upstream and cache-read factories, write sink, flags, listener);
// nothing reads media bytes here.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Only stores its arguments and makes no data source, unlike ExoPlayer's factory, which builds a
 * CacheDataSource reading through the cache.
 */
public final class CacheDataSourceFactory implements DataSource.Factory {

    private final Cache mCache;
    private final DataSource.Factory mUpstreamFactory;
    private final DataSource.Factory mCacheReadDataSourceFactory;
    private final DataSink.Factory mCacheWriteDataSinkFactory;
    private final int mFlags;
    private final CacheDataSource.EventListener mEventListener;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory,
                                  DataSource.Factory cacheReadDataSourceFactory,
                                  DataSink.Factory cacheWriteDataSinkFactory, int flags,
                                  CacheDataSource.EventListener eventListener) {
        mCache = cache;
        mUpstreamFactory = upstreamFactory;
        mCacheReadDataSourceFactory = cacheReadDataSourceFactory;
        mCacheWriteDataSinkFactory = cacheWriteDataSinkFactory;
        mFlags = flags;
        mEventListener = eventListener;
    }
}
