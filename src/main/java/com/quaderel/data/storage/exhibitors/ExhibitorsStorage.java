/*
 * Implements ExhibitorsRepository over a REST client and Room. Loading fetches one component's
 * exhibitors and, inside a single transaction, deletes the ones the server dropped, upserts the
 * rest and replaces their children. Event-wide loading looks up the event's exhibitor components
 * and loads them one after another. Reads are Room observables over raw queries. The component
 * list watches only the exhibitors table and carries no children. A single exhibitor re-reads its
 * contact persons, attachments and stands on each emission and watches all five tables involved.
 */
package com.quaderel.data.storage.exhibitors;

import agenda.CalendarEventDao;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.mapper.RoomQueryCallable;
import app.db.model.AttachmentDB;
import app.db.model.TagDB;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.exhibitors.ExhibitorAttachmentResponse;
import com.quaderel.data.rest.model.exhibitors.ExhibitorContactPersonResponse;
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse;
import com.quaderel.data.storage.interactivemaps.InteractiveMapsStorage;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.common.ITag;
import com.quaderel.domain.exhibitors.model.ExhibitorAttachmentDomainModel;
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.UserGroupTagDomainModel;
import exhibitorbody.ExhibitorContactBody;
import exhibitors.ExhibitorsRepository;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import product.PartnerQueryCallable;
import quiz.QuizAnswerDao;
import speaker.SpeakerSessionDao;
import ticket.TicketDao;
import ticket.TicketDao_Impl;

/**
 * The exhibitors of the exhibitors components: loaded from the REST API into Room (exhibitors,
 * exhibitor_contact_persons, exhibitor_attachments) and read back as domain models, with the
 * stands the interactive maps put them on (interactive_map_location_exhibitor_join).
 */
public final class ExhibitorsStorage implements ExhibitorsRepository {

    /**
     * VIP exhibitors come first, then rows by the order column, with id breaking ties so rows
     * sharing the same order keep a fixed sequence.
     */
    private static final String EXHIBITORS_OF_COMPONENT =
            "SELECT * FROM exhibitors WHERE eventComponentId = ? ORDER BY vip DESC, `order`, id";

    public final RestApiManager restApi;
    public final RoomDB database;
    /**
     * Both observe methods cast this to TicketDao_Impl to build their RoomQueryCallable, so only
     * that implementation works there.
     */
    public final TicketDao exhibitorsDao;
    /** The exhibitors' contact persons, files and contact users (RoomDB DAOs without queries of their own). */
    public final CalendarEventDao contactPersonsDao;
    public final QuizAnswerDao attachmentsDao;
    public final SpeakerSessionDao contactUsersDao;

    public ExhibitorsStorage(RestApiManager restApi, RoomDB database, TicketDao exhibitorsDao, CalendarEventDao contactPersonsDao,
            QuizAnswerDao attachmentsDao, SpeakerSessionDao contactUsersDao) {
        this.restApi = restApi;
        this.database = database;
        this.exhibitorsDao = exhibitorsDao;
        this.contactPersonsDao = contactPersonsDao;
        this.attachmentsDao = attachmentsDao;
        this.contactUsersDao = contactUsersDao;
    }

    @Override
    public Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final int componentId = body.component.id;
        // Emits true when at least one exhibitor id is stored for the component. The DAO is
        // queried only when the Single is subscribed, because the check runs inside fromCallable.
        return Single.fromCallable(() -> !exhibitorsDao.retrieveExhibitorIds(componentId).isEmpty());
    }

    @Override
    public Single<UserDomainModel> getExhibitorContactUser(ExhibitorContactBody body) {
        // The contact user is always fetched from the server, never from Room, and is mapped with
        // BookingReservationMapper.
        return restApi.getUser(body.userId).map(BookingReservationMapper::toDomainUser);
    }

    @Override
    public Single<Boolean> loadExhibitors(int eventId, final int componentId) {
        // The whole list is written inside runInTransaction, so readers never see a half-stored
        // component. True is emitted only after the transaction returns, and an exception thrown
        // while storing fails the Single instead.
        return restApi.getExhibitors(eventId, componentId).map((List<ExhibitorResponse> exhibitors) -> {
            database.runInTransaction(() -> store(componentId, exhibitors));
            return Boolean.TRUE;
        });
    }

    @Override
    public Single<Boolean> loadEventExhibitors(final int eventId) {
        // concatMapSingle loads the components one at a time, in order, and the first failure ends
        // the load with that error. With no exhibitor components the list is empty, toList emits
        // an empty list, and the result is still true.
        return InteractiveMapsStorage.componentIds(database, eventId, "ExhibitorComponent").flatMap(componentIds -> Observable.fromIterable(componentIds)
                .concatMapSingle(componentId -> loadExhibitors(eventId, componentId)).toList().map(loaded -> Boolean.TRUE));
    }

    /**
     * The component's exhibitors the server no longer has are deleted (their children and stands
     * cascade); the others are inserted or updated in place, so their stands stay, and their contact
     * persons and files are replaced.
     */
    private void store(int componentId, List<ExhibitorResponse> exhibitors) {
        // ids holds every exhibitor the server sent and drives both the deletion of stale rows and
        // the replacement of children.
        List<Integer> ids = new ArrayList<>();
        List<ExhibitorContactPersonDB> contactPersons = new ArrayList<>();
        List<ExhibitorAttachmentDB> attachments = new ArrayList<>();
        for (ExhibitorResponse exhibitor : exhibitors) {
            ids.add(exhibitor.getId());
            // A null contact-person or attachment list adds no children, but the exhibitor's id is
            // still in ids, so it still takes part in the replacement below.
            if (exhibitor.getContactPersons() != null) {
                for (ExhibitorContactPersonResponse person : exhibitor.getContactPersons()) {
                    // Null text fields become empty strings through orEmpty, while the social
                    // profile fields and the picture mapping receive the values as sent, nulls
                    // included.
                    contactPersons.add(new ExhibitorContactPersonDB(person.getId(), exhibitor.getId(), person.getOrder(),
                            orEmpty(person.getFirstName()), orEmpty(person.getLastName()), orEmpty(person.getDescription()),
                            orEmpty(person.getPhone()), orEmpty(person.getEmail()), person.getFacebookProfile(),
                            person.getTwitterProfile(), person.getGoogleProfile(), person.getLinkedProfile(),
                            RestModelMapper.INSTANCE.toAttachmentDB(person.getPicture())));
                }
            }
            if (exhibitor.getAttachments() != null) {
                for (ExhibitorAttachmentResponse file : exhibitor.getAttachments()) {
                    // A missing file size is stored as 0.0.
                    attachments.add(new ExhibitorAttachmentDB(file.getId(), exhibitor.getId(), orEmpty(file.getName()),
                            file.getFileUrl(), orEmpty(file.getContentType()), file.getSize() == null ? 0.0 : file.getSize()));
                }
            }
        }
        // Stale ids are the ids stored for this component minus the ids just received. For
        // example, stored [1, 2, 3] and received [2, 3, 4] leave [1] to delete.
        List<Integer> gone = exhibitorsDao.retrieveExhibitorIds(componentId);
        gone.removeAll(ids);
        exhibitorsDao.deleteByIds(gone);
        // Deletion runs before the upsert within the caller's transaction, so afterwards the
        // component keeps no exhibitor the server left out.
        exhibitorsDao.upsert(RestModelMapper.INSTANCE.toExhibitorDBs(exhibitors));
        // Children are written last, after the exhibitor rows their exhibitorId points to.
        exhibitorsDao.replaceContactPersonsAndAttachments(ids, contactPersons, attachments);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<List<ExhibitorDomainModel>> observeExhibitors(int componentId) {
        // The query comes from Room's pool and is bound to the component id; RoomQueryCallable
        // runs it through the DAO implementation.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(EXHIBITORS_OF_COMPONENT, 1);
        query.bindLong(1, componentId);
        RoomQueryCallable rows = new RoomQueryCallable(12, (TicketDao_Impl) exhibitorsDao, query);
        // inTransaction is false and only the exhibitors table is observed, so changes to contact
        // persons, attachments or stands do not re-emit this list.
        return RxRoom.createObservable(database, false, new String[]{"exhibitors"}, new Callable<List<ExhibitorDomainModel>>() {
            @Override
            public List<ExhibitorDomainModel> call() {
                List<ExhibitorDomainModel> result = new ArrayList<>();
                for (ExhibitorDB row : (List<ExhibitorDB>) rows.call()) {
                    // List items carry null contact persons and empty attachments and stands; the
                    // full record comes only from observeExhibitor.
                    result.add(toDomain(row, null, Collections.emptyList(), Collections.emptyList()));
                }
                return result;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<ExhibitorDomainModel> observeExhibitor(final int exhibitorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exhibitors WHERE id = ?", 1);
        query.bindLong(1, exhibitorId);
        RoomQueryCallable rows = new RoomQueryCallable(12, (TicketDao_Impl) exhibitorsDao, query);
        String[] tables = {"exhibitors", "exhibitor_contact_persons", "exhibitor_attachments", "interactive_map_locations",
                "interactive_map_location_exhibitor_join"};
        // inTransaction is true, so the exhibitor row and its three child queries are read against
        // one consistent database state.
        return RxRoom.createObservable(database, true, tables, new Callable<List<ExhibitorDomainModel>>() {
            @Override
            public List<ExhibitorDomainModel> call() {
                List<ExhibitorDB> found = (List<ExhibitorDB>) rows.call();
                // A missing exhibitor yields an empty list, which the filter drops. The stream
                // then emits nothing for that change rather than a null or an error, and it emits
                // again once a watched table changes and the row exists.
                return found.isEmpty() ? Collections.<ExhibitorDomainModel>emptyList()
                        : Collections.singletonList(toDomain(found.get(0), contactPersons(exhibitorId), attachments(exhibitorId), stands(exhibitorId)));
            }
        }).filter((List<ExhibitorDomainModel> found) -> !found.isEmpty()).map((List<ExhibitorDomainModel> found) -> found.get(0));
    }

    /**
     * Builds the exhibitor's contact persons, ordered by order, as UserDomainModel instances. The
     * id is the row id turned into a string, and the fields a contact person lacks are filled with
     * null, false, an empty string or empty lists.
     */
    private List<IPerson> contactPersons(int exhibitorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exhibitor_contact_persons WHERE exhibitorId = ? ORDER BY `order`", 1);
        query.bindLong(1, exhibitorId);
        // Called from inside the observable's callable, so this direct query runs in that
        // callable's transaction and adds no observer of its own.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<IPerson> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The picture is read from the columns prefixed attachment_.
                AttachmentDB picture = PartnerQueryCallable.readAttachment(cursor, "attachment_");
                result.add(new UserDomainModel(String.valueOf(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"))),
                        string(cursor, "firstName"), string(cursor, "lastName"), string(cursor, "email"), false,
                        BookingReservationMapper.toDomainAttachment(picture), null, null, Collections.emptyList(), null,
                        string(cursor, "description"), string(cursor, "phone"), string(cursor, "facebookProfile"),
                        string(cursor, "twitterProfile"), string(cursor, "linkedProfile"), null, null, null, "", null, null, null, null, Collections.emptyList()));
            }
            return result;
        } finally {
            // Both close and release run in finally, so the cursor is closed and the query
            // returned to Room's pool even when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads the exhibitor's files ordered by exhibitor_attachment_id, with the size column read as
     * a double.
     */
    private List<ExhibitorAttachmentDomainModel> attachments(int exhibitorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exhibitor_attachments WHERE exhibitorId = ? ORDER BY exhibitor_attachment_id", 1);
        query.bindLong(1, exhibitorId);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<ExhibitorAttachmentDomainModel> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(new ExhibitorAttachmentDomainModel(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "exhibitor_attachment_id")),
                        string(cursor, "name"), string(cursor, "fileUrl"), string(cursor, "contentType"),
                        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "size"))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Follows the join table from the exhibitor to its map locations and returns them sorted by
     * name, each with its location id, map id and name.
     */
    private List<InteractiveMapLocationDomainModel> stands(int exhibitorId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT interactive_map_locations.* FROM interactive_map_locations"
                + " INNER JOIN interactive_map_location_exhibitor_join ON interactive_map_location_exhibitor_join.interactiveMapLocationId"
                + " = interactive_map_locations.interactive_map_location_id WHERE interactive_map_location_exhibitor_join.exhibitorId = ?"
                + " ORDER BY interactive_map_locations.name", 1);
        query.bindLong(1, exhibitorId);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<InteractiveMapLocationDomainModel> result = new ArrayList<>();
            while (cursor.moveToNext()) {
                result.add(new InteractiveMapLocationDomainModel(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interactive_map_location_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "interactiveMapId")), string(cursor, "name")));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps every stored tag to a UserGroupTagDomainModel that keeps id, color, title and priority.
     * The three child lists are passed through unchanged, nulls included, so the list view's null
     * contact persons reach the domain model as null.
     */
    private static ExhibitorDomainModel toDomain(ExhibitorDB row, List<IPerson> contactPersons,
            List<ExhibitorAttachmentDomainModel> attachments, List<InteractiveMapLocationDomainModel> stands) {
        List<ITag> tags = new ArrayList<>();
        // row.tags must not be null; an empty list simply gives no tags.
        for (TagDB tag : row.tags) {
            tags.add(new UserGroupTagDomainModel(tag.id, tag.colorHex, tag.title, tag.priority));
        }
        return new ExhibitorDomainModel(row.id, row.uuid, row.eventComponentId, row.vip, row.order, row.name, row.subname,
                row.description, row.forLoggedContact, row.phone, row.email, row.www, row.forLoggedSocialMedia,
                row.facebookProfile, row.twitterProfile, row.linkedProfile, row.youtubeProfile, row.instagramProfile, tags,
                row.videoCallUrl, row.promotionVideoUrl, row.soldOut, BookingReservationMapper.toDomainAttachment(row.picture),
                BookingReservationMapper.toDomainAttachment(row.vipPicture), contactPersons, attachments, stands);
    }

    /**
     * Returns null for a NULL column rather than relying on getString, and throws
     * IllegalArgumentException through getColumnIndexOrThrow if the column is missing from the
     * cursor.
     */
    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
