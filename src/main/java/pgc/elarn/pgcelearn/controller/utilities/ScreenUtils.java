package pgc.elarn.pgcelearn.controller.utilities;

import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

/**
 * Sizes for the pie charts, taken from the width of the screen in pixels, so they scale with the
 * display. For example a 1080 px wide screen gives a ring stroke of 54 px.
 */
public class ScreenUtils {

    private static int getWidth(WindowManager windowManager) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Stroke width of the attendance ring.
     */
    public static int ScreenResolution(WindowManager windowManager) {
        return getWidth(windowManager) / 20;
    }

    /**
     * Stroke width of the result pie.
     */
    public static int ScreenResolutionForResult(WindowManager windowManager) {
        return getWidth(windowManager) / 20;
    }

    /**
     * Text size (first) and radius (second) of the result pie.
     */
    public static Pair<Integer, Integer> animatePieViewResolution(WindowManager windowManager) {
        int width = getWidth(windowManager);
        return new Pair<>(width / 36, width / 4);
    }
}
