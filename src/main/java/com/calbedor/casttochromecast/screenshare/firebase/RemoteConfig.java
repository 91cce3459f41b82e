package com.calbedor.casttochromecast.screenshare.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static reads of Remote Config values (activated, else the XML defaults). The two-argument forms
 * read one field of a JSON object stored under the key. Strings are never null: a missing key,
 * missing field or malformed JSON gives "", 0 or false.
 */
public class RemoteConfig {

    /**
     * Static access only.
     */
    private RemoteConfig() {
    }

    public static String getString(String key) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        // Keeps the rule that strings handed out are never null.
        return value == null ? "" : value;
    }

    public static long getLong(String key) {
        // A missing or non-numeric value gives 0.
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public static String getString(String key, String field) {
        JSONObject json = getJson(key);
        // isNull is checked first because optString returns the text "null" for a JSON null.
        return json.isNull(field) ? "" : json.optString(field, "");
    }

    public static long getLong(String key, String field) {
        return getJson(key).optLong(field, 0L);
    }

    public static boolean getBoolean(String key, String field) {
        return getJson(key).optBoolean(field, false);
    }

    private static JSONObject getJson(String key) {
        try {
            // "" is not valid JSON, so a missing key lands in the catch and yields an empty
            // object.
            return new JSONObject(getString(key));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
