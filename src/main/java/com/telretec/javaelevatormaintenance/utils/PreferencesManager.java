/*
 * Stores app settings and cached objects in one SharedPreferences file through static helpers.
 * getPref lazily opens the default preferences and caches them in a static field that every other
 * method goes through. Primitive values go through the put and get overloads. User info, location,
 * maintenance cycle and lift category are kept as Gson JSON strings. Saving null or an empty map
 * stores "", and the matching getter treats an empty string as absent and returns null. Most keys
 * end in VERSION, so changing that suffix makes values saved under the old key names unreadable.
 */
package com.telretec.javaelevatormaintenance.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.base.gson.GsonUtil;
import com.telretec.javaelevatormaintenance.JEMApplication;
import com.telretec.javaelevatormaintenance.data.UserInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferencesManager {

    /**
     * Cached after the first getPref call and reused for every read and write.
     */
    private static SharedPreferences pref;

    //版本号
    public static final String VERSION = "_V_1_0";

    //定位信息
    public static final String LOCATION_INFO = "locationInfo" + VERSION;
    //城市
    public static final String CITY = "city" + VERSION;
    //省
    public static final String PROVINCE = "province" + VERSION;

    /**
     * 登录的地址
     */
    public static final String LOGIN_CITY = "loginCity" + VERSION;

    /**
     * getDefaultSharedPreferences needs JEMApplication.getInstance() to be non-null, so calls made
     * before the application object exists fail.
     */
    public static SharedPreferences getPref() {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(JEMApplication.getInstance());
        }

        // Fallback used only if the default lookup returned null. It opens the package name plus
        // "_preferences", the same file name the default preferences use.
        if (pref == null) {
            pref = JEMApplication.getInstance().getSharedPreferences(
                    JEMApplication.getInstance().getPackageName()
                            + "_preferences", Context.MODE_PRIVATE);
        }
        return pref;
    }

    public static void put(String key, String value) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.putString(key, value);
        // commit writes to disk synchronously before returning, and its boolean result is
        // discarded here.
        editor.commit();
    }

    /**
     * The Long is unboxed for putLong, so a null value throws NullPointerException. The Boolean
     * overload behaves the same way.
     */
    public static void put(String key, Long value) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void put(String key, int value) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void put(String key, Boolean value) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void put(String key, Set<String> value) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static boolean contains(String key) {
        return getPref().contains(key);
    }

    /**
     * 获取保存的数据
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getPref().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPref().getInt(key, defValue);
    }

    /**
     * defValue is unboxed before getLong runs, so passing null throws even when the key exists.
     */
    public static Long getLong(String key, Long defValue) {
        return getPref().getLong(key, defValue);
    }

    /**
     * 获取保存的SET
     */
    public static Set<String> get(String key) {
        // The empty HashSet is returned only when the key is missing. Otherwise the set held by
        // SharedPreferences comes back.
        Set<String> set = new HashSet<String>();
        return getPref().getStringSet(key, set);
    }

    /**
     * 获取保存的数据
     */
    public static String get(String key, String defValue) {
        return getPref().getString(key, defValue);
    }

    /**
     * 清除保存的数据
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.remove(key);
        editor.commit();
    }

    public static final String USER_INFO = "user_info";

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo info) {
        // Null stores an empty string instead of removing the key, and getUserInfo reads that back
        // as null.
        if (info != null) {
            String json = GsonUtil.buildGson().toJson(info);
            put(USER_INFO, json);
        } else {
            put(USER_INFO, "");
        }
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = null;
        String json = get(USER_INFO, null);
        // isEmpty covers both a missing key (null) and the "" written for a null user.
        if (!TextUtils.isEmpty(json)) {
            userInfo = GsonUtil.buildGson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 获取定位信息
     *
     * @return
     */
    public static Location getLocation() {
        Location location = null;
        String json = get(LOCATION_INFO, null);
        if (!TextUtils.isEmpty(json)) {
            // The string stored under LOCATION_INFO is parsed as JSON into an
            // android.location.Location.
            location = GsonUtil.buildGson().fromJson(json, Location.class);
        }
        return location;
    }

    /**
     * ACCESS_TOKEN, EXPIRATION_TIME, USER_NAME, USER_INFO, CYCLE_DATA, LIFT_CATEGORY, JPUSH_ID and
     * SETTINGS_OPEN_NOTIFICATION carry no VERSION suffix, so a VERSION change leaves them
     * readable.
     */
    public static final String ACCESS_TOKEN = "access_token";

    public static final String EXPIRATION_TIME = "expiration_time";

    public static final String USER_NAME = "user_name";

    public static final String PUSH_FLAG = "pushFlag" + VERSION;

    public static final String CUSTOMER_CAMERA_FLAG = "customerCameraFlag" + VERSION;

    public static final String FACE_FLAG = "faceFlag" + VERSION;

    public static final String SHOW_PRIVACY_POLICY_PROTOCOL = "showPrivacyPolicy" + VERSION;

    //app设置开启消息推送的标识
    public static final String SETTINGS_OPEN_NOTIFICATION = "openNotification";

    public static final String SIGN_INFO = "signInfo" + VERSION;
    public static final String JPUSH_ID = "RegistrationID";

    public static final String CYCLE_DATA = "cycle_data";

    /**
     * 保存保养周期数据信息
     *
     * @param cycleMap
     */
    public static void saveCycleData(Map<String, String> cycleMap) {
        if (cycleMap != null && !cycleMap.isEmpty()) {
            String json = GsonUtil.buildGson().toJson(cycleMap);
            put(CYCLE_DATA, json);
        } else {
            put(CYCLE_DATA, "");
        }
    }

    /**
     * 获取保养周期数据信息
     *
     * @return
     */
    public static Map<String, String> getCycle() {
        Map<String, String> cycleMap = null;
        String json = get(CYCLE_DATA, null);
        if (!TextUtils.isEmpty(json)) {
            // Parsing with the raw Map.class gives Gson's own map type. Values saved as JSON
            // strings come back as Strings, but the cast to Map<String, String> is unchecked.
            cycleMap = GsonUtil.buildGson().fromJson(json, Map.class);
        }
        return cycleMap;
    }

    public static final String LIFT_CATEGORY = "lift_category";

    /**
     * 保存电梯型号数据
     *
     * @param cycleMap
     */
    public static void saveLiftCategory(Map<String, String> cycleMap) {
        if (cycleMap != null && !cycleMap.isEmpty()) {
            String json = GsonUtil.buildGson().toJson(cycleMap);
            put(LIFT_CATEGORY, json);
        } else {
            put(LIFT_CATEGORY, "");
        }
    }

    /**
     * 获取电梯型号数据
     *
     * @return
     */
    public static Map<String, String> getLiftCategory() {
        Map<String, String> cycleMap = null;
        String json = get(LIFT_CATEGORY, null);
        if (!TextUtils.isEmpty(json)) {
            cycleMap = GsonUtil.buildGson().fromJson(json, Map.class);
        }
        return cycleMap;
    }

    /**
     * 清除全部已保存的数据，除了用户名、省和城市
     */
    public static void clear() {
        SharedPreferences.Editor editor = getPref().edit();
        Map<String, ?> maps = getPref().getAll();
        for (Map.Entry<String, ?> entry : maps.entrySet()) {// 操作Map.Entry对象中的数据
            // Only USER_NAME, PROVINCE and CITY survive. LOGIN_CITY, the token and the user info
            // are all removed.
            if (!(entry.getKey().equals(USER_NAME) || entry.getKey().equals(PROVINCE) || entry.getKey().equals(CITY)))
                editor.remove(entry.getKey());
        }
        // Unlike the put methods, apply writes asynchronously, so the removals may not be on disk
        // when clear returns.
        editor.apply();
    }
}
