package pgc.elarn.pgcelearn.controller.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings of the app (login status, user id, remember-me fields, flags), kept
 * in one private preference file.
 */
public class SharedPrefUtil {

    private static final String PREF_NAME = "pgc_shared_pref";

    public SharedPrefUtil() {
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public String getSharedPrefValue(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public void saveSharedPrefValue(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * A flag never saved reads as true, the same value clearLogin resets it to.
     */
    public boolean getBooleanValue(Context context, String key) {
        return getPreferences(context).getBoolean(key, true);
    }

    public void saveBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
