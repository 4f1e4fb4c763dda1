// Stand-in for the YouTube Android Player API: com.google.android.youtube.player.YouTubePlayer.
// The app only names the type; no player exists here.
package com.google.android.youtube.player;

public interface YouTubePlayer {
}
