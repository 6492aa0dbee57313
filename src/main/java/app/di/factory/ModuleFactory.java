package app.di.factory;

import app.di.network.ListPaginationConfig;

import com.quaderel.app.menu.SideNavigationManager2;

import dagger.internal.Factory;

/**
 * Provides the main screen module's object of the given kind that needs no dependency: 3 the side
 * menu's view holder.
 */
public final class ModuleFactory implements Factory<Object> {
    public final ListPaginationConfig module;
    public final int kind;

    public ModuleFactory(ListPaginationConfig module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 3:
                return new SideNavigationManager2();
            default:
                throw new AssertionError(kind);
        }
    }
}
