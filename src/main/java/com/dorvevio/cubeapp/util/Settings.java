/*
 * Persists two values for the app in the private settings preferences: the device token as a
 * string and a first-use flag as a boolean. Each method opens the file through the stored context.
 * The writers use commit, which saves synchronously before returning.
 */
package com.dorvevio.cubeapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "settings" preferences file, opened in private mode.
 */
public class Settings {
    static final String PREFS_NAME = "settings";
    static final String USER_Device_token="device_token";
    private Context context;
    static final String USER_FIRST_USE ="user_first_use";


    public Settings(Context context) {
        this.context=context;
    }

    public void storeUserDeviceId(String device_id) {
        SharedPreferences settings=context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_Device_token, device_id);
        editor.commit();
    }

    public String getUserDeviceId(){
        SharedPreferences settings=context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns the four-letter string "null", not a Java null, when no token was stored, so
        // callers have to test for that text.
        return settings.getString(USER_Device_token, "null");
    }

    public void storeUserFirstUse(boolean user_first_use) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(USER_FIRST_USE, user_first_use);
        editor.commit();
    }

    public boolean getUserFirstUse(){
        SharedPreferences settings=context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns false when nothing was ever stored, the same as an explicitly stored false.
        return settings.getBoolean(USER_FIRST_USE, false);
    }
}
