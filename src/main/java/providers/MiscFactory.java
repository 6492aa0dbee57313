package providers;

import android.app.ActivityManager;
import android.content.Context;

import androidx.collection.LruCache;

import app.di.module.ModuleDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides, by kind: 1 the activity manager of the context; 0 the in-memory cache the camera and the
 * photo screens hand pictures over in ("camera_result"), one entry per megabyte of the app's
 * memory class over 8.
 */
public final class MiscFactory implements Factory<Object> {
    public final ModuleDatabase module;
    public final Provider source;
    public final int kind;

    public MiscFactory(ModuleDatabase module, Provider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LruCache<String, Object>(Math.max(1, ((ActivityManager) source.get()).getMemoryClass() / 8));
            case 1:
                return ((Context) source.get()).getSystemService(Context.ACTIVITY_SERVICE);
            default:
                throw new AssertionError(kind);
        }
    }
}
