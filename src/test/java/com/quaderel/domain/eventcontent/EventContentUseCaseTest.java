package com.quaderel.domain.eventcontent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import java.util.ArrayList;
import java.util.List;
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
import java.util.function.Predicate;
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

    /** The live data's value once the work under way (Room's observers run on their own threads) has posted it. */
    protected static <T> T awaitValue(LiveData<T> liveData) {
        return awaitValue(liveData, value -> true);
    }

    /** The live data's first value that [wanted] accepts (Room tells its observers on its own thread). */
    protected static <T> T awaitValue(LiveData<T> liveData, Predicate<T> wanted) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (liveData.getValue() != null && wanted.test(liveData.getValue())) {
                return liveData.getValue();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no value was posted");
    }

    /**
     * The items a paged source of the factory gives, read at once; a source that Room invalidates
     * while it is read (a write just committed) is read again.
     */
    protected static <T> List<T> pagedItems(DataSource.Factory<Integer, T> factory) {
        for (int attempt = 0; attempt < 50; attempt++) {
            PagedList<T> list = new PagedList.Builder<>(factory.create(),
                    new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build())
                    .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
            if (!list.isDetached()) {
                return new ArrayList<>(list);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the paged source stayed invalid");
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
