/*
 * Stand-in for the JPush client SDK, which no registry serves (and whose native parts cannot run
 * on the JVM): there is no push service here, so init does nothing and the registration id is one
 * made up once per install and kept in the app's preferences, so it stays stable like the real one.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    public static void init(Context context) {
    }

    /**
     * The SDK gives an empty string before registration succeeds; this always has an id.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
