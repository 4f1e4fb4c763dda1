// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.trackselection.TrackSelectionArray, the
// tracks selected for playing (the app only names the type).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
