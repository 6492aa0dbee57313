package providers;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.quaderel.data.rest.model.AppIdRestModel;

import config.AuthConfig;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the network module's plain objects, picked by kind: 0 the app's id (AppId header),
 * 1 the Gson of the REST clients and the view models that read JSON, 2 the logging interceptor,
 * 3 the Stetho network interceptor.
 */
public final class HttpFactory implements Factory<Object> {
    public final AuthConfig module;
    public final int kind;

    public HttpFactory(AuthConfig module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new AppIdRestModel(module.appId);
            case 1:
                return new Gson();
            case 2:
                return new HttpLoggingInterceptor();
            case 3:
                return new StethoInterceptor();
            default:
                throw new AssertionError(kind);
        }
    }
}
