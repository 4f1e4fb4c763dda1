// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.upstream.cache.Cache, a media cache (the
// app only names the type).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
