// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.DefaultDataSourceFactory.
// It holds its settings (context, listener, the base factory for network reads); nothing reads
// media bytes here.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context mContext;
    private final TransferListener mListener;
    private final DataSource.Factory mBaseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener,
                                    DataSource.Factory baseDataSourceFactory) {
        mContext = context;
        mListener = listener;
        mBaseDataSourceFactory = baseDataSourceFactory;
    }
}
