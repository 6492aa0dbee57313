/*
 * Builds one of the event and contact storages on demand from six raw providers and a kind fixed
 * at construction. The constructor only stores its arguments. All work happens in get, which calls
 * the providers the chosen kind needs, casts each result to the type its constructor wants, and
 * returns a new storage on every call. Kinds 0 to 3 are accepted, and any other kind is detected
 * only when get runs.
 */
package providers;

import agenda.CalendarEventDao;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;
import agendaitem.UnavailabilityQueryDao;
import androidx.room.RoomDatabase;
import app.di.module.ModuleDatabase;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.friend.FriendDaoBase;
import com.quaderel.data.database.dao.friend.FriendRequestDao;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.events.UnavailabilityStorage;
import com.quaderel.data.storage.exhibitors.ExhibitorsStorage;
import com.quaderel.data.storage.friends.FriendsStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import map.AppDatabase;
import quiz.QuizAnswerDao;
import remote.RemoteDataSource;
import repository.StorageRepository;
import speaker.SpeakerSessionDao;
import ticket.TicketDao;

/**
 * Provides a repository (a storage over the Room database and the REST manager), picked by kind,
 * from the six inputs AppComponent passes; a storage that takes them in another order gets them in
 * its own, and inputs it does not take are left unread (build/names-mapping.md, "## di").
 */
public final class ExtendedRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    /**
     * The providers are raw, so nothing ties a position to a type until get casts it. A provider
     * that yields the wrong type fails there with a ClassCastException. The same position also
     * means a different type per kind: p0 is the REST manager for kind 0 but the database for kind
     * 1.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final int kind;

    public ExtendedRepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, Provider p5, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Java evaluates constructor arguments left to right, so each branch calls its providers'
        // get in the order listed. Every call to this method asks them afresh.
        switch (kind) {
            case 0:
                return new ExhibitorsStorage(
                        (RestApiManager) p0.get(),
                        (RoomDB) p1.get(),
                        (TicketDao) p2.get(),
                        (CalendarEventDao) p3.get(),
                        (QuizAnswerDao) p4.get(),
                        (SpeakerSessionDao) p5.get());
            case 1:
                return new UnavailabilityStorage(
                        (RoomDB) p0.get(),
                        (RemoteDataSource) p1.get(),
                        (AgendaNoteDao) p2.get(),
                        (AgendaItemDao) p3.get(),
                        (UnavailabilityQueryDao) p4.get(),
                        (StorageRepository) p5.get());
            // the contacts (the friend screens' FriendsLiveDataProvider): the friends storage over the same inputs
            case 2:
                return new FriendsStorage(
                        (RoomDatabase) p0.get(),
                        (FriendDaoBase) p1.get(),
                        (AppDatabase) p2.get(),
                        (FriendRequestDao) p3.get(),
                        (RestApiManager) p4.get());
            case 3:
                return new FriendsStorage(
                        (RoomDatabase) p0.get(),
                        (FriendDaoBase) p1.get(),
                        (AppDatabase) p2.get(),
                        (FriendRequestDao) p3.get(),
                        (RestApiManager) p4.get());
            default:
                // An out-of-range kind surfaces here, at the first get, not at construction.
                // AssertionError(int) turns the kind into its message, so kind 4 fails with
                // message "4".
                throw new AssertionError(kind);
        }
    }
}
