/*
 * Static helpers that read and write string, boolean, int and long values under keys the caller
 * chooses. Each call reopens the same private preferences file through whatever context it is
 * given, so any context of the app reaches the same values.
 */
package com.zalrario.quote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept between launches, in one SharedPreferences file of the app. Each getter returns
 * its default when the key has not been saved yet.
 */
public class StoreUserData {

    private static final String PREFS = "quote_prefs";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only; the platform caches the instance,
        // so reopening it on every call does not reread the file each time.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        // apply() writes to disk in the background, but it updates the in-memory map at once, so a
        // get right after a save already returns the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        // A key saved earlier with another type makes the typed getter throw ClassCastException
        // instead of returning the default.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveIntValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
