package com.welvavan.framework.base.json;

import com.google.gson.Gson;

/**
 * JSON to and from model objects; JSON keys are the models' field names.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * Throws an unchecked exception when the text is not JSON of that shape.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
