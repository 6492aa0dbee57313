package providers;

import com.google.gson.Gson;

import config.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Retrofit of LinkedIn's access-token API at the module's LinkedIn base URL: a plain
 * client (none of the app API's headers or session), which ServiceFactory kind 3 turns into the
 * LinkedIn manager.
 */
public final class SocketClientFactory implements Factory<Object> {
    public final AuthConfig module;
    public final Provider okHttpClientBuilder;
    public final Provider gson;

    public SocketClientFactory(AuthConfig module, Provider okHttpClientBuilder, Provider gson) {
        this.module = module;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.gson = gson;
    }

    @Override
    public Object get() {
        // A fresh builder: the shared one carries the app API's interceptors.
        return new Retrofit.Builder()
                .baseUrl(module.linkedInBaseUrl)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create((Gson) gson.get()))
                .build();
    }
}
