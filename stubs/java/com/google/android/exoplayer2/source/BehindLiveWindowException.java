// Stand-in for ExoPlayer 2.x: com.google.android.exoplayer2.source.BehindLiveWindowException, raised
// when a live stream's position fell out of its available window.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
