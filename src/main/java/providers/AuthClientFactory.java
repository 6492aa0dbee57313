/*
 * Dagger factory for the auth API's Retrofit. get hands its module, builder, Gson and session
 * providers to ApiClientFactory.build, so it shares that method's base URL, converter and call
 * adapter.
 */
package providers;

import config.AuthConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the Retrofit of the auth API (sign-in, registration, consents, password, account): the
 * same client as ApiClientFactory's, its own instance.
 */
public final class AuthClientFactory implements Factory<Object> {
    public final AuthConfig module;
    public final Provider okHttpClientBuilder;
    public final Provider gson;
    public final Provider httpLoggingInterceptor;
    public final Provider headerInterceptor;
    public final Provider errorInterceptor;
    public final Provider stethoInterceptor;
    public final Provider authRepository;

    public AuthClientFactory(AuthConfig module, Provider okHttpClientBuilder, Provider gson, Provider httpLoggingInterceptor,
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
        // Nothing is cached here. Each get reads the session and builder providers again, copies
        // the shared builder into a new client and returns a new Retrofit.
        return ApiClientFactory.build(module, okHttpClientBuilder, gson, authRepository);
    }
}
