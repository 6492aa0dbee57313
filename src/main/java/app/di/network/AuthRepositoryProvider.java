package app.di.network;

import adapter.CallAdapterFactory;

import app.network.interceptor.AuthHeaderInterceptor;

import app.rest.TokenService;

import auth.AuthRepository;

import authorization.AuthorizationRepository;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import config.AuthConfig;

import converter.GsonConverter;

import errors.ErrorInterceptor;

import factory.FactoryProvider;

import http.RetrofitBuilder;

import java.util.Objects;

import observer.LoadingObserver;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import provider.ObjectProvider;

/**
 * Builds a new AuthRepository on each get(): every provider is resolved again and a fresh
 * OkHttpClient and Retrofit instance are built.
 */
public final class AuthRepositoryProvider implements FactoryProvider {
    public final ObjectProvider authorizationRepository;
    public final AuthConfig config;
    public final ObjectProvider errorInterceptor;
    public final ObjectProvider gson;
    public final ObjectProvider headerInterceptor;
    public final ObjectProvider httpLoggingInterceptor;
    public final ObjectProvider okHttpClientBuilder;
    public final ObjectProvider stethoInterceptor;

    public AuthRepositoryProvider(AuthConfig config, ObjectProvider authorizationRepository, ObjectProvider okHttpClientBuilder, ObjectProvider gson, ObjectProvider httpLoggingInterceptor, ObjectProvider headerInterceptor, ObjectProvider errorInterceptor, ObjectProvider stethoInterceptor) {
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
        // The interceptors below are added to this builder itself, not to a copy.
        OkHttpClient.Builder okHttpClientBuilder = (OkHttpClient.Builder) this.okHttpClientBuilder.get();
        Gson gson = (Gson) this.gson.get();
        // Resolved from its provider but not added to the client.
        HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.httpLoggingInterceptor.get();
        AuthHeaderInterceptor headerInterceptor = (AuthHeaderInterceptor) this.headerInterceptor.get();
        ErrorInterceptor errorInterceptor = (ErrorInterceptor) this.errorInterceptor.get();
        StethoInterceptor stethoInterceptor = (StethoInterceptor) this.stethoInterceptor.get();
        AuthConfig config = this.config;
        LoadingObserver loadingObserver = new LoadingObserver(19);
        // Application interceptors run in the order added, so the header interceptor sees a
        // request before the error interceptor does. Stetho is added as a network interceptor, so
        // it sees requests as sent on the wire.
        okHttpClientBuilder.addInterceptor(headerInterceptor).addInterceptor(errorInterceptor).addNetworkInterceptor(stethoInterceptor);
        OkHttpClient client = okHttpClientBuilder.build();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // config.baseUrl must hold a String at runtime, or this cast throws.
        retrofitBuilder.baseUrl((String) config.baseUrl);
        // Fails with "client == null" before the client is stored straight into the builder's
        // field.
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client = client;
        retrofitBuilder.addCallAdapterFactory(new CallAdapterFactory());
        retrofitBuilder.addConverterFactory(new GsonConverter(gson));
        Object tokenService = retrofitBuilder.build().create(TokenService.class);
        // The service is set on the observer before the observer goes into AuthRepository, so the
        // repository never receives one without a service.
        loadingObserver.service = (TokenService) tokenService;
        return new AuthRepository(loadingObserver, authorizationRepository);
    }
}
