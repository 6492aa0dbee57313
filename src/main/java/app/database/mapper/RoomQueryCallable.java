/*
 * Runs one of several Room reads on behalf of the DAO passed as owner. call() switches on kind,
 * casts the owner and the argument, and hands them to a static reader. Each reader opens a cursor
 * with DBUtil.query on the owner's database, resolves column indexes, maps each row into a DB
 * model with isNull checks on the nullable columns, and closes the cursor in finally. Readers for
 * single reads also release the query, while the others leave it acquired so that it can be rerun.
 * The quiz-question reader adds nested per-question queries inside one transaction.
 */
package app.database.mapper;

import static product.PartnerQueryCallable.string;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;
import product.PartnerQueryCallable;
import product.ProductCategoryDao;
import app.db.model.AttachmentDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponDB;
import db.eventcoupon.EventCouponCategoryDaoImpl;
import db.eventcoupon.PhotoTagDao_Impl;
import app.checkin.database.CheckInAgendaTicketDao;
import app.checkin.database.CheckInEventTicketDao;
import app.checkin4.CheckInAgendaTicketFullDB;
import app.checkin4.CheckInEventTicketFullDB;
import app.checkin4.TicketBadgeDataDB;
import app.database.schema.CheckInEventAddonListToken;
import app.ondevice.ServiceMapper;
import com.google.gson.Gson;
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import androidx.room.RoomDatabase;
import com.quaderel.data.database.model.exhibitors.ExhibitorDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersDB;
import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.data.database.model.quiz.QuizResultDB;
import com.quaderel.data.database.model.quiz.StoredQuizQuestionMode;
import quiz.QuizResultDao_Impl;
import ticket.TicketDao_Impl;
import ticket.TicketOrderDao_Impl;
import quizapp.AppSettingsDao_Impl;
import quizapp.QuizQuestionConverter_Impl;
import com.google.gson.reflect.TypeToken;
import com.quaderel.data.database.dao.session.AgendaBrileTiaResponseWriter;
import com.quaderel.data.database.dao.session.BrileTiaWriter;
import com.quaderel.data.database.dao.session.SessionAttachmentWriter;
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;
import com.quaderel.data.database.model.session.BrileTiaDB;
import com.quaderel.data.database.model.session.SessionAttachmentDB;
import java.lang.reflect.Type;

/**
 * The Room query callables of several DAOs kept as one class: kind picks the query result to
 * read, owner is the DAO whose database runs it, argument is what the callable was built with
 * (the acquired query). The storages build it with kinds 4..21 and SessionAttendanceDataAccess
 * with 22 and 23 (callables.IndexedCallable there). Only the kinds whose callers are in the build
 * are written; the others are added with their callers.
 */
public final class RoomQueryCallable implements Callable<Object> {
    /**
     * Chooses the reader in call(). A value with no case, such as 6 or 22, reaches the default and
     * throws IllegalStateException.
     */
    public final int kind;
    /**
     * Only its database field is read. Its runtime type must match the cast for the kind, or
     * call() throws ClassCastException.
     */
    public final Object owner;
    /**
     * Every handled kind casts this to RoomSQLiteQuery, so it must be an acquired query with its
     * arguments already bound.
     */
    public final Object argument;

    /**
     * The constructor only stores its three arguments; nothing is checked until call() casts them.
     */
    public RoomQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // The cases only dispatch. For example, kind 5 with a CheckInEventTicketDao owner returns
        // a List of CheckInEventTicketFullDB. The result is typed as Object, so callers cast it
        // back.
        switch (this.kind) {
            case 4:
                return readCheckInAgendaTickets((CheckInAgendaTicketDao) this.owner, (RoomSQLiteQuery) this.argument);
            case 5:
                return readCheckInEventTickets((CheckInEventTicketDao) this.owner, (RoomSQLiteQuery) this.argument);
            case 7:
                return readEventCouponCategories((EventCouponCategoryDaoImpl) this.owner, (RoomSQLiteQuery) this.argument);
            case 8:
                return readEventCoupons((PhotoTagDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 12:
                return readModeratedExhibitors((TicketDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 13:
                return readModeratedSpeakers((TicketOrderDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 14:
                return readPartnerContactPersons((ProductCategoryDao) this.owner, (RoomSQLiteQuery) this.argument);
            case 16:
                return readQuizQuestions((QuizQuestionConverter_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 17:
                return readQuizResponses((AppSettingsDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 18:
                return readQuizResults((QuizResultDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 19:
                return readSessionRatings((BrileTiaWriter) this.owner, (RoomSQLiteQuery) this.argument);
            case 20:
                return readRatingResponses((AgendaBrileTiaResponseWriter) this.owner, (RoomSQLiteQuery) this.argument);
            case 21:
                return readSessionAttachments((SessionAttachmentWriter) this.owner, (RoomSQLiteQuery) this.argument);
            case 23:
                return readSessionAttendances((SessionAttendanceDataAccess) this.owner, (RoomSQLiteQuery) this.argument);
            default:
                // Kind 22 (SessionAttendanceDataAccess.observeAttendances, built with a String and
                // no query) has no caller, and its body is not in the first commit.
                throw new IllegalStateException("No query for RoomQueryCallable kind " + this.kind);
        }
    }

    /** All rows of the query over sessions_attendances, in cursor order. */
    private static List<SessionAttendanceDB> readSessionAttendances(SessionAttendanceDataAccess dao, RoomSQLiteQuery query) {
        // Only the cursor is closed here; the query stays with whoever built the callable.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indexes are resolved once before the loop. A missing column throws
            // IllegalArgumentException before any row is read, and the finally block still closes
            // the cursor.
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            // The list is presized to the cursor's row count, and an empty cursor yields an empty
            // list rather than null.
            final List<SessionAttendanceDB> result = new ArrayList<SessionAttendanceDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only userId is null-checked; the other four columns are read as they come.
                result.add(new SessionAttendanceDB(
                        cursor.getInt(agendaSessionId),
                        cursor.getString(actionType),
                        cursor.getInt(eventId),
                        cursor.getString(updatedAt),
                        cursor.isNull(userId) ? null : cursor.getString(userId)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
    /** All partner_contact_persons rows of the query (PartnersStorage.getContactPersonsForPartner, a single read). */
    private static List<PartnerContactPersonDB> readPartnerContactPersons(ProductCategoryDao dao, RoomSQLiteQuery query) {
        // The cursor opens on ProductCategoryDao's database, and unlike the observed readers this
        // one releases the query in its finally block.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Eight indexes are fixed before the loop. The attachment's columns are resolved
            // inside readAttachment from their prefix.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int partnerId = CursorUtil.getColumnIndexOrThrow(cursor, "partnerId");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int phone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final List<PartnerContactPersonDB> result = new ArrayList<PartnerContactPersonDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // firstName is read directly, while lastName, description, phone and email become
                // null when their column is NULL. The attachment is assembled from the
                // attachment_-prefixed columns by the shared helper.
                result.add(new PartnerContactPersonDB(
                        cursor.getInt(id),
                        cursor.getInt(partnerId),
                        cursor.getInt(order),
                        cursor.getString(firstName),
                        cursor.isNull(lastName) ? null : cursor.getString(lastName),
                        cursor.isNull(description) ? null : cursor.getString(description),
                        cursor.isNull(phone) ? null : cursor.getString(phone),
                        cursor.isNull(email) ? null : cursor.getString(email),
                        PartnerQueryCallable.readAttachment(cursor, "attachment_")));
            }
            return result;
        } finally {
            cursor.close();
            // The query is released after its single read, so this callable must not be run a
            // second time.
            query.release();
        }
    }

    /** The event_coupon_categories columns of every row of the query (kind 7), in cursor order. */
    private static List<EventCouponCategoryDB> readEventCouponCategories(EventCouponCategoryDaoImpl dao, RoomSQLiteQuery query) {
        // Kind 7 closes only the cursor and leaves the query acquired.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<EventCouponCategoryDB> result = new ArrayList<EventCouponCategoryDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column indexes are looked up per row through getColumnIndexOrThrow. With an
                // empty result no lookup happens, so a missing column shows up only once a row
                // arrives.
                result.add(new EventCouponCategoryDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "redeemedByExhibitorCount")),
                        PartnerQueryCallable.readAttachment(cursor, "picture_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The event_coupons rows of the query (kind 8), in cursor order. */
    private static List<EventCouponDB> readEventCoupons(PhotoTagDao_Impl dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final List<EventCouponDB> result = new ArrayList<EventCouponDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isUsed is stored as an integer: 0 maps to false, and any other value, such as 1,
                // maps to true. Columns are looked up per row, as in the categories reader.
                result.add(new EventCouponDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "expiresAt")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isUsed")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "qrCode")),
                        PartnerQueryCallable.readAttachment(cursor, "picture_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
    /**
     * Kind 4 (CheckInStorage.observeAgendaTickets): the rows of check_in_agenda_tickets LEFT JOIN
     * check_in_users, in query order; a ticket without a user row gets a null user.
     */
    private static List<CheckInAgendaTicketFullDB> readCheckInAgendaTickets(CheckInAgendaTicketDao dao, RoomSQLiteQuery query) {
        // Kind 4 keeps the query acquired, and the cursor closes in finally.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // All twenty-six indexes are fixed before the loop: five ticket columns, five badge_
            // columns, eight user columns from the join, and eight attachment_ columns of the user
            // picture.
            final int ticketId = CursorUtil.getColumnIndexOrThrow(cursor, "checkInAgendaTicketId");
            final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int checkedIn = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            final int ticketName = CursorUtil.getColumnIndexOrThrow(cursor, "ticketName");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int badgeId = CursorUtil.getColumnIndexOrThrow(cursor, "badge_id");
            final int badgeFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "badge_firstName");
            final int badgeLastName = CursorUtil.getColumnIndexOrThrow(cursor, "badge_lastName");
            final int badgePosition = CursorUtil.getColumnIndexOrThrow(cursor, "badge_position");
            final int badgeCompany = CursorUtil.getColumnIndexOrThrow(cursor, "badge_company");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int qrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int groupTags = CursorUtil.getColumnIndexOrThrow(cursor, "groupTags");
            final int attachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            final int attachmentFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
            final int attachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
            final int attachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
            final int attachmentContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
            final int attachmentHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
            final int attachmentWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
            final int attachmentSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
            final List<CheckInAgendaTicketFullDB> result = new ArrayList<CheckInAgendaTicketFullDB>(cursor.getCount());
            // Each joined row yields exactly one ticket. Rows are never merged, so the list's
            // order and size follow the query.
            while (cursor.moveToNext()) {
                // The embedded badge is null when all its columns are; the user is null when the
                // LEFT JOIN found no check_in_users row.
                final TicketBadgeDataDB badge = cursor.isNull(badgeId) && cursor.isNull(badgeFirstName) && cursor.isNull(badgeLastName)
                        && cursor.isNull(badgePosition) && cursor.isNull(badgeCompany) ? null : new TicketBadgeDataDB(
                        cursor.getInt(badgeId),
                        cursor.getString(badgeFirstName),
                        cursor.isNull(badgeLastName) ? null : cursor.getString(badgeLastName),
                        cursor.isNull(badgePosition) ? null : cursor.getString(badgePosition),
                        cursor.isNull(badgeCompany) ? null : cursor.getString(badgeCompany));
                // The attachment exists only when attachment_id is non-NULL; its other seven
                // columns are then read as they come.
                final AttachmentDB attachment = cursor.isNull(attachmentId) ? null : new AttachmentDB(
                        cursor.getInt(attachmentId),
                        cursor.getString(attachmentFileUrl),
                        cursor.getString(attachmentThumbnail200Url),
                        cursor.getString(attachmentThumbnail750Url),
                        cursor.getString(attachmentContentType),
                        cursor.getInt(attachmentHeight),
                        cursor.getInt(attachmentWidth),
                        cursor.getDouble(attachmentSize));
                // A non-NULL users id marks a matched join row. groupTags is decoded from JSON by
                // ServiceMapper, and the attachment built above goes to this user.
                final CheckInUserDB user = cursor.isNull(id) ? null : new CheckInUserDB(
                        cursor.getString(id),
                        cursor.getString(firstName),
                        cursor.getString(lastName),
                        cursor.isNull(position) ? null : cursor.getString(position),
                        cursor.isNull(company) ? null : cursor.getString(company),
                        cursor.getString(email),
                        cursor.getString(qrCode),
                        attachment,
                        ServiceMapper.jsonToUserTagList(cursor.getString(groupTags)));
                // checkedIn becomes true for any non-zero integer. The ticket's own userId is kept
                // even when no user row matched.
                final CheckInAgendaTicketDB ticket = new CheckInAgendaTicketDB(
                        cursor.getInt(ticketId),
                        cursor.getString(uuid),
                        badge,
                        cursor.getInt(checkedIn) != 0,
                        cursor.getString(ticketName),
                        cursor.isNull(userId) ? null : cursor.getString(userId));
                // Pairs the ticket with its user, which is null when the join found no match.
                result.add(new CheckInAgendaTicketFullDB(ticket, user));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Kind 5 (CheckInStorage.observeEventTickets): the rows of check_in_event_tickets LEFT JOIN
     * check_in_users, in query order; the add-ons are read back from their JSON column.
     */
    private static List<CheckInEventTicketFullDB> readCheckInEventTickets(CheckInEventTicketDao dao, RoomSQLiteQuery query) {
        // Same cursor handling as kind 4: the cursor is closed in finally and the query is left
        // acquired.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Twenty-seven indexes: the agenda reader's set, with eventTicketName in place of
            // ticketName and eventTicketAddons added.
            final int ticketId = CursorUtil.getColumnIndexOrThrow(cursor, "checkInEventTicketId");
            final int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int checkedIn = CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            final int eventTicketName = CursorUtil.getColumnIndexOrThrow(cursor, "eventTicketName");
            final int eventTicketAddons = CursorUtil.getColumnIndexOrThrow(cursor, "eventTicketAddons");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int badgeId = CursorUtil.getColumnIndexOrThrow(cursor, "badge_id");
            final int badgeFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "badge_firstName");
            final int badgeLastName = CursorUtil.getColumnIndexOrThrow(cursor, "badge_lastName");
            final int badgePosition = CursorUtil.getColumnIndexOrThrow(cursor, "badge_position");
            final int badgeCompany = CursorUtil.getColumnIndexOrThrow(cursor, "badge_company");
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int email = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int qrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int groupTags = CursorUtil.getColumnIndexOrThrow(cursor, "groupTags");
            final int attachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            final int attachmentFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
            final int attachmentThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
            final int attachmentThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
            final int attachmentContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
            final int attachmentHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
            final int attachmentWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
            final int attachmentSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
            final List<CheckInEventTicketFullDB> result = new ArrayList<CheckInEventTicketFullDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The embedded badge is null when all its columns are; the user is null when the
                // LEFT JOIN found no check_in_users row.
                final TicketBadgeDataDB badge = cursor.isNull(badgeId) && cursor.isNull(badgeFirstName) && cursor.isNull(badgeLastName)
                        && cursor.isNull(badgePosition) && cursor.isNull(badgeCompany) ? null : new TicketBadgeDataDB(
                        cursor.getInt(badgeId),
                        cursor.getString(badgeFirstName),
                        cursor.isNull(badgeLastName) ? null : cursor.getString(badgeLastName),
                        cursor.isNull(badgePosition) ? null : cursor.getString(badgePosition),
                        cursor.isNull(badgeCompany) ? null : cursor.getString(badgeCompany));
                final AttachmentDB attachment = cursor.isNull(attachmentId) ? null : new AttachmentDB(
                        cursor.getInt(attachmentId),
                        cursor.getString(attachmentFileUrl),
                        cursor.getString(attachmentThumbnail200Url),
                        cursor.getString(attachmentThumbnail750Url),
                        cursor.getString(attachmentContentType),
                        cursor.getInt(attachmentHeight),
                        cursor.getInt(attachmentWidth),
                        cursor.getDouble(attachmentSize));
                final CheckInUserDB user = cursor.isNull(id) ? null : new CheckInUserDB(
                        cursor.getString(id),
                        cursor.getString(firstName),
                        cursor.getString(lastName),
                        cursor.isNull(position) ? null : cursor.getString(position),
                        cursor.isNull(company) ? null : cursor.getString(company),
                        cursor.getString(email),
                        cursor.getString(qrCode),
                        attachment,
                        ServiceMapper.jsonToUserTagList(cursor.getString(groupTags)));
                // A new Gson parses the add-on JSON on every row into the list type supplied by
                // CheckInEventAddonListToken. Malformed JSON throws JsonSyntaxException and aborts
                // the whole read, after the finally block closes the cursor.
                final List addons = new Gson().fromJson(cursor.getString(eventTicketAddons), new CheckInEventAddonListToken().getType());
                // Built like the agenda ticket, but with the parsed add-on list placed between the
                // ticket name and userId.
                final CheckInEventTicketDB ticket = new CheckInEventTicketDB(
                        cursor.getInt(ticketId),
                        cursor.getString(uuid),
                        badge,
                        cursor.getInt(checkedIn) != 0,
                        cursor.getString(eventTicketName),
                        addons,
                        cursor.isNull(userId) ? null : cursor.getString(userId));
                // Adds one CheckInEventTicketFullDB per joined row, with a user that may be null.
                result.add(new CheckInEventTicketFullDB(ticket, user));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The exhibitors rows of the query (exhibitors.* of a LEFT JOIN: rows without an exhibitor are
     * left out). An observed query: the query stays acquired.
     */
    private static List<ExhibitorDB> readModeratedExhibitors(TicketDao_Impl dao, RoomSQLiteQuery query) {
        // The cursor is closed in finally; the query is not released here.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // id is resolved once because it decides whether a row is skipped, and soldOut
            // likewise because it is null-checked. The other columns are looked up per row.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int soldOut = CursorUtil.getColumnIndexOrThrow(cursor, "soldOut");
            List<ExhibitorDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // For example, three joined rows where the middle one has a NULL id give a
                // two-element list.
                if (cursor.isNull(id)) {
                    continue;
                }
                // Boolean columns map non-zero to true. The social profiles go through the string
                // helper, tags through ServiceMapper's JSON decoding, and the two images through
                // readAttachment with their prefixes. soldOut keeps three states: NULL gives null,
                // 0 gives FALSE, and any other value gives TRUE.
                result.add(new ExhibitorDB(
                        cursor.getInt(id),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vip")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subname")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedContact")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phone")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "email")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "www")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedSocialMedia")) != 0,
                        string(cursor, "facebookProfile"),
                        string(cursor, "twitterProfile"),
                        string(cursor, "googleProfile"),
                        string(cursor, "linkedProfile"),
                        string(cursor, "youtubeProfile"),
                        string(cursor, "instagramProfile"),
                        ServiceMapper.jsonToTagList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tags"))),
                        string(cursor, "videoCallUrl"),
                        string(cursor, "promotionVideoUrl"),
                        cursor.isNull(soldOut) ? null : Boolean.valueOf(cursor.getInt(soldOut) != 0),
                        PartnerQueryCallable.readAttachment(cursor, "picture_"),
                        PartnerQueryCallable.readAttachment(cursor, "vippicture_")));
            }
            // The list holds only the rows that passed the id check, so its size can be smaller
            // than cursor.getCount().
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The speakers rows of the query (speakers.* of a LEFT JOIN: rows without a speaker are left
     * out). An observed query: the query stays acquired.
     */
    private static List<SpeakerDB> readModeratedSpeakers(TicketOrderDao_Impl dao, RoomSQLiteQuery query) {
        // The cursor is closed in finally, and the query is left acquired.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // The speaker key is a string column, speaker_id. It is read with getString and also
            // used to skip unmatched join rows.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "speaker_id");
            List<SpeakerDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(id)) {
                    continue;
                }
                // vip maps non-zero to true. position and company go through the string helper,
                // and the portrait is read through the attachment_ prefix.
                result.add(new SpeakerDB(
                        cursor.getString(id),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "speakerComponentId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firstName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastName")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vip")) != 0,
                        string(cursor, "position"),
                        string(cursor, "company"),
                        PartnerQueryCallable.readAttachment(cursor, "attachment_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The quiz_questions rows of the query, each with its quiz_answers (in their order) and
     * quiz_responses rows, read in one transaction (an observed query: the query stays acquired).
     */
    private static List<QuizQuestionWithAnswersDB> readQuizQuestions(QuizQuestionConverter_Impl dao, RoomSQLiteQuery query) {
        // The owner's database serves both the outer query and the nested per-question queries.
        RoomDatabase database = dao.database;
        // The transaction makes the question rows and every per-question answer and response read
        // see one state of the database. When a caller's transaction is open, this one nests
        // inside it.
        database.beginTransaction();
        try {
            // No capacity hint is given, because the row count is not known until the cursor
            // opens.
            List<QuizQuestionWithAnswersDB> result = new ArrayList<>();
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                while (cursor.moveToNext()) {
                    // The mode integer is wrapped in StoredQuizQuestionMode, for both the question
                    // here and each of its answers.
                    QuizQuestionDB question = new QuizQuestionDB(
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quiz_question_id")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizId")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")),
                            new StoredQuizQuestionMode(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mode"))),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
                    // Two extra queries run per question, so N questions cost 1 + 2N queries; for
                    // 4 questions that is 9. The answers use their own acquired query, and the
                    // responses go through readQuizResponseRows with the question id as the only
                    // argument.
                    result.add(new QuizQuestionWithAnswersDB(question, readQuizAnswers(database, question.id),
                            readQuizResponseRows(database, "SELECT * FROM quiz_responses WHERE quizQuestionId = ?", question.id)));
                }
            } finally {
                // The question cursor closes before the transaction is marked, even if a nested
                // read throws.
                cursor.close();
            }
            // Reached only if every read succeeded. On an exception, endTransaction runs without
            // this mark and the transaction is rolled back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    private static List<QuizAnswerDB> readQuizAnswers(RoomDatabase database, int quizQuestionId) {
        // Answers are sorted by order, with quiz_answer_id breaking ties. For example, two answers
        // both at order 1 with ids 7 and 5 come back as 5, then 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_answers WHERE quizQuestionId = ? ORDER BY `order`, quiz_answer_id", 1);
        query.bindLong(1, quizQuestionId);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<QuizAnswerDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new QuizAnswerDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quiz_answer_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCorrect")) != 0,
                        new StoredQuizQuestionMode(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mode"))),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order"))));
            }
            return result;
        } finally {
            cursor.close();
            // This query is acquired inside the method, so it is released here along with the
            // cursor.
            query.release();
        }
    }

    /**
     * Acquires a one-parameter query from the given SQL, binds the int id, and releases the query
     * once the shared response reader returns or throws.
     */
    private static List<QuizResponseDB> readQuizResponseRows(RoomDatabase database, String sql, int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        try {
            return readQuizResponses(database, query);
        } finally {
            query.release();
        }
    }

    /** The quiz_responses rows of the query (a single read: the query is released). */
    private static List<QuizResponseDB> readQuizResponses(AppSettingsDao_Impl dao, RoomSQLiteQuery query) {
        // Kind 17 delegates to the database overload and then releases the query itself, because
        // that overload never does.
        try {
            return readQuizResponses(dao.database, query);
        } finally {
            query.release();
        }
    }

    /**
     * Shared by kind 17 and the per-question reads. It takes a database rather than an owner and
     * closes only the cursor, leaving the release to its callers.
     */
    private static List<QuizResponseDB> readQuizResponses(RoomDatabase database, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only text is nullable; the answer and question ids are looked up and read per row.
            int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            List<QuizResponseDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new QuizResponseDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswerId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId")),
                        cursor.isNull(text) ? null : cursor.getString(text)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The quiz_results rows of the query (a single read: the query is released). */
    private static List<QuizResultDB> readQuizResults(QuizResultDao_Impl dao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            List<QuizResultDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every column is looked up per row, and visibleResults maps non-zero to true.
                result.add(new QuizResultDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "score")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "totalCorrectAnswers")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswers")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "visibleResults")) != 0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** All rows of the query over session_ratings, in cursor order. */
    private static List<BrileTiaDB> readSessionRatings(BrileTiaWriter dao, RoomSQLiteQuery query) {
        // Kind 19 keeps the query acquired and closes only the cursor.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int reviews = CursorUtil.getColumnIndexOrThrow(cursor, "reviews");
            final List<BrileTiaDB> result = new ArrayList<BrileTiaDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // rating becomes null for NULL and a boxed Float otherwise, so an unrated session
                // keeps null rather than 0. reviews is always read as an int.
                result.add(new BrileTiaDB(
                        cursor.getInt(agendaSessionId),
                        cursor.isNull(rating) ? null : cursor.getFloat(rating),
                        cursor.getInt(reviews)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** All rows of the query over agenda_session_rating_responses (answer ids read back from their Gson JSON). */
    private static List<AgendaBrileTiaResponseDB> readRatingResponses(AgendaBrileTiaResponseWriter dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Five indexes are fixed before the loop; answerIdsResponse and openQuestionResponse
            // are the two nullable columns.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "agenda_session_rating_response_id");
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int agendaBrileTiaId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaBrileTiaId");
            final int answerIds = CursorUtil.getColumnIndexOrThrow(cursor, "answerIdsResponse");
            final int openQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "openQuestionResponse");
            // The anonymous TypeToken subclass captures List of Integer so that Gson knows the
            // element type. It is built once per call and shared by all rows.
            final Type intList = new TypeToken<List<Integer>>() { }.getType();
            final List<AgendaBrileTiaResponseDB> result = new ArrayList<AgendaBrileTiaResponseDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new AgendaBrileTiaResponseDB(
                        cursor.getInt(id),
                        cursor.getInt(agendaSessionId),
                        cursor.getInt(agendaBrileTiaId),
                        cursor.isNull(answerIds) ? null : new Gson().<List<Integer>>fromJson(cursor.getString(answerIds), intList),
                        cursor.isNull(openQuestion) ? null : cursor.getString(openQuestion)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** All rows of the query over session_attachments, in cursor order. */
    private static List<SessionAttachmentDB> readSessionAttachments(SessionAttachmentWriter dao, RoomSQLiteQuery query) {
        // Kind 21 closes the cursor in finally and keeps the query acquired.
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "session_attachment_id");
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final List<SessionAttachmentDB> result = new ArrayList<SessionAttachmentDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                // contentType and size are the nullable columns. size is read as a double and
                // boxed, so NULL becomes null rather than 0.0.
                result.add(new SessionAttachmentDB(
                        cursor.getInt(id),
                        cursor.getInt(agendaSessionId),
                        cursor.getString(name),
                        cursor.getString(fileUrl),
                        cursor.isNull(contentType) ? null : cursor.getString(contentType),
                        cursor.isNull(size) ? null : cursor.getDouble(size)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

}
