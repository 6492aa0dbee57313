/*
 * Builds one of seven storages, chosen by a kind fixed at construction, from up to five raw
 * providers. The constructor only records them, and get does all the work, returning a new object
 * on each call. Every branch calls its providers in the order its constructor's arguments list
 * them and casts each result, so only the branch sets which positions a kind uses and their types.
 * A kind outside 0 to 6 throws AssertionError when get runs.
 */
package providers;

import agendaitem.AgendaComponentDao;
import agendaitem.AgendaItemDao;
import agendaitem.AgendaNoteDao;
import androidx.room.RoomDatabase;
import app.checkin.database.CheckInAgendaTicketDao;
import app.checkin.database.CheckInEventTicketDao;
import app.checkin.database.ExhibitorContactDao;
import app.di.module.ModuleDatabase;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.attendee.AttendeeStorage;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.data.storage.melrovio.EventCouponStorage;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.data.storage.users.UserStorage;
import dagger.internal.Factory;
import data.database.leadscan.LeadScanConverter;
import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.EventCouponCategoryExhibitorJoinDaoImpl;
import db.eventcoupon.PhotoTagDao;
import javax.inject.Provider;
import map.AppDatabase;
import product.ProductCategoryDao;
import product.ProductDao;
import product.ProductOrderDao;
import remote.RemoteDataSource;
import repository.StorageRepository;
import speaker.SpeakerDao;

/**
 * Provides a repository (a storage over the Room database and the REST manager), picked by kind,
 * from the five inputs AppComponent passes; a storage that takes them in another order gets them in
 * its own, and inputs it does not take are left unread (build/names-mapping.md, "## di").
 */
public final class MediumRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    /**
     * The type expected at a position changes with kind. p0 is a RoomDB for kinds 0, 1, 4 and 5, a
     * RoomDatabase for kind 3 and an AppDatabase for kind 6, so each instance's providers have to
     * match its own kind.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final int kind;

    public MediumRepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new CheckInStorage(
                        (RoomDB) p0.get(),
                        (RemoteDataSource) p1.get(),
                        (CheckInEventTicketDao) p2.get(),
                        (CheckInAgendaTicketDao) p3.get(),
                        (ExhibitorContactDao) p4.get());
            case 1:
                // Providers are called left to right as p0, p3, p4, p2, p1, so the remote data
                // source comes last though it sits at position 1.
                return new EventCouponStorage(
                        (RoomDB) p0.get(),
                        (EventCouponCategoryDaoImpl) p3.get(),
                        (EventCouponCategoryExhibitorJoinDaoImpl) p4.get(),
                        (PhotoTagDao) p2.get(),
                        (RemoteDataSource) p1.get());
            // the lead scans' DAO and the REST manager; the other two DAOs are the form tables it reads through the first
            case 2:
                // Only p2 and then p1 are called, giving the converter from position 2 and the
                // REST manager from position 1.
                return new LeadScanStorage((LeadScanConverter) p2.get(), (RestApiManager) p1.get());
            case 3:
                return new AttendeeStorage(
                        (RoomDatabase) p0.get(),
                        (SpeakerDao) p1.get(),
                        (AppDatabase) p2.get(),
                        (RestApiManager) p3.get());
            case 4:
                return new EventsStorage(
                        (RoomDB) p0.get(),
                        (AgendaItemDao) p1.get(),
                        (AgendaComponentDao) p2.get(),
                        (AgendaNoteDao) p3.get(),
                        (RemoteDataSource) p4.get());
            case 5:
                // Call order is p0, p2, p4, p3, p1: the product DAO at 2, the category DAO at 4,
                // the order DAO at 3 and the remote data source at 1.
                return new PartnersStorage(
                        (RoomDB) p0.get(),
                        (ProductDao) p2.get(),
                        (ProductCategoryDao) p4.get(),
                        (ProductOrderDao) p3.get(),
                        (RemoteDataSource) p1.get());
            case 6:
                // Only three positions are read, p2, p3 and p0 in that order, so the REST manager
                // is fetched before the app database.
                return new UserStorage((RestApiManager) p2.get(), (StorageRepository) p3.get(), (AppDatabase) p0.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
