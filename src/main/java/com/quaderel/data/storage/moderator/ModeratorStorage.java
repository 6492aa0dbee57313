/*
 * Serves moderator access data by mixing server calls with local Room queries. Loading accesses
 * and setting an exhibitor's sold-out status each call RestApiManager, run a handler bound to this
 * storage on success, then map the response. observeModeratorAccesses reads only the database: it
 * joins the exhibitor and speaker moderator tables for the signed-in user and emits again whenever
 * those tables change. restApi must be a RestApiManager and userSession a StorageRepositoryImpl,
 * since both are cast to those classes; any other implementation throws ClassCastException.
 */
package com.quaderel.data.storage.moderator;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.database.mapper.RoomQueryCallable;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import quiz.QuizQuestionDao;
import app.domain.event.EventIdDomainBody;
import adapters.FunctionAdapter;
import exhibitor.SetExhibitorSoldOutStatusDomainBody;
import io.reactivex.functions.BiFunction;
import io.reactivex.Single;
import kotlin.collections.EmptyList;
import java.util.List;
import ticket.TicketDao;
import ticket.TicketOrderDao;
import io.reactivex.Observable;
import remote.RemoteDataSource;
import storage.StorageRepositoryImpl;
import result.EventResult;
import eventsession.EventSessionMapper;
import storage.ModeratorDataSource;
import repository.StorageRepository;

public final class ModeratorStorage implements ModeratorDataSource {

    public final RoomDB database;
    public final RemoteDataSource restApi;
    public final StorageRepository userSession;
    public final TicketDao moderatorDao;
    public final TicketOrderDao speakerDao;
    public final QuizQuestionDao moderatorMapper;
    public final EventSessionMapper cacheStore;


    /**
     * Only stores its collaborators and makes no calls, so a storage can be built before the
     * database or network is used.
     */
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
    public final Single loadModeratorAccesses(EventIdDomainBody domainBody) {
        // The cast to RestApiManager fails if restApi is any other RemoteDataSource.
        Single request = ((RestApiManager) restApi).getModeratorAccesses(domainBody);
        ModeratorStorageLoadModeratorAccesses1 loadedHandler = new ModeratorStorageLoadModeratorAccesses1(this);
        FunctionAdapter loadedFunction = new FunctionAdapter(24, loadedHandler);
        // doOnSuccess runs the handler before the map step, so the response is handled before
        // callers see the mapped result; a failed request skips both, and an exception thrown by
        // the handler turns the Single into an error.
        Single handled = request.doOnSuccess(loadedFunction);
        ModeratorStorageLoadModeratorAccesses2 resultMapper = ModeratorStorageLoadModeratorAccesses2.INSTANCE;
        FunctionAdapter resultFunction = new FunctionAdapter(25, resultMapper);
        return handled.map(resultFunction);
    }

    @Override
    public final Observable observeModeratorAccesses(EventIdDomainBody domainBody) {
        // The user id is read once, when this method is called, so the returned stream keeps that
        // user even if the session changes later.
        String userId = ((StorageRepositoryImpl) userSession).getCurrentUserId();
        Observable accesses;
        if (userId != null) {
            TicketDao exhibitorDao = moderatorDao;
            // LEFT JOIN keeps a moderator row whose exhibitor is absent, giving a row with null
            // exhibitor columns; the query has one bind slot, filled with the user id below.
            RoomSQLiteQuery exhibitorsQuery = RoomSQLiteQuery.acquire("SELECT exhibitors.* FROM exhibitor_moderators LEFT JOIN exhibitors ON exhibitors.id = exhibitor_moderators.exhibitorId WHERE exhibitor_moderators.userId = ?",
                    1);
            exhibitorsQuery.bindString(1, userId);
            String[] exhibitorTables = {"exhibitor_moderators", "exhibitors"};
            RoomQueryCallable exhibitorsCallable = new RoomQueryCallable(12, exhibitorDao, exhibitorsQuery);
            // Room re-runs the callable and emits a new list each time either listed table
            // changes; false means the query runs outside a transaction.
            Observable exhibitors = RxRoom.createObservable(this.database, false, exhibitorTables, exhibitorsCallable);
            TicketOrderDao speakersDao = this.speakerDao;
            RoomSQLiteQuery speakersQuery = RoomSQLiteQuery.acquire("SELECT speakers.* FROM speaker_moderators LEFT JOIN speakers ON speakers.speaker_id = speaker_moderators.speakerId WHERE speaker_moderators.userId = ?",
                    1);
            speakersQuery.bindString(1, userId);
            String[] speakerTables = {"speaker_moderators", "speakers"};
            RoomQueryCallable speakersCallable = new RoomQueryCallable(13, speakersDao, speakersQuery);
            Observable speakers = RxRoom.createObservable(this.database, false, speakerTables, speakersCallable);
            ModeratorStorageObserveModeratorAccesses11 combiner = ModeratorStorageObserveModeratorAccesses11.INSTANCE;
            // combineLatest emits nothing until both the exhibitor and the speaker queries have
            // emitted once, then emits on each later change of either, pairing the latest two
            // lists.
            accesses = Observable.combineLatest(exhibitors, speakers, (BiFunction) (found, moderated) -> combiner.invoke((List) found, (List) moderated));
        } else {
            accesses = null;
        }
        // Without a signed-in user only empty accesses are emitted
        EmptyList empty;
        // Both fields of the result share the same EmptyList instance.
        return accesses == null ? Observable.just(new EventResult(empty = EmptyList.INSTANCE, empty)) : accesses;
    }

    @Override
    public final Single setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusDomainBody domainBody) {
        // Follows the same request, side-effect handler, then map pattern as
        // loadModeratorAccesses.
        Single request = ((RestApiManager) restApi).setExhibitorSoldOutStatus(domainBody);
        ModeratorStorageSetExhibitorSoldOutStatus1 updatedHandler = new ModeratorStorageSetExhibitorSoldOutStatus1(this);
        FunctionAdapter updatedFunction = new FunctionAdapter(22, updatedHandler);
        Single handled = request.doOnSuccess(updatedFunction);
        ModeratorStorageSetExhibitorSoldOutStatus2 resultMapper = ModeratorStorageSetExhibitorSoldOutStatus2.INSTANCE;
        FunctionAdapter resultFunction = new FunctionAdapter(23, resultMapper);
        return handled.map(resultFunction);
    }
}
