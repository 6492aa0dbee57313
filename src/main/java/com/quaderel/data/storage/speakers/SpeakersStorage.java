package com.quaderel.data.storage.speakers;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import adapters.FunctionAdapter;

import eventsession.EventSessionMapper;
import eventsession.SessionConverter;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import speaker.SpeakerWithDetails;

import androidx.room.RxRoom;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import remote.RemoteDataSource;

import repositories.SpeakersRepository;

/**
 * Speakers repository: the speakers and speaker_details rows (through the speakers DAO) and the
 * speaker loads of the REST client.
 */
public final class SpeakersStorage implements SpeakersRepository {
    /** The speakers and speaker_details rows (RoomDB.eventSessionMapperDao). */
    public final EventSessionMapper speakerDao;
    /** The speaker_categories rows (RoomDB.eventSessionDao). */
    public final SessionConverter speakerCategoryDao;
    /** Cast to RestApiManager by every load. */
    public final RemoteDataSource remoteDataSource;
    public final RoomDB roomDB;

    public SpeakersStorage(EventSessionMapper speakerDao, SessionConverter speakerCategoryDao, RemoteDataSource remoteDataSource, RoomDB roomDB) {
        this.speakerDao = speakerDao;
        this.speakerCategoryDao = speakerCategoryDao;
        this.remoteDataSource = remoteDataSource;
        this.roomDB = roomDB;
    }

    @Override // repositories.SpeakersRepository
    public final Single loadSpeaker(int eventId, int componentId, String speakerId) {
        Single request = ((RestApiManager) this.remoteDataSource).getSpeaker(eventId, componentId, Integer.parseInt(speakerId));
        // The speaker is stored first; the answer is then read back from the rows.
        Single stored = request.doOnSuccess(new FunctionAdapter(0, new SpeakersStorageLoadSpeaker1(this)));
        return stored.map(new FunctionAdapter(1, new SpeakersStorageLoadSpeaker2(this)));
    }

    @Override // repositories.SpeakersRepository
    public final Single searchSpeakers(int componentId, String text) {
        return Single.fromCallable(() -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT speaker_id FROM speakers WHERE speakerComponentId = ?"
                    + " AND (firstName || ' ' || lastName LIKE ? OR company LIKE ? OR position LIKE ?) ORDER BY vip DESC, `order`", 4);
            String pattern = "%" + text.trim() + "%";
            query.bindLong(1, componentId);
            query.bindString(2, pattern);
            query.bindString(3, pattern);
            query.bindString(4, pattern);
            List<String> ids = new ArrayList<>();
            Cursor cursor = roomDB.query(query);
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
                query.release();
            }
            SpeakersStorageLoadSpeaker2 mapping = new SpeakersStorageLoadSpeaker2(this);
            List<Object> speakers = new ArrayList<>();
            for (String id : ids) {
                SpeakerWithDetails stored = speakerDao.getSpeakerWithDetails(id);
                if (stored != null) {
                    speakers.add(mapping.invoke(stored));
                }
            }
            return speakers;
        });
    }

    /** Loads the speakers of a speakers component from the server in place of the stored ones; true once stored. */
    public final Single loadSpeakers(int eventId, int componentId) {
        return ((RestApiManager) this.remoteDataSource).getSpeakers(eventId, componentId)
                .map(new FunctionAdapter(0, new SpeakersStorageLoadSpeakers1(this, componentId)));
    }

    /** The stored speakers of a speakers component, in their order, again on every change. */
    public final Observable observeSpeakers(int componentId) {
        return RxRoom.createObservable(this.roomDB, false, SpeakersStorageQueries.TABLES,
                SpeakersStorageQueries.INSTANCE.componentSpeakers(this.roomDB, componentId));
    }

    /**
     * The stored speakers of an agenda session by speaker category (categories shown in details,
     * in their order; speakers in the session's order), again on every change.
     */
    public final Observable observeSpeakerCategoriesFromSession(int sessionId) {
        return RxRoom.createObservable(this.roomDB, false, SpeakersStorageQueries.TABLES,
                SpeakersStorageQueries.INSTANCE.sessionSpeakerCategories(this.roomDB, sessionId));
    }

    /** Whether the speakers component has stored speakers. */
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        return RxRoom.createSingle(SpeakersStorageQueries.INSTANCE.componentSpeakers(this.roomDB, body.component.id))
                .map(speakers -> !((java.util.List) speakers).isEmpty());
    }

    /** The stored speaker, or none (Resource(null)) before it was loaded. */
    public final Single getStoredSpeaker(String speakerId) {
        return RxRoom.createSingle(SpeakersStorageQueries.INSTANCE.speakerById(this.roomDB, speakerId))
                .map(speakers -> new resource.Resource(((java.util.List) speakers).isEmpty() ? null : ((java.util.List) speakers).get(0)));
    }
}
