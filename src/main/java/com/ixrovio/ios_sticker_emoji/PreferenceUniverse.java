/*
 * Wraps one private SharedPreferences file in typed getters and setters for booleans and integers.
 * Every setter writes with apply, so later reads see the new value at once while the write to disk
 * happens in the background.
 */
package com.ixrovio.ios_sticker_emoji;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file, kept across launches.
 */
public class PreferenceUniverse {
    private final SharedPreferences sharedPreferences;

    public PreferenceUniverse(Context context) {
        // The file is named after the package, so every instance reads and writes the same
        // settings.
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** An integer never stored reads as 0. */
    public int getInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setInteger(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
