package pgc.elarn.pgcelearn.controller.utilities;

import android.content.res.Resources;

public class Utils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
