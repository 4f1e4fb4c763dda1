// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.trackselection.MappingTrackSelector, a
// track selector that maps tracks to renderers. The stand-in player loads no tracks, so there is
// never a current mapping (null).
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {

    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }

    public static final class MappedTrackInfo {

        /** No track of the type exists. */
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        /** Tracks of the type exist, but none can be played. */
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

        private MappedTrackInfo() {
        }

        public int getTypeSupport(int trackType) {
            return RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
