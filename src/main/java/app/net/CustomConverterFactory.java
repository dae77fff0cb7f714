/*
 * Bridges Retrofit and Gson. create builds the Gson instance, optionally writing null fields.
 * Retrofit then asks this factory, per declared type, for a request or response converter. Each
 * converter wraps the Gson TypeAdapter for that type: request converters write JSON tagged as
 * UTF-8 application/json, and response converters read the body's character stream and then close
 * it.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter: request bodies go out as JSON, response bodies are parsed as JSON into the
 * declared type.
 */
public class CustomConverterFactory extends Converter.Factory {
    /**
     * Sent as the Content-Type of every request body this factory creates.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final Gson gson;

    public CustomConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * @param serializeNulls true writes null fields into the request JSON, false leaves them out
     */
    public static CustomConverterFactory create(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return new CustomConverterFactory(builder.create());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit builds the converter, and is reused for
        // every call of that method.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> RequestBody.create(toJson(adapter, value), JSON);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            try {
                // If the JSON is malformed, fromJson throws to the caller, but the finally block
                // still closes the body.
                return adapter.fromJson(body.charStream());
            } finally {
                body.close();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> String toJson(TypeAdapter<T> adapter, Object value) {
        // This is an unchecked cast. Retrofit passes a value of the declared parameter type, which
        // is the type the adapter was built for.
        return adapter.toJson((T) value);
    }
}
