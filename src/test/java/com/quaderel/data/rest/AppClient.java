/*
 * Builds a Retrofit client for tests with the request chain the app's network providers assemble:
 * the auth-header interceptor, the error interceptor, and the session object from
 * AuthRepositoryProvider acting as both interceptor and authenticator. The storage argument is
 * shared by the header interceptor and the session, so a test and the client see one token store.
 */
package com.quaderel.data.rest;

import app.di.network.AuthRepositoryProvider;
import app.network.interceptor.AuthHeaderInterceptor;
import auth.AuthRepository;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;
import config.AuthConfig;
import errors.ErrorInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import storage.StorageRepositoryImpl;

/** Test helper: the REST client as the app's network providers build it, pointed at a base URL. */
public final class AppClient {

    private AppClient() {
    }

    public static Retrofit retrofit(String baseUrl, StorageRepositoryImpl storage) {
        // One Gson instance goes to both the session provider and the response converter, so both
        // parse JSON alike.
        Gson gson = new Gson();
        // Fixed ids; RestClientTest expects exactly these values in the DeviceId and AppId
        // headers.
        AuthHeaderInterceptor header = new AuthHeaderInterceptor(storage, new DeviceIdRestModel("device-1"), new AppIdRestModel("app-1"));
        ErrorInterceptor error = new ErrorInterceptor();
        // Each supplier hands the provider this method's own storage, header and error instances,
        // so the session it builds shares them.
        AuthRepository session = (AuthRepository) new AuthRepositoryProvider(new AuthConfig(baseUrl), () -> storage,
                OkHttpClient.Builder::new, () -> gson, HttpLoggingInterceptor::new, () -> header, () -> error, StethoInterceptor::new).get();
        // OkHttp runs application interceptors in the order added, so the app headers are set
        // before the error and session interceptors see the request; OkHttp also calls the session
        // as authenticator on a 401 answer.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(header).addInterceptor(error)
                .addInterceptor(session).authenticator(session).build();
        // The RxJava2 adapter lets API interfaces return Single, which the tests block on.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
