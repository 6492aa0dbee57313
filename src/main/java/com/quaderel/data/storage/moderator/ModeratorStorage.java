package com.quaderel.data.storage.moderator;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.database.mapper.RoomQueryCallable;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import dao.QuizQuestionDao;
import app.domain.event.EventIdDomainBody;
import eventinfo.FunctionAdapter;
import exhibitor.SetExhibitorSoldOutStatusDomainBody;
import functions.IndexedFunction;
import io.reactivex.internal.operators.single.c_2;
import kotlin.collections.EmptyList;
import moderation.TicketDao;
import moderation.TicketOrderDao;
import qq.l_2;
import remote.RemoteDataSource;
import repository.StorageRepositoryImpl;
import result.EventResult;
import rx.ReactiveSingleMap;
import sessions.EventSessionMapper;
import storage.ModeratorDataSource;
import storage.StorageRepository;

/**
 * Serves an event's moderator accesses: fetched remotely, and observed locally for the signed-in
 * user.
 */
public final class ModeratorStorage implements ModeratorDataSource {

    public final RoomDB database;
    public final RemoteDataSource restApi;
    public final StorageRepository userSession;
    public final TicketDao moderatorDao;
    public final TicketOrderDao speakerDao;
    public final QuizQuestionDao moderatorMapper;
    public final EventSessionMapper cacheStore;


    public ModeratorStorage(RoomDB database, QuizQuestionDao moderatorMapper, TicketDao moderatorDao,
                            TicketOrderDao speakerDao, EventSessionMapper cacheStore, RemoteDataSource restApi,
                            StorageRepository userSession) {
        this.database = database;
        this.restApi = restApi;
        this.userSession = userSession;
        this.moderatorDao = moderatorDao;
        this.speakerDao = speakerDao;
        this.moderatorMapper = moderatorMapper;
        this.cacheStore = cacheStore;
    }

    @Override
    public final c_2 loadModeratorAccesses(EventIdDomainBody domainBody) {
        // The handler is built with this storage; the final mapper is a shared INSTANCE and holds
        // no per-call state.
        c_2 request = ((RestApiManager) restApi).getModeratorAccesses(domainBody);
        ModeratorStorage$loadModeratorAccesses$1 loadedHandler = new ModeratorStorage$loadModeratorAccesses$1(this);
        IndexedFunction loadedFunction = new IndexedFunction(24, loadedHandler);
        ReactiveSingleMap handled = new ReactiveSingleMap(request, loadedFunction, 3);
        ModeratorStorage$loadModeratorAccesses$2 resultMapper = ModeratorStorage$loadModeratorAccesses$2.INSTANCE;
        IndexedFunction resultFunction = new IndexedFunction(25, resultMapper);
        return new c_2(handled, resultFunction, 2);
    }

    @Override
    public final l_2 observeModeratorAccesses(EventIdDomainBody domainBody) {
        // The user id is read once, when this method is called. A sign-in after that does not
        // change a stream already returned.
        String userId = ((StorageRepositoryImpl) userSession).getUserId();
        l_2 accesses;
        if (userId != null) {
            TicketDao exhibitorDao = moderatorDao;
            // With LEFT JOIN, a moderator row with no matching exhibitor still yields a row, and
            // its exhibitor columns are null.
            RoomSQLiteQuery exhibitorsQuery = RoomSQLiteQuery.acquire("SELECT exhibitors.* FROM exhibitor_moderators LEFT JOIN exhibitors ON exhibitors.id = exhibitor_moderators.exhibitorId WHERE exhibitor_moderators.userId = ?",
                    1);
            exhibitorsQuery.bindString(1, userId);
            // RxRoom re-runs the query when either listed table is invalidated. If the join
            // changes, this list must change with it.
            String[] exhibitorTables = {"exhibitor_moderators", "exhibitors"};
            RoomQueryCallable exhibitorsCallable = new RoomQueryCallable(12, exhibitorDao, exhibitorsQuery);
            // The false argument means the query does not run inside a transaction.
            l_2 exhibitors = RxRoom.createObservable(exhibitorDao.database, false, exhibitorTables, exhibitorsCallable);
            TicketOrderDao speakersDao = this.speakerDao;
            // The speakers table is joined on speaker_id, not id.
            RoomSQLiteQuery speakersQuery = RoomSQLiteQuery.acquire("SELECT speakers.* FROM speaker_moderators LEFT JOIN speakers ON speakers.speaker_id = speaker_moderators.speakerId WHERE speaker_moderators.userId = ?",
                    1);
            speakersQuery.bindString(1, userId);
            // As with the exhibitor query, these must be every table the query reads.
            String[] speakerTables = {"speaker_moderators", "speakers"};
            RoomQueryCallable speakersCallable = new RoomQueryCallable(13, speakersDao, speakersQuery);
            l_2 speakers = RxRoom.createObservable(speakersDao.database, false, speakerTables, speakersCallable);
            ModeratorStorage$observeModeratorAccesses$1$1 combiner = ModeratorStorage$observeModeratorAccesses$1$1.INSTANCE;
            // Exhibitor and speaker results go to one combiner, which builds the result for this
            // user.
            accesses = l_2.c(exhibitors, speakers, new FunctionAdapter(combiner, 5));
        } else {
            accesses = null;
        }
        // Without a signed-in user only empty accesses are emitted
        EmptyList empty;
        return accesses == null ? l_2.m(new EventResult(empty = EmptyList.INSTANCE, empty)) : accesses;
    }

    @Override
    public final c_2 setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusDomainBody domainBody) {
        c_2 request = ((RestApiManager) restApi).setExhibitorSoldOutStatus(domainBody);
        ModeratorStorage$setExhibitorSoldOutStatus$1 updatedHandler = new ModeratorStorage$setExhibitorSoldOutStatus$1(this);
        IndexedFunction updatedFunction = new IndexedFunction(22, updatedHandler);
        ReactiveSingleMap handled = new ReactiveSingleMap(request, updatedFunction, 3);
        ModeratorStorage$setExhibitorSoldOutStatus$2 resultMapper = ModeratorStorage$setExhibitorSoldOutStatus$2.INSTANCE;
        IndexedFunction resultFunction = new IndexedFunction(23, resultMapper);
        return new c_2(handled, resultFunction, 2);
    }
}
