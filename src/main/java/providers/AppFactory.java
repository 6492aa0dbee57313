package providers;

import analytics.AnalyticsModule;

import dagger.internal.Factory;

import facadeimpl.SchedulersFacadeImpl;

import repository.CommonDataRepository;

/**
 * Provides, by kind: 0 the schedulers facade of the use cases, 1 the LinkedIn sign-in's; 2 the
 * shared reference data the countries use case holds (no member of it is called yet).
 */
public final class AppFactory implements Factory<Object> {
    public final AnalyticsModule module;
    public final int kind;

    public AppFactory(AnalyticsModule module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            case 1:
                return new SchedulersFacadeImpl();
            case 2:
                return new CommonDataRepository() {
                };
            default:
                throw new AssertionError(kind);
        }
    }
}
