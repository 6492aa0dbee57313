package app.di.factory;

import android.content.Context;

import app.di.network.ListPaginationConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import navmenu.BottomNavHolder;

/**
 * Provides the main screen module's object of the given kind from one dependency: 2 the bottom
 * navigation's holder (from the context).
 */
public final class SingleDependencyModuleFactory implements Factory<Object> {
    public final ListPaginationConfig module;
    public final Provider source;
    public final int kind;

    public SingleDependencyModuleFactory(ListPaginationConfig module, Provider source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return new BottomNavHolder((Context) source.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
