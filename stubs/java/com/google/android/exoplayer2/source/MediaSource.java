// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.source.MediaSource, the media a player is
// prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
