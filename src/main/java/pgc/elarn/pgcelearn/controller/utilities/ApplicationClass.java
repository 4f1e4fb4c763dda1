/*
 * On start-up, asks TypefaceUtil to replace the SERIF font with a bundled font file, then runs the
 * base start-up.
 */
package pgc.elarn.pgcelearn.controller.utilities;

public class ApplicationClass extends ApplicationUtils {

    public ApplicationClass() {
    }

    @Override
    public void onCreate() {
        TypefaceUtil.overrideFont(
                getApplicationContext(), "SERIF", "font/GalanoGrotesque-Regular21.otf");
        super.onCreate();
    }
}
