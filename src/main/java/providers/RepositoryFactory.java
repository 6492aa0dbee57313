/*
 * Builds one of fifteen objects, mostly storages, chosen by a kind fixed at construction, from
 * four raw providers whose types are checked only by the casts in get. Each call to get constructs
 * a new object and calls the needed providers again, left to right in argument order. Some kinds
 * also build helpers inline, such as a new cache or mapper per call, or use the shared IO
 * scheduler. Kind 11 reads no provider at all, and a kind outside 0 to 14 throws AssertionError
 * from get.
 */
package providers;

import activity.ActivityDao;
import agendaitem.AgendaComponentDao;
import android.content.Context;
import androidx.room.RoomDatabase;
import app.checkin.database.ExhibitorFavoriteDao;
import app.database.insert.ProfileDao;
import app.database.insert.SettingsDao;
import app.di.module.ModuleDatabase;
import cache.EventBadgeCache;
import com.quaderel.app.services.printer.PrinterService;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.notification.NotificationDao;
import com.quaderel.data.database.dao.privario.PrivaRioPhotoDao;
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter;
import com.quaderel.data.database.dao.session.BrileTiaWriter;
import com.quaderel.data.database.dao.socialmedia.SocialMediaCommentDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage;
import com.quaderel.data.storage.booking.BookingStorage;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import com.quaderel.data.storage.notifications.NotificationsStorage;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import com.quaderel.data.storage.venues.VenuesStorage;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import dagger.internal.Factory;
import eventsession.EventSessionMapper;
import eventsession.SessionConverter;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;
import mapper.NotificationMapper;
import notificationprovider.NotificationLiveDataProvider;
import preferences.PrinterSharedPreferencesRepository;
import quizapp.QuizAppDao;
import quizapp.QuizAppResultDao;
import remote.RemoteDataSource;
import repository.StorageRepository;
import resource.ResourceDao;
import resource.ResourceTypeConverter;
import restdomain.RestDomainRepository;
import social.OpenLinkUseCase;

/**
 * Provides a repository (a storage over the Room database and the REST manager), picked by kind.
 * The four providers are the inputs AppComponent passes, in its order; a storage that takes them
 * in another order gets them in its own, and inputs a storage does not take are left unread
 * (build/names-mapping.md, "## di").
 */
public final class RepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    /**
     * p0 is the database in most kinds, but it is the REST manager for kinds 0, 4 and 5, the
     * session mapper for kind 13 and a Context for kind 14. An instance's four providers must
     * therefore match the kind it was built with.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final int kind;

    public RepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new JalveTecStorage(
                        (RestApiManager) p0.get(),
                        (RoomDB) p1.get(),
                        (SettingsDao) p2.get(),
                        (ProfileDao) p3.get());
            // banners: EventsStorage reads them through the database's scheduleDao (input 2)
            case 1:
                // p0 is called three times here: once for the database argument and once before
                // each of getAgendaItemDao and getAgendaNoteDao. Those two DAOs therefore come
                // from the database object rather than from a provider.
                return new EventsStorage(
                        (RoomDB) p0.get(),
                        ((RoomDB) p0.get()).getAgendaItemDao(),
                        (AgendaComponentDao) p3.get(),
                        ((RoomDB) p0.get()).getAgendaNoteDao(),
                        (RemoteDataSource) p1.get());
            case 2:
                return new BookingStorage(
                        (RoomDB) p0.get(),
                        (RemoteDataSource) p1.get(),
                        (RestDomainRepository) p2.get(),
                        (ActivityDao) p3.get());
            // input 3 (the printer preferences) is not what the storage holds
            case 3:
                // A new EventBadgeCache is made on every get, so each storage built holds its own
                // cache. The call order is p0, p2, p1.
                return new EventBadgeStorage(
                        (RoomDB) p0.get(),
                        (ExhibitorFavoriteDao) p2.get(),
                        (RemoteDataSource) p1.get(),
                        new EventBadgeCache());
            case 4:
                // Arguments run p1 before p0, so the database provider is called before the REST
                // manager's. Kind 5 below follows the same p1, p0 order and then takes p3 before
                // p2.
                return new ResourcesStorage(
                        (RoomDatabase) p1.get(),
                        (RestApiManager) p0.get(),
                        (ResourceDao) p2.get(),
                        (ResourceTypeConverter) p3.get());
            case 5:
                return new VenuesStorage(
                        (RoomDatabase) p1.get(),
                        (RestApiManager) p0.get(),
                        (QuizAppDao) p3.get(),
                        (QuizAppResultDao) p2.get());
            case 6:
                return new AgendaBrileTiaStorage(
                        (RoomDB) p0.get(),
                        (RemoteDataSource) p1.get(),
                        (BrileTiaWriter) p2.get(),
                        (AgendaBrileTiaResponseWriter) p3.get());
            // the notifications screen's paged lists, over the notifications storage's inputs
            case 7:
                // Each call creates its own NotificationMapper. The providers are read as p0, p1,
                // p3, and kind 8 reads the same positions in the same order.
                return new NotificationLiveDataProvider(
                        (RoomDB) p0.get(),
                        (NotificationDao) p1.get(),
                        new NotificationMapper(),
                        (RemoteDataSource) p3.get());
            case 8:
                return new NotificationsStorage(
                        (RoomDB) p0.get(),
                        (NotificationDao) p1.get(),
                        new NotificationMapper(),
                        (RemoteDataSource) p3.get());
            // the photos' data source (PrivaRioDataSource)
            case 9:
                // Schedulers.io() is RxJava's shared IO scheduler, so every storage built here
                // receives the same scheduler instance. Positions p0, p1 and p3 are read.
                return new PrivaRioStorage(
                        (RoomDB) p0.get(),
                        (PrivaRioPhotoDao) p1.get(),
                        Schedulers.io(),
                        (RemoteDataSource) p3.get());
            case 10:
                return new PrivaRioStorage(
                        (RoomDB) p0.get(),
                        (PrivaRioPhotoDao) p1.get(),
                        Schedulers.io(),
                        (RemoteDataSource) p3.get());
            // the social media screen's link opener
            case 11:
                // No provider is read, so this kind works whatever the four providers hold, even
                // null.
                return new OpenLinkUseCase();
            case 12:
                return new SocialMediaStorage(
                        (RoomDB) p0.get(),
                        (SocialMediaCommentDao) p1.get(),
                        (SocialMediaPostDao) p2.get(),
                        (RestApiManager) p3.get());
            case 13:
                // The database comes last, from p3, while p0 through p2 supply the mapper, the
                // converter and the remote data source.
                return new SpeakersStorage(
                        (EventSessionMapper) p0.get(),
                        (SessionConverter) p1.get(),
                        (RemoteDataSource) p2.get(),
                        (RoomDB) p3.get());
            case 14:
                // This is a printer service rather than a storage, built from the four inputs in
                // position order, with the Context at p0.
                return new PrinterService(
                        (Context) p0.get(),
                        (PrinterSharedPreferencesRepository) p1.get(),
                        (GetEventBadgeConfigUseCase) p2.get(),
                        (StorageRepository) p3.get());
            default:
                // AssertionError(int) uses the kind as its message, so a factory built with kind
                // 15 fails on its first get with message "15".
                throw new AssertionError(kind);
        }
    }
}
