// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.trackselection.TrackSelector, chooses the
// tracks a player plays.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
