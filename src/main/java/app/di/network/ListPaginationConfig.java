package app.di.network;

import dagger.Module;

/**
 * The Dagger module of the main screen's injector (MainActivityInjectorFactory builds it once, with
 * the tag 12): its side menu, bottom bar and navigation manager (ModuleFactory,
 * SingleDependencyModuleFactory, ThreeDependencyModuleFactory).
 */
@Module
public final class ListPaginationConfig {
    public final int tag;

    public ListPaginationConfig(int tag) {
        this.tag = tag;
    }
}
