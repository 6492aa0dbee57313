/*
 * Creates a new navigation manager from three providers when kind is 1 and throws for any other
 * kind. All three providers are read only inside get, once per call.
 */
package app.di.factory;

import app.di.network.ListPaginationConfig;

import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.menu.SideNavigationManager2;

import dagger.internal.Factory;

import javax.inject.Provider;

import navmenu.BottomNavHolder;

import storage.StorageRepositoryImpl;

/**
 * Provides the main screen module's object of the given kind from three dependencies: 1 the
 * navigation manager (bottom bar, side menu, stored preferences).
 */
public final class ThreeDependencyModuleFactory implements Factory<Object> {
    public final ListPaginationConfig module;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public ThreeDependencyModuleFactory(ListPaginationConfig module, Provider first, Provider second, Provider third, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                // The argument order is fixed. first must yield a BottomNavHolder, second a
                // SideNavigationManager2 and third a StorageRepositoryImpl, or the cast throws
                // ClassCastException.
                return new SideNavigationManager((BottomNavHolder) first.get(), (SideNavigationManager2) second.get(),
                        (StorageRepositoryImpl) third.get());
            default:
                // For example, kind 2 reaches this line and throws, with the kind carried in the
                // error.
                throw new AssertionError(kind);
        }
    }
}
