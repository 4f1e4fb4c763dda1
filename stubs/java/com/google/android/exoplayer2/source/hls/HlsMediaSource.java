// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.source.hls.HlsMediaSource and its Factory,
// an HLS stream to play: it holds the stream's URI and the data source factory to load it with, and
// reads the stream's length from its media playlist.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource implements MediaSource {

    private final Uri mUri;
    private final DataSource.Factory mDataSourceFactory;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
    }

    /** The stream's length in ms: the sum of the #EXTINF segment durations of its media playlist. */
    public long readDurationMs() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUri.toString()).openConnection();
        // the timeouts that the app's HTTP data source factories ask for
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            double seconds = 0;
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.startsWith("#EXTINF:")) {
                    int comma = line.indexOf(',');
                    seconds += Double.parseDouble(line.substring(8, comma < 0 ? line.length() : comma));
                }
            }
            return (long) (seconds * 1000);
        } finally {
            connection.disconnect();
        }
    }

    public static final class Factory {

        private final DataSource.Factory mDataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, mDataSourceFactory);
        }
    }
}
