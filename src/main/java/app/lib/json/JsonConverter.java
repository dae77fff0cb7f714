package app.lib.json;

import com.google.gson.Gson;

/**
 * Gson wrapper: fromJson on an instance, toJson as a static call.
 */
public class JsonConverter {

    public static final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
