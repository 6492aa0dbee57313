package com.quaderel.domain.people;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.StorageTestSupport;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the people tests (profiles, friends, inbox, meetings, booking): the backend stand-in,
 * the signed-in REST client, a Room database that runs its queries on the calling thread, and the
 * use cases' schedulers and LiveData's executors run in place.
 */
public abstract class PeopleTestSupport extends StorageTestSupport {

    protected final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();

    @Before
    public void runInPlace() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        db.close();
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries()
                .setQueryExecutor(Runnable::run).setTransactionExecutor(Runnable::run).build();
    }

    @After
    public void resetInPlace() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The value of a LiveData once it is observed. */
    protected static <T> T valueOf(LiveData<T> liveData) {
        liveData.observeForever(value -> { });
        return liveData.getValue();
    }
}
