package pgc.elarn.pgcelearn.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stores whole objects and lists in a preference file as Gson JSON, so they are saved under
 * their property names. putObject only stages a value; commit() writes it.
 */
public class ComplexPreferences {

    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private ComplexPreferences(Context context, String namePreferences, int mode) {
        preferences = context.getSharedPreferences(namePreferences, mode);
        editor = preferences.edit();
    }

    public static ComplexPreferences getComplexPreferences(Context context, String namePreferences, int mode) {
        return new ComplexPreferences(context, namePreferences, mode);
    }

    public void putObject(String key, Object object) {
        editor.putString(key, GSON.toJson(object));
    }

    public void commit() {
        editor.commit();
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public <T> T getObject(String key, Class<T> a) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, a);
    }

    /**
     * Returns null when nothing was saved under the key.
     */
    public <T> ArrayList<T> getObjectsList(String key, Class<T> a) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, a).getType());
    }
}
