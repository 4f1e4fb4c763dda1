// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory.
// It holds the settings for reading media over HTTP (user agent, timeouts, cross-protocol
// redirects); nothing reads media bytes here.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String mUserAgent;
    private final TransferListener mListener;
    private final int mConnectTimeoutMillis;
    private final int mReadTimeoutMillis;
    private final boolean mAllowCrossProtocolRedirects;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener,
                                        int connectTimeoutMillis, int readTimeoutMillis,
                                        boolean allowCrossProtocolRedirects) {
        mUserAgent = userAgent;
        mListener = listener;
        mConnectTimeoutMillis = connectTimeoutMillis;
        mReadTimeoutMillis = readTimeoutMillis;
        mAllowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
