package com.quaderel.domain.eventcontent;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import component.CheckIfComponentDataIsLoadedUseCase;
import exhibitors.ExhibitorsRepository;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import repositories.ResourcesRepository;
import repository.PhotoBoothRepository;
import storage.PartnersDataSource;
import venues.VenuesRepository;

/**
 * Base of the event content use-case tests: the storage test set-up, with the use cases' IO and
 * main-thread schedulers run in place so that their results can be read at once.
 */
public abstract class EventContentUseCaseTest extends StorageTestSupport {

    protected final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();

    @Before
    public void runSchedulersInPlace() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    protected static ComponentDomainModel component(int id, int eventId, String type) {
        return new ComponentDomainModel(id, eventId, type, type, 1.0, false, true, null, "comp-" + id,
                new ComponentIconDomainModel(id, ""));
    }

    /** The loaded-data check as the DI graph builds it, over the given repositories of this part (the others not asked here). */
    protected CheckIfComponentDataIsLoadedUseCase loadedCheck(PartnersDataSource partners, ResourcesRepository resources,
            VenuesRepository venues, PhotoBoothRepository photoBooth, ExhibitorsRepository exhibitors) {
        return new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, null, null, null, null, photoBooth, null,
                partners, resources, exhibitors, venues, null, null, null);
    }
}
