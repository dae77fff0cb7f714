package app.net;

import i.c0;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds one Retrofit instance for the process. Every service created here shares the same client,
 * interceptors, converter and base URL.
 */
public class ApiClient {
    public static ApiClient instance;
    public final Retrofit retrofit;

    public ApiClient() {
        c0.a builder = new c0.a();
        builder.d(15L, TimeUnit.SECONDS);
        builder.O(60L, TimeUnit.SECONDS);
        builder.R(60L, TimeUnit.SECONDS);
        builder.a(HttpInterceptors.encryptionInterceptor());
        builder.a(HttpInterceptors.loggingInterceptor());
        c0 client = builder.c();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(CustomConverterFactory.create(false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the first check from each constructing a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new proxy backed by the shared Retrofit and client.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
