// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.ui.PlayerControlView; the app only uses
// its VisibilityListener (told when the playback controls are shown or hidden).
package com.google.android.exoplayer2.ui;

public class PlayerControlView {

    public interface VisibilityListener {

        void onVisibilityChange(int visibility);
    }
}
