package providers;

import android.content.Context;
import android.provider.Settings;

import api.RestAuthApi;
import api.RestLinkedInApi;

import app.rest.EventApi;

import com.quaderel.data.rest.LinkedInManager;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import config.AuthConfig;

import dagger.internal.Factory;

import errors.ErrorInterceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;

import storage.StorageRepositoryImpl;

/**
 * Provides the network module's services, picked by kind, each built from the one object its
 * provider yields: 0 the auth API manager (auth Retrofit), 1 this device's id (context),
 * 2 the error interceptor, 3 the LinkedIn manager (LinkedIn Retrofit), 4 and 5 the REST manager
 * the storages (RemoteDataSource) and the use cases (RestDomainRepository) call (event API),
 * 6 the event API (app API Retrofit).
 */
public final class ServiceFactory implements Factory<Object> {
    public final AuthConfig module;
    public final Provider source;
    public final int kind;

    public ServiceFactory(AuthConfig module, Provider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new RestAuthApiManager(((Retrofit) source.get()).create(RestAuthApi.class));
            case 1: {
                Context context = (Context) source.get();
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                return new DeviceIdRestModel(id != null ? id : "");
            }
            case 2:
                // Its provider's object (over the context) is not needed: the interceptor reads
                // only the responses.
                return new ErrorInterceptor();
            case 3:
                return new LinkedInManager(((Retrofit) source.get()).create(RestLinkedInApi.class));
            case 4:
            case 5:
                // The manager reads the current event from the stored preferences (the same file
                // every StorageRepositoryImpl reads).
                return new RestApiManager((EventApi) source.get(), new StorageRepositoryImpl(module.context));
            case 6:
                return ((Retrofit) source.get()).create(EventApi.class);
            default:
                throw new AssertionError(kind);
        }
    }
}
