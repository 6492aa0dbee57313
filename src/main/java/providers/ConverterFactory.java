package providers;

import config.AuthConfig;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttp client builder the app's REST clients start from (AppComponent scopes it,
 * so the clients share it: AuthRepositoryProvider adds the header, error and Stetho interceptors to
 * it, the API and auth clients copy it).
 */
public final class ConverterFactory implements Factory<Object> {
    public final AuthConfig module;

    public ConverterFactory(AuthConfig module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }
}
