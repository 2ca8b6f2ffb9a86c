package location;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.Category;
import app.model.Location2;

import com.google.gson.Gson;

import java.util.List;

/**
 * The app's settings, kept in the SharedPreferences file named after the package: the app data
 * from the server, the reader's choices, the category lists and the prayer-time location (the
 * lists and the location as Gson JSON).
 */
public final class AlertSettings {
    public final SharedPreferences preferences;

    public AlertSettings(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Null when the key is not set.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * 0 when the key is not set.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Null when the key is not set.
     */
    public List<Category> getList(String key) {
        return new Gson().fromJson(getString(key), new CategoryListTypeToken().getType());
    }

    public void putList(String key, List<Category> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * The saved prayer-time location, or null when none has been saved.
     */
    public Location2 getLocation() {
        return new Gson().fromJson(getString("PRAYER_TIME_LOCATION"), Location2.class);
    }

    public void saveLocation(Location2 location) {
        putString("PRAYER_TIME_LOCATION", new Gson().toJson(location));
    }

    /**
     * Whether prayer times follow the device's location (true) or the chosen state and city.
     */
    public void setAutoLocation(boolean enabled) {
        preferences.edit().putBoolean("PRAYER_TIME_AUTO_LOCATION", enabled).apply();
    }

    public boolean isAutoLocation() {
        return preferences.getBoolean("PRAYER_TIME_AUTO_LOCATION", false);
    }
}
