/*
 * Builds one shared Retrofit client on top of OkHttp, with fixed connect, read and write timeouts
 * and a base URL read from a system property with a fallback. Every request passes first through
 * an encrypting interceptor and then a logger. Callers reach the client through getInstance and
 * turn service interfaces into implementations with createService.
 */
package app.net;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    public static ApiClient instance;
    public final Retrofit retrofit;

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added, so the logger sees the request
        // only after encryption has rewritten it.
        builder.addInterceptor(HttpInterceptors.encryptionInterceptor());
        builder.addInterceptor(HttpInterceptors.loggingInterceptor());
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gaokao.baseUrl", "https://service.example"))
                .addConverterFactory(CustomConverterFactory.create(false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
