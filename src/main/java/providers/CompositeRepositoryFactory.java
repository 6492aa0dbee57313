/*
 * Dagger factory that switches on kind to build one of several storages or the registration view
 * model. Each case casts the positional providers p0 to p6 to the types its constructor needs. A
 * position means something different per kind: for example, p1 is the RestApiManager for kind 0,
 * the RemoteDataSource for kind 1 and the StorageRepository for kind 5. A provider that a kind
 * does not read is never called.
 */
package providers;

import agenda.AgendaRoomDao;
import agendaitem.AgendaItemDao;
import androidx.room.RoomDatabase;
import app.di.module.ModuleDatabase;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.bralavo.BralaVoStorage;
import com.quaderel.data.storage.interactivemaps.InteractiveMapsStorage;
import com.quaderel.data.storage.moderator.ModeratorStorage;
import com.quaderel.data.storage.quiz.QuizStorage;
import com.quaderel.data.storage.ticket.TicketStorage;
import dagger.internal.Factory;
import eventsession.EventSessionMapper;
import javax.inject.Provider;
import map.AppDatabase;
import map.LocationDao;
import map.LocationMapDao;
import mapping.MapDao;
import news.NewsDao;
import quiz.QuizDao;
import quiz.QuizQuestionDao;
import quiz.QuizResultDao;
import quizapp.AppSettingsDao;
import quizapp.QuizAnswerConverter;
import quizapp.QuizQuestionConverter;
import remote.RemoteDataSource;
import repository.StorageRepository;
import schedulers.SchedulersFacade;
import speaker.InteractiveMapShapeConverter;
import speaker.SpeakerDetailDao;
import ticket.TicketDao;
import ticket.TicketOrderDao;

/**
 * Provides a repository (a storage over the Room database and the REST manager), picked by kind,
 * from the seven inputs AppComponent passes; a storage that takes them in another order gets them in
 * its own, and inputs it does not take are left unread (build/names-mapping.md, "## di"). The
 * two-provider constructor builds the registration screen's view model.
 */
public final class CompositeRepositoryFactory implements Factory<Object> {
    public final ModuleDatabase module;
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    /**
     * -1 comes only from the two-provider constructor. 0 to 5 select a storage, and any other
     * value throws AssertionError on get.
     */
    public final int kind;

    public CompositeRepositoryFactory(
            ModuleDatabase module, Provider p0, Provider p1, Provider p2, Provider p3,
            Provider p4, Provider p5, Provider p6, int kind) {
        this.module = module;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.kind = kind;
    }

    /**
     * Puts the two providers at p0 and p1 and leaves the module and the other positions null. This
     * is safe for kind -1, which reads only p0 and p1.
     */
    public CompositeRepositoryFactory(Provider storageRepository, Provider schedulersFacade) {
        this(null, storageRepository, schedulersFacade, null, null, null, null, null, -1);
    }

    @Override
    public Object get() {
        switch (kind) {
            case -1:
                // Both casts depend on the two-provider constructor's order: StorageRepository
                // first, schedulers facade second.
                return new RegisterViewModel((StorageRepository) p0.get(), (SchedulersFacade) p1.get());
            case 0:
                // Reads p0 to p6 in order, one provider per constructor argument.
                return new InteractiveMapsStorage(
                        (RoomDB) p0.get(),
                        (RestApiManager) p1.get(),
                        (MapDao) p2.get(),
                        (LocationMapDao) p3.get(),
                        (InteractiveMapShapeConverter) p4.get(),
                        (TicketDao) p5.get(),
                        (LocationDao) p6.get());
            case 1:
                // Uses all seven providers but out of order: the StorageRepository comes from p2
                // and the RemoteDataSource from p1, while p3, p4 and p5 feed the quiz-question,
                // ticket-order and ticket DAOs.
                return new ModeratorStorage(
                        (RoomDB) p0.get(),
                        (QuizQuestionDao) p3.get(),
                        (TicketDao) p5.get(),
                        (TicketOrderDao) p4.get(),
                        (EventSessionMapper) p6.get(),
                        (RemoteDataSource) p1.get(),
                        (StorageRepository) p2.get());
            // the thread screen's: the feed wall storage over the same inputs
            case 2:
                // Calls only p0, p1, p2 and p5, with the RemoteDataSource at p5; p3, p4 and p6 are
                // not read for this kind.
                return new BralaVoStorage(
                        (RoomDB) p0.get(),
                        (BralaVoDao) p1.get(),
                        (AppDatabase) p2.get(),
                        (RemoteDataSource) p5.get());
            case 3:
                // Same four providers at the same positions as kind 2, giving a new storage on
                // each get.
                return new BralaVoStorage(
                        (RoomDB) p0.get(),
                        (BralaVoDao) p1.get(),
                        (AppDatabase) p2.get(),
                        (RemoteDataSource) p5.get());
            case 4:
                // All seven providers in order, with the RemoteDataSource last at p6.
                return new QuizStorage(
                        (RoomDB) p0.get(),
                        (QuizAnswerConverter) p1.get(),
                        (QuizDao) p2.get(),
                        (QuizQuestionConverter) p3.get(),
                        (AppSettingsDao) p4.get(),
                        (QuizResultDao) p5.get(),
                        (RemoteDataSource) p6.get());
            case 5:
                // Here p0 is cast to RoomDatabase, where the other kinds cast it to RoomDB; the
                // RestApiManager comes from p6.
                return new TicketStorage(
                        (RoomDatabase) p0.get(),
                        (StorageRepository) p1.get(),
                        (AgendaItemDao) p2.get(),
                        (NewsDao) p3.get(),
                        (AgendaRoomDao) p4.get(),
                        (SpeakerDetailDao) p5.get(),
                        (RestApiManager) p6.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
