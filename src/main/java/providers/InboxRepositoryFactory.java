/*
 * Builds a new inbox storage on each get from eight raw providers, read in order p0 to p7. They
 * are cast to the database, three inbox DAOs, the app database, the REST manager and the user and
 * storage repositories. The constructor only records the providers and the kind, and any kind
 * other than 0 or 1 throws when get is called.
 */
package providers;

import com.quaderel.data.rest.RestApiManager;
import app.di.module.ModuleDatabase;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.dao.inbox.InboxThreadDao;
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.storage.inbox.InboxStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import map.AppDatabase;
import repository.StorageRepository;
import repository.UserRepository;

/**
 * Provides the inbox storage (threads, messages and their users, over the Room database and the REST
 * manager): kind 1 the inbox's, kind 0 the thread screen's, over the same eight inputs.
 */
public final class InboxRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    /**
     * Each pN holds the input at position N. The casts in get are the only type check, so a
     * provider yielding another type fails with ClassCastException when the storage is built.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final int kind;

    public InboxRepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, Provider p5, Provider p6, Provider p7, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the providers are called p0 through p7 in turn
        // on every call. A null provider throws NullPointerException at its turn.
        switch (kind) {
            case 0:
                return new InboxStorage(
                        (RoomDB) p0.get(),
                        (InboxThreadDao) p1.get(),
                        (InboxMessageDao) p2.get(),
                        (InboxThreadUserJoinDao) p3.get(),
                        (AppDatabase) p4.get(),
                        (RestApiManager) p5.get(),
                        (UserRepository) p6.get(),
                        (StorageRepository) p7.get());
            case 1:
                return new InboxStorage(
                        (RoomDB) p0.get(),
                        (InboxThreadDao) p1.get(),
                        (InboxMessageDao) p2.get(),
                        (InboxThreadUserJoinDao) p3.get(),
                        (AppDatabase) p4.get(),
                        (RestApiManager) p5.get(),
                        (UserRepository) p6.get(),
                        (StorageRepository) p7.get());
            default:
                // A kind other than 0 or 1 is only caught here, with the kind as the error's
                // message; for example, kind 2 gives "2".
                throw new AssertionError(kind);
        }
    }
}
