/*
 * Converts objects to JSON text and back through one shared Gson instance. parseJson catches
 * syntax errors and returns null in their place, so callers check for null rather than catching an
 * exception.
 */
package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * null when the text is not JSON of that shape.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
