// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.TransferListener, told about data
// transfers (a parameter type of the data source factories; the app passes null).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
