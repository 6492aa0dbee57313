/*
 * Builds an AuthRepository on request as a dependency-injection factory. get() resolves each
 * injected provider and adds interceptors to the supplied OkHttp builder: the auth header and
 * error interceptors as application interceptors, and the Stetho interceptor as a network
 * interceptor. It then builds a Retrofit instance at the configured base URL, using RxJava2 call
 * adapters and Gson conversion. The resulting RestAuthApi service is wrapped in a
 * RestAuthApiManager and passed, together with the authorization repository, into a new
 * AuthRepository.
 */
package app.di.network;

import app.network.interceptor.AuthHeaderInterceptor;

import api.RestAuthApi;

import auth.AuthRepository;

import com.quaderel.data.rest.RestAuthApiManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import config.AuthConfig;

import errors.ErrorInterceptor;

import dagger.internal.Factory;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import repository.AuthorizationRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthRepositoryProvider implements Factory {
    public final Provider authorizationRepository;
    public final AuthConfig config;
    public final Provider errorInterceptor;
    public final Provider gson;
    public final Provider headerInterceptor;
    public final Provider httpLoggingInterceptor;
    public final Provider okHttpClientBuilder;
    public final Provider stethoInterceptor;

    /**
     * The config is stored as a plain value, while every other dependency is kept as a Provider
     * and is only resolved when get() runs.
     */
    public AuthRepositoryProvider(AuthConfig config, Provider authorizationRepository, Provider okHttpClientBuilder, Provider gson, Provider httpLoggingInterceptor, Provider headerInterceptor, Provider errorInterceptor, Provider stethoInterceptor) {
        this.config = config;
        this.authorizationRepository = authorizationRepository;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.gson = gson;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
        this.headerInterceptor = headerInterceptor;
        this.errorInterceptor = errorInterceptor;
        this.stethoInterceptor = stethoInterceptor;
    }

    @Override
    public final Object get() {
        AuthorizationRepository authorizationRepository = (AuthorizationRepository) this.authorizationRepository.get();
        OkHttpClient.Builder okHttpClientBuilder = (OkHttpClient.Builder) this.okHttpClientBuilder.get();
        Gson gson = (Gson) this.gson.get();
        // Resolved from its provider but not added to the client.
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.httpLoggingInterceptor.get();
        AuthHeaderInterceptor headerInterceptor = (AuthHeaderInterceptor) this.headerInterceptor.get();
        ErrorInterceptor errorInterceptor = (ErrorInterceptor) this.errorInterceptor.get();
        StethoInterceptor stethoInterceptor = (StethoInterceptor) this.stethoInterceptor.get();
        AuthConfig config = this.config;
        // OkHttp runs application interceptors in the order they were added, so the header
        // interceptor handles each request before the error interceptor. The Stetho network
        // interceptor sees the request as it goes over the wire, after both of them.
        okHttpClientBuilder.addInterceptor(headerInterceptor).addInterceptor(errorInterceptor).addNetworkInterceptor(stethoInterceptor);
        OkHttpClient client = okHttpClientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/', so the configured value must
        // meet that rule or build() fails here.
        retrofitBuilder.baseUrl((String) config.baseUrl);
        // Fails fast with the message "client == null" before the client is handed to Retrofit.
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        // Retrofit returns a runtime proxy that implements RestAuthApi; it is held as Object and
        // cast when it is wrapped below.
        Object tokenService = retrofitBuilder.build().create(RestAuthApi.class);
        // The service is wrapped before it goes into AuthRepository, so the repository never
        // receives a manager without a service; its refresh calls go through this client, which
        // does not hold the AuthRepository itself.
        RestAuthApiManager tokenManager = new RestAuthApiManager((RestAuthApi) tokenService);
        // Each call builds its own client, Retrofit instance and manager, so two calls give two
        // independent AuthRepository objects.
        return new AuthRepository(tokenManager, authorizationRepository);
    }
}
