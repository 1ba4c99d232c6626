/*
 * init must run before any Pref is read or written, since prefs stays null until then;
 * App.onCreate calls it. Each Pref reads its key from the whole stored map, and set picks the
 * typed put from the value's runtime class.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, kept in SharedPreferences so they outlive the process.
 * Each value answers its default while it is absent.
 */
public final class PrefStore {
    private static SharedPreferences prefs;

    public static final Pref<String> popupChatId = new Pref<>("popupChatId", null);
    public static final Pref<Integer> checkPoint = new Pref<>("checkPoint", null);
    public static final Pref<Integer> continuousLoginCount = new Pref<>("continuousLoginCount", 0);
    public static final Pref<String> lastLoginDate = new Pref<>("lastLoginDate", "");
    public static final Pref<String> goodProgressCheckDate = new Pref<>("goodProgressCheckDate", "");
    public static final Pref<Float> previousRateProgress = new Pref<>("previousRateProgress", 0f);
    public static final Pref<String> lastReturnDate = new Pref<>("lastReturnDate", "");

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void removeAll() {
        prefs.edit().clear().apply();
    }

    public static final class Pref<T> {
        private final String key;
        private final T defaultValue;

        Pref(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // Reading through getAll lets one generic get serve every type; the cast is unchecked,
            // so a value of another type fails where the caller uses it.
            Object value = prefs.getAll().get(key);
            return value == null ? defaultValue : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // A null value also lands here, and putString with null removes the key, so get
                // then gives the default.
                editor.putString(key, (String) value);
            }
            // apply updates memory at once and writes the file later.
            editor.apply();
        }

        public void remove() {
            prefs.edit().remove(key).apply();
        }
    }
}
