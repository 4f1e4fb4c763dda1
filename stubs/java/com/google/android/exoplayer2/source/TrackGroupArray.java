// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.source.TrackGroupArray, the tracks a
// source exposes (the app only names the type).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
