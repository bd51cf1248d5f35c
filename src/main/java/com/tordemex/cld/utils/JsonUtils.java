/*
 * Parses JSON through one shared Gson instance into typed objects and reads a single value of a
 * JSON object as text. Both methods return null when the input is not valid JSON.
 */
package com.tordemex.cld.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 解析工具
 */
public class JsonUtils {
    private static Gson gson = new Gson();

    /**
     * 把 json 字符串解析为对象；解析失败返回 null
     */
    public static <T> T parseJsonStrToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取出 json 中 key 对应的值（对象或数组时为其 json 字符串）；json 不合法时返回 null
     */
    public static String getJsonSubStringByKey(String json, String key) {
        try {
            // optString gives an empty string, not null, for a missing key, so null here means
            // only malformed json.
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
