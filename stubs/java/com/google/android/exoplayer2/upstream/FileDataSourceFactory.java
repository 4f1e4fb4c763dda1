// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.FileDataSourceFactory.
// Nothing reads media bytes here.
package com.google.android.exoplayer2.upstream;

public final class FileDataSourceFactory implements DataSource.Factory {

    public FileDataSourceFactory() {
    }
}
