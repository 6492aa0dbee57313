package providers;

import auth.AuthRepository;

import com.google.gson.Gson;

import config.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Retrofit of the app's REST API at the module's base URL. Its client is the shared
 * builder as AuthRepositoryProvider leaves it (header, error and Stetho interceptors) plus the
 * session piece, which adds the stored token to every request and refreshes it once on a 401.
 * AuthClientFactory builds the auth API's Retrofit the same way.
 */
public final class ApiClientFactory implements Factory<Object> {
    public final AuthConfig module;
    public final Provider okHttpClientBuilder;
    public final Provider gson;
    public final Provider httpLoggingInterceptor;
    public final Provider headerInterceptor;
    public final Provider errorInterceptor;
    public final Provider stethoInterceptor;
    public final Provider authRepository;

    public ApiClientFactory(AuthConfig module, Provider okHttpClientBuilder, Provider gson, Provider httpLoggingInterceptor,
            Provider headerInterceptor, Provider errorInterceptor, Provider stethoInterceptor, Provider authRepository) {
        this.module = module;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.gson = gson;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        this.headerInterceptor = headerInterceptor;
        this.errorInterceptor = errorInterceptor;
        this.stethoInterceptor = stethoInterceptor;
        this.authRepository = authRepository;
    }

    @Override
    public Object get() {
        return build(module, okHttpClientBuilder, gson, authRepository);
    }

    static Retrofit build(AuthConfig module, Provider okHttpClientBuilder, Provider gson, Provider authRepository) {
        // The session piece first: building it puts the header, error and Stetho interceptors on
        // the shared builder, which the copy below then carries.
        AuthRepository session = (AuthRepository) authRepository.get();
        OkHttpClient client = ((OkHttpClient.Builder) okHttpClientBuilder.get()).build().newBuilder()
                .addInterceptor(session)
                .authenticator(session)
                .build();
        return new Retrofit.Builder()
                .baseUrl(module.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create((Gson) gson.get()))
                .build();
    }
}
