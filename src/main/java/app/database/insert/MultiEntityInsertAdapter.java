/*
 * Writes rows for thirty Room entity tables through one insertion adapter whose integer kind,
 * fixed at construction, picks both the SQL text and the binding routine. Room prepares the
 * statement from createQuery and then calls bind once per entity. For a given kind, the two
 * switches must therefore name the same table, and the bind indices must follow that query's
 * column list in order. Kinds 0 to 28 have their own cases, and any other value falls to the inbox
 * thread table in both switches. Embedded attachments, badges, days, filters, places, icons and
 * tags are flattened into prefixed columns, with an absent object written as nulls across all of
 * its columns. A few values pass through converters reached by way of the owner DAO before they
 * are bound.
 */
package app.database.insert;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;


import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checkin4.TicketBadgeDataDB;
import schedule.ScheduleDao;
import booking.BookingDay;
import booking.BookingFilter;
import booking.BookingPlace;
import app.checkin.database.CheckInEventTicketDao;
import app.checkin.database.ExhibitorContactDao;

import com.google.gson.Gson;
import com.quaderel.data.database.dao.friend.FriendRequestDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.model.jalvetec.AudioVisualDB;
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;
import com.quaderel.data.database.model.banner.BannerDB;
import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.event.UnavailabilityDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryExhibitorJoinDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorAttachmentDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorContactUserDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorDB;
import com.quaderel.data.database.model.forms.FormDB;
import com.quaderel.data.database.model.friend.FriendDB;
import com.quaderel.data.database.model.friend.FriendInvitationDB;
import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.database.model.ticket.EventAddonDB;
import com.quaderel.domain.inbox.InboxMessageState;

import app.ondevice.ServiceMapper;

import exhibitors.ExhibitorDao;
import quiz.QuizResultDao;

import icon.ComponentIcon;

import invitation.FriendInvitationType;
import invitation.PendingFriendInvitation;
import invitation.RequestedFriendInvitation;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import meeting.MeetingAttendeeDao;
import meeting.MeetingRoomDao;

import app.db.model.AttachmentDB;
import app.db.model.TagDB;

import activity.ActivityDao;

/**
 * Insert-or-ignore adapter shared by many entity tables; the kind selects the entity
 * and its query, the owner is the DAO holding the type converters.
 */
public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Selects the table in createQuery and the binding branch in bind. Values 0 to 28 each map to
     * a distinct table, and any other value, for example 29 or -1, is treated as the inbox thread
     * table by both switches. Because the field is final, the kind cannot change after Room has
     * prepared the statement, so the SQL and the binder stay paired for the life of the adapter.
     */
    public final int entityKind;
    /**
     * The DAO whose converter field is dereferenced before a value is converted. Only kinds 2, 3,
     * 7, 8, 10, 11, 23, 24, 27 and 28 cast it, each to a different DAO class. For those kinds, an
     * owner of another class makes bind throw ClassCastException, and a null owner or a null
     * converter field makes it throw NullPointerException. The remaining kinds never dereference
     * it, so any object, including null, works for them.
     */
    public final Object owner;

    /**
     * Stores the kind and owner exactly as given, with no range check on the kind and no type
     * check on the owner. A wrong pairing of kind, owner and entity class therefore surfaces only
     * when bind first runs, not when the adapter is built.
     */
    public MultiEntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        // Room's base adapter keeps the database so that it can prepare the statement text
        // returned by createQuery when an insert is first made.
        super(database);
        this.entityKind = kind;
        this.owner = owner;
    }

    /**
     * Binds kind 17 into the three event_addons positions. The id and eventTicketReservationId are
     * primitive longs and need no null handling. The name is the only column that can be written
     * as SQL NULL.
     */
    private static void bindEventAddon(SupportSQLiteStatement statement, Object entity) {
        EventAddonDB db = (EventAddonDB) entity;
        long id = db.id;
        // The statement is downcast to the framework SQLite implementation, so an adapter handed
        // any other SupportSQLiteStatement fails here with ClassCastException. Every binder in
        // this class makes the same cast.
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.eventTicketReservationId);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, name);
        }
    }

    /**
     * Binds kind 18: five scalar positions, then the picture attachment flattened into eight
     * picture_ columns at positions 6 to 13. Worked count: 5 + 8 = 13, which matches the thirteen
     * placeholders of the event_coupon_categories insert.
     */
    private static void bindEventCouponCategory(SupportSQLiteStatement statement, Object entity) {
        EventCouponCategoryDB db = (EventCouponCategoryDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.eventId);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, name);
        }
        String description = db.description;
        if (description == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, description);
        }
        // The count is a primitive and goes in as a long, so it is never NULL in this row. A count
        // of zero is stored as 0.
        sqlStatement.bindLong(5, db.redeemedByExhibitorCount);
        // Every path through this block binds all of positions 6 to 13. Room reuses one statement
        // for a batch of entities without clearing it, so leaving a position unbound would carry
        // over the previous row's picture values.
        AttachmentDB picture = db.picture;
        // With a picture present, its id, fileUrl, the two thumbnail URLs, contentType, height,
        // width and size fill positions 6 to 13 in that order. Each string is null-checked on its
        // own because a present attachment may still have any of them null.
        if (picture != null) {
            sqlStatement.bindLong(6, picture.id);
            String fileUrl = picture.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(7);
            } else {
                sqlStatement.bindString(7, fileUrl);
            }
            String thumbnail200Url = picture.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(8);
            } else {
                sqlStatement.bindString(8, thumbnail200Url);
            }
            String thumbnail750Url = picture.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(9);
            } else {
                sqlStatement.bindString(9, thumbnail750Url);
            }
            String contentType = picture.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(10);
            } else {
                sqlStatement.bindString(10, contentType);
            }
            sqlStatement.bindLong(11, picture.height);
            sqlStatement.bindLong(12, picture.width);
            // Size is bound with bindDouble, while height and width use bindLong, matching the
            // column types implied by the attachment fields.
            sqlStatement.bindDouble(13, picture.size);
        } else {
            // No picture: positions 6 to 9 and then 10 to 13 are handed to
            // SharedHelpers.bindNulls, four indices at a time. Every eight-column attachment block
            // in this adapter uses the same two groups of four.
            SharedHelpers.bindNulls(sqlStatement, 6, 7, 8, 9);
            SharedHelpers.bindNulls(sqlStatement, 10, 11, 12, 13);
        }
    }

    /**
     * Binds kind 20: seven scalar positions, followed by the picture at positions 8 to 15. Worked
     * count: 7 + 8 = 15, matching the fifteen placeholders of the event_coupons insert. The layout
     * mirrors kind 18, except that the picture block starts two positions later because of
     * expiresAt and isUsed.
     */
    private static void bindEventCoupon(SupportSQLiteStatement statement, Object entity) {
        EventCouponDB db = (EventCouponDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.eventId);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, name);
        }
        String description = db.description;
        if (description == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, description);
        }
        // The expiry is kept as the entity's string and passed through unchanged; no date parsing
        // or conversion happens in this adapter.
        String expiresAt = db.expiresAt;
        if (expiresAt == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, expiresAt);
        }
        // SQLite has no boolean type, so isUsed becomes 1 for true and 0 for false. Every boolean
        // column in this adapter uses this same 1/0 encoding.
        sqlStatement.bindLong(6, db.isUsed ? 1 : 0);
        // The qrCode text is bound as-is, or as SQL NULL when the entity has none.
        String qrCode = db.qrCode;
        if (qrCode == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, qrCode);
        }
        // The picture block occupies positions 8 to 15 here. A present picture binds its eight
        // fields in the same order as in kind 18.
        AttachmentDB picture = db.picture;
        if (picture != null) {
            sqlStatement.bindLong(8, picture.id);
            String fileUrl = picture.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(9);
            } else {
                sqlStatement.bindString(9, fileUrl);
            }
            String thumbnail200Url = picture.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(10);
            } else {
                sqlStatement.bindString(10, thumbnail200Url);
            }
            String thumbnail750Url = picture.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(11);
            } else {
                sqlStatement.bindString(11, thumbnail750Url);
            }
            String contentType = picture.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(12);
            } else {
                sqlStatement.bindString(12, contentType);
            }
            sqlStatement.bindLong(13, picture.height);
            sqlStatement.bindLong(14, picture.width);
            sqlStatement.bindDouble(15, picture.size);
        } else {
            // An absent picture sends positions 8 to 11 and then 12 to 15 to
            // SharedHelpers.bindNulls, so all fifteen positions are set on every call.
            SharedHelpers.bindNulls(sqlStatement, 8, 9, 10, 11);
            SharedHelpers.bindNulls(sqlStatement, 12, 13, 14, 15);
        }
    }

    /**
     * Binds kind 21 into six positions with no embedded object. The attachment's own fileUrl and
     * contentType sit directly in the row, and size at position 6 is a double. Only the id and
     * exhibitorId are primitives, so only those two can never be NULL.
     */
    private static void bindExhibitorAttachment(SupportSQLiteStatement statement, Object entity) {
        ExhibitorAttachmentDB db = (ExhibitorAttachmentDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.exhibitorId);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, name);
        }
        String fileUrl = db.fileUrl;
        if (fileUrl == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, fileUrl);
        }
        String contentType = db.contentType;
        if (contentType == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, contentType);
        }
        sqlStatement.bindDouble(6, db.size);
    }

    /**
     * Binds kind 22: id, exhibitorId and order as longs at positions 1 to 3, then nine nullable
     * strings at 4 to 12, then the attachment at 13 to 20. Worked count: 3 + 9 + 8 = 20
     * placeholders in the exhibitor_contact_persons insert.
     */
    private static void bindExhibitorContactPerson(SupportSQLiteStatement statement, Object entity) {
        ExhibitorContactPersonDB db = (ExhibitorContactPersonDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.exhibitorId);
        // The order value is a primitive and is always written, so a contact person with no
        // explicit order is stored with whatever default value the entity holds.
        sqlStatement.bindLong(3, db.order);
        String firstName = db.firstName;
        if (firstName == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, firstName);
        }
        String lastName = db.lastName;
        if (lastName == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, lastName);
        }
        String description = db.description;
        if (description == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, description);
        }
        String phone = db.phone;
        if (phone == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, phone);
        }
        String email = db.email;
        if (email == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, email);
        }
        String facebookProfile = db.facebookProfile;
        if (facebookProfile == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, facebookProfile);
        }
        String twitterProfile = db.twitterProfile;
        if (twitterProfile == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, twitterProfile);
        }
        String googleProfile = db.googleProfile;
        if (googleProfile == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, googleProfile);
        }
        String linkedProfile = db.linkedProfile;
        if (linkedProfile == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, linkedProfile);
        }
        // The attachment block fills positions 13 to 20. When present, its id goes first, at
        // position 13, followed by the URLs, contentType and the three size fields.
        AttachmentDB attachment = db.attachment;
        if (attachment != null) {
            sqlStatement.bindLong(13, attachment.id);
            String fileUrl = attachment.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(14);
            } else {
                sqlStatement.bindString(14, fileUrl);
            }
            String thumbnail200Url = attachment.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(15);
            } else {
                sqlStatement.bindString(15, thumbnail200Url);
            }
            String thumbnail750Url = attachment.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(16);
            } else {
                sqlStatement.bindString(16, thumbnail750Url);
            }
            String contentType = attachment.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(17);
            } else {
                sqlStatement.bindString(17, contentType);
            }
            sqlStatement.bindLong(18, attachment.height);
            sqlStatement.bindLong(19, attachment.width);
            sqlStatement.bindDouble(20, attachment.size);
        } else {
            // With no attachment, positions 13 to 16 and 17 to 20 go to SharedHelpers.bindNulls.
            // This keeps all twenty positions freshly bound for each row in a batch.
            SharedHelpers.bindNulls(sqlStatement, 13, 14, 15, 16);
            SharedHelpers.bindNulls(sqlStatement, 17, 18, 19, 20);
        }
    }

    /**
     * Binds kind 23 and is an instance method because it reads owner for the tags conversion. The
     * key at position 1 is a nullable string rather than a long. Position 2 is exhibitorId, 3 to
     * 17 are fifteen nullable strings, 18 is showContactDetails as 1/0, 19 is the tags JSON, and
     * 20 to 27 hold the attachment, for 27 positions.
     */
    private void bindExhibitorContactUser(SupportSQLiteStatement statement, Object entity) {
        ExhibitorContactUserDB db = (ExhibitorContactUserDB) entity;
        // A string key takes the same null-or-text branch as any other text column, so a null id
        // is bound as SQL NULL rather than rejected in this method.
        String id = db.id;
        if (id == null) {
            ((FrameworkSQLiteStatement) statement).bindNull(1);
        } else {
            ((FrameworkSQLiteStatement) statement).bindString(1, id);
        }
        long exhibitorId = db.exhibitorId;
        // The typed local is created only after the key is bound, so position 1 uses inline casts.
        // Both forms refer to the same statement object.
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(2, exhibitorId);
        String firstName = db.firstName;
        if (firstName == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, firstName);
        }
        String lastName = db.lastName;
        if (lastName == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, lastName);
        }
        String company = db.company;
        if (company == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, company);
        }
        String position = db.position;
        if (position == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, position);
        }
        String biography = db.biography;
        if (biography == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, biography);
        }
        String phone = db.phone;
        if (phone == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, phone);
        }
        String email = db.email;
        if (email == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, email);
        }
        String country = db.country;
        if (country == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, country);
        }
        String whatIOffer = db.whatIOffer;
        if (whatIOffer == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, whatIOffer);
        }
        String whatINeed = db.whatINeed;
        if (whatINeed == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, whatINeed);
        }
        String facebookProfile = db.facebookProfile;
        if (facebookProfile == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, facebookProfile);
        }
        String twitterProfile = db.twitterProfile;
        if (twitterProfile == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, twitterProfile);
        }
        String linkedInProfile = db.linkedInProfile;
        if (linkedInProfile == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, linkedInProfile);
        }
        String youtubeProfile = db.youtubeProfile;
        if (youtubeProfile == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindString(16, youtubeProfile);
        }
        String instagramProfile = db.instagramProfile;
        if (instagramProfile == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, instagramProfile);
        }
        // showContactDetails is a primitive boolean, so position 18 is always 0 or 1, never NULL.
        sqlStatement.bindLong(18, db.showContactDetails ? 1 : 0);
        ((QuizResultDao) this.owner).typeConverters.getClass();
        // The line before this casts owner to QuizResultDao and calls getClass on its
        // typeConverters field, discarding the result. For kind 23, that call throws
        // ClassCastException for any other owner class, or NullPointerException when the field is
        // null, before the conversion runs. The tags JSON is then bound with bindString and no
        // null branch, so tagListToJson must return non-null text.
        sqlStatement.bindString(19, ServiceMapper.tagListToJson(db.tags));
        // The attachment is flattened into positions 20 to 27, which are the last eight columns of
        // the exhibitor_contact_users insert.
        AttachmentDB attachment = db.attachment;
        if (attachment != null) {
            sqlStatement.bindLong(20, attachment.id);
            String fileUrl = attachment.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(21);
            } else {
                sqlStatement.bindString(21, fileUrl);
            }
            String thumbnail200Url = attachment.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(22);
            } else {
                sqlStatement.bindString(22, thumbnail200Url);
            }
            String thumbnail750Url = attachment.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(23);
            } else {
                sqlStatement.bindString(23, thumbnail750Url);
            }
            String contentType = attachment.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(24);
            } else {
                sqlStatement.bindString(24, contentType);
            }
            sqlStatement.bindLong(25, attachment.height);
            sqlStatement.bindLong(26, attachment.width);
            sqlStatement.bindDouble(27, attachment.size);
        } else {
            // With no attachment, positions 20 to 23 and 24 to 27 go to SharedHelpers.bindNulls.
            // Without this, a batch would carry the previous contact's attachment into this row.
            SharedHelpers.bindNulls(sqlStatement, 20, 21, 22, 23);
            SharedHelpers.bindNulls(sqlStatement, 24, 25, 26, 27);
        }
    }

    /**
     * Binds kind 24, the widest binder outside the events row. It uses 23 scalar positions, the
     * picture at 24 to 31 and the VIP picture at 32 to 39. Worked count: 23 + 8 + 8 = 39
     * placeholders. It reads owner as an ExhibitorDao for the tags conversion at position 20.
     */
    private void bindExhibitor(SupportSQLiteStatement statement, Object entity) {
        ExhibitorDB db = (ExhibitorDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        String uuid = db.uuid;
        if (uuid == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, uuid);
        }
        // The link to the event component is a primitive long and so is always written, even when
        // it holds 0.
        sqlStatement.bindLong(3, db.eventComponentId);
        // The vip flag and, further on, forLoggedContact and forLoggedSocialMedia are primitive
        // booleans stored as 1 or 0.
        sqlStatement.bindLong(4, db.vip ? 1 : 0);
        sqlStatement.bindLong(5, db.order);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, name);
        }
        String subname = db.subname;
        if (subname == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, subname);
        }
        String description = db.description;
        if (description == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, description);
        }
        sqlStatement.bindLong(9, db.forLoggedContact ? 1 : 0);
        String phone = db.phone;
        if (phone == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, phone);
        }
        String email = db.email;
        if (email == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, email);
        }
        String www = db.www;
        if (www == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, www);
        }
        sqlStatement.bindLong(13, db.forLoggedSocialMedia ? 1 : 0);
        String facebookProfile = db.facebookProfile;
        if (facebookProfile == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, facebookProfile);
        }
        String twitterProfile = db.twitterProfile;
        if (twitterProfile == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, twitterProfile);
        }
        String googleProfile = db.googleProfile;
        if (googleProfile == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindString(16, googleProfile);
        }
        String linkedProfile = db.linkedProfile;
        if (linkedProfile == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, linkedProfile);
        }
        String youtubeProfile = db.youtubeProfile;
        if (youtubeProfile == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindString(18, youtubeProfile);
        }
        String instagramProfile = db.instagramProfile;
        if (instagramProfile == null) {
            sqlStatement.bindNull(19);
        } else {
            sqlStatement.bindString(19, instagramProfile);
        }
        ((ExhibitorDao) this.owner).typeConverters.getClass();
        // Just before this, owner is cast to ExhibitorDao and its typeConverters field is
        // dereferenced, so kind 24 fails fast on the wrong owner or a null field. Tags here go
        // through listToJson, not through the tagListToJson that kind 23 uses. The JSON is bound
        // with no null branch.
        sqlStatement.bindString(20, ServiceMapper.listToJson(db.tags));
        String videoCallUrl = db.videoCallUrl;
        if (videoCallUrl == null) {
            sqlStatement.bindNull(21);
        } else {
            sqlStatement.bindString(21, videoCallUrl);
        }
        String promotionVideoUrl = db.promotionVideoUrl;
        if (promotionVideoUrl == null) {
            sqlStatement.bindNull(22);
        } else {
            sqlStatement.bindString(22, promotionVideoUrl);
        }
        // soldOut is a nullable Boolean that keeps three states: null becomes SQL NULL, true
        // becomes 1 and false becomes 0. The intermediate Integer lets one null check decide
        // between bindNull and bindLong. For example, soldOut = false gives soldOutValue 0 and
        // binds 0 at position 23, while soldOut = null leaves soldOutValue null and binds NULL
        // there.
        Boolean soldOut = db.soldOut;
        Integer soldOutValue;
        if (soldOut == null) {
            soldOutValue = null;
        } else {
            soldOutValue = soldOut ? 1 : 0;
        }
        if (soldOutValue == null) {
            sqlStatement.bindNull(23);
        } else {
            sqlStatement.bindLong(23, soldOutValue.intValue());
        }
        // The main picture fills positions 24 to 31, directly after soldOut. Its id comes first
        // and its size, bound as a double, comes last.
        AttachmentDB picture = db.picture;
        if (picture != null) {
            sqlStatement.bindLong(24, picture.id);
            String fileUrl = picture.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(25);
            } else {
                sqlStatement.bindString(25, fileUrl);
            }
            String thumbnail200Url = picture.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(26);
            } else {
                sqlStatement.bindString(26, thumbnail200Url);
            }
            String thumbnail750Url = picture.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(27);
            } else {
                sqlStatement.bindString(27, thumbnail750Url);
            }
            String contentType = picture.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(28);
            } else {
                sqlStatement.bindString(28, contentType);
            }
            sqlStatement.bindLong(29, picture.height);
            sqlStatement.bindLong(30, picture.width);
            sqlStatement.bindDouble(31, picture.size);
        } else {
            // With no main picture, positions 24 to 31 are sent to SharedHelpers.bindNulls in two
            // groups of four. The VIP block that follows keeps its fixed positions 32 to 39 either
            // way.
            SharedHelpers.bindNulls(sqlStatement, 24, 25, 26, 27);
            SharedHelpers.bindNulls(sqlStatement, 28, 29, 30, 31);
        }
        // The VIP picture is independent of the main picture. Either, both or neither may be
        // present, and each block fills or nulls its own eight positions.
        AttachmentDB vipPicture = db.vipPicture;
        if (vipPicture != null) {
            sqlStatement.bindLong(32, vipPicture.id);
            String fileUrl = vipPicture.fileUrl;
            if (fileUrl == null) {
                sqlStatement.bindNull(33);
            } else {
                sqlStatement.bindString(33, fileUrl);
            }
            String thumbnail200Url = vipPicture.thumbnail200Url;
            if (thumbnail200Url == null) {
                sqlStatement.bindNull(34);
            } else {
                sqlStatement.bindString(34, thumbnail200Url);
            }
            String thumbnail750Url = vipPicture.thumbnail750Url;
            if (thumbnail750Url == null) {
                sqlStatement.bindNull(35);
            } else {
                sqlStatement.bindString(35, thumbnail750Url);
            }
            String contentType = vipPicture.contentType;
            if (contentType == null) {
                sqlStatement.bindNull(36);
            } else {
                sqlStatement.bindString(36, contentType);
            }
            sqlStatement.bindLong(37, vipPicture.height);
            sqlStatement.bindLong(38, vipPicture.width);
            sqlStatement.bindDouble(39, vipPicture.size);
        } else {
            // With no VIP picture, positions 32 to 35 and 36 to 39 go to SharedHelpers.bindNulls,
            // which completes all thirty-nine positions for the row.
            SharedHelpers.bindNulls(sqlStatement, 32, 33, 34, 35);
            SharedHelpers.bindNulls(sqlStatement, 36, 37, 38, 39);
        }
    }

    /**
     * Binds kind 25 into seven positions. jsonConfig is stored as whatever text the entity holds,
     * with no parsing or conversion, and completed goes in last as 1 or 0.
     */
    private static void bindForm(SupportSQLiteStatement statement, Object entity) {
        FormDB db = (FormDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        sqlStatement.bindLong(2, db.componentId);
        // The order value is a primitive long, so it is bound unconditionally between componentId
        // and the nullable title.
        sqlStatement.bindLong(3, db.order);
        String title = db.title;
        if (title == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, title);
        }
        String subtitle = db.subtitle;
        if (subtitle == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, subtitle);
        }
        String jsonConfig = db.jsonConfig;
        if (jsonConfig == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, jsonConfig);
        }
        sqlStatement.bindLong(7, db.completed ? 1 : 0);
    }

    /**
     * Binds kind 26, the narrowest row, with one userId position that becomes SQL NULL when the id
     * is null. The entity is cast straight to FriendDB, so any other class throws
     * ClassCastException before anything is bound.
     */
    private static void bindFriend(SupportSQLiteStatement statement, Object entity) {
        String userId = ((FriendDB) entity).userId;
        if (userId == null) {
            ((FrameworkSQLiteStatement) statement).bindNull(1);
        } else {
            ((FrameworkSQLiteStatement) statement).bindString(1, userId);
        }
    }

    /**
     * Binds kind 27: userId at position 1 and the invitation type at position 2 as one of two
     * fixed strings. Owner is cast to FriendRequestDao and its converters field is dereferenced
     * first. The type is then mapped by instanceof: PendingFriendInvitation becomes "pending",
     * RequestedFriendInvitation becomes "requested", and any other FriendInvitationType throws
     * NoWhenBranchMatchedException. Adding a subtype therefore needs a branch here.
     */
    private void bindFriendInvitation(SupportSQLiteStatement statement, Object entity) {
        FriendInvitationDB db = (FriendInvitationDB) entity;
        String userId = db.userId;
        if (userId == null) {
            ((FrameworkSQLiteStatement) statement).bindNull(1);
        } else {
            ((FrameworkSQLiteStatement) statement).bindString(1, userId);
        }
        ((FriendRequestDao) this.owner).converters.getClass();
        FriendInvitationType invitation = db.type;
        // A null type fails this Kotlin null check with an exception naming invitationType before
        // either instanceof test runs, so position 2 is never bound as NULL.
        Intrinsics.checkNotNullParameter(invitation, "invitationType");
        String type;
        // The first matching subtype wins. An object that is a PendingFriendInvitation is stored
        // as "pending" even if it also matches the second test.
        if (invitation instanceof PendingFriendInvitation) {
            type = "pending";
        } else {
            // Anything that is neither subtype reaches this throw and aborts the insert from
            // inside bind, leaving position 2 unbound for that call.
            if (!(invitation instanceof RequestedFriendInvitation)) {
                throw new NoWhenBranchMatchedException();
            }
            type = "requested";
        }
        ((FrameworkSQLiteStatement) statement).bindString(2, type);
    }

    /**
     * Binds kind 28: the id, then message, tempId, createdAt and updatedAt as nullable strings,
     * threadId at position 6, userId at 7 and the state code at 8. It is an instance method
     * because the state conversion is reached through owner as an InboxMessageDao.
     */
    private void bindInboxMessage(SupportSQLiteStatement statement, Object entity) {
        InboxMessageDB db = (InboxMessageDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        String message = db.message;
        if (message == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, message);
        }
        // tempId is a separate nullable column from the numeric id at position 1 and is stored as
        // plain text.
        String tempId = db.tempId;
        if (tempId == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, tempId);
        }
        // In this table createdAt and updatedAt are strings, whereas the inbox thread binder
        // writes its timestamps as primitive longs.
        String createdAt = db.createdAt;
        if (createdAt == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, createdAt);
        }
        String updatedAt = db.updatedAt;
        if (updatedAt == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, updatedAt);
        }
        // threadId is a primitive long, so a message always carries a thread value, 0 included.
        sqlStatement.bindLong(6, db.threadId);
        String userId = db.userId;
        if (userId == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, userId);
        }
        ((InboxMessageDao) this.owner).typeConverters.getClass();
        InboxMessageState state = db.state;
        // The state must not be null. The Kotlin check throws before binding, and a non-null state
        // is stored as the integer from getCode rather than as its name, so position 8 holds
        // whatever code that state defines.
        Intrinsics.checkNotNullParameter(state, "state");
        sqlStatement.bindLong(8, state.getCode());
    }

    /**
     * Binds the default kind, used for 29 and for every value outside 0 to 28. It writes id, name,
     * createdAt and updatedAt, two nullable read times, and isArchived as 1 or 0, seven positions
     * in total. It takes no owner, so the inbox thread kind works with any owner object.
     */
    private static void bindInboxThread(SupportSQLiteStatement statement, Object entity) {
        InboxThreadDB db = (InboxThreadDB) entity;
        long id = db.id;
        FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
        sqlStatement.bindLong(1, id);
        String name = db.name;
        if (name == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, name);
        }
        // Both creation and update times are primitive longs here, so they are always written,
        // unlike the two read times that follow.
        sqlStatement.bindLong(3, db.createdAt);
        sqlStatement.bindLong(4, db.updatedAt);
        // readAt and localReadAt are boxed Longs. Null becomes SQL NULL; otherwise the value is
        // unboxed into bindLong. For example, readAt = null and localReadAt = 42 bind NULL at
        // position 5 and 42 at position 6.
        Long readAt = db.readAt;
        if (readAt == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindLong(5, readAt);
        }
        Long localReadAt = db.localReadAt;
        if (localReadAt == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindLong(6, localReadAt);
        }
        // isArchived is a primitive boolean written as 1 or 0, closing the seven positions of the
        // inbox_threads insert.
        sqlStatement.bindLong(7, db.isArchived ? 1 : 0);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        int kind = this.entityKind;
        // Owner is read once into target for the inline cases that need a converter. The private
        // helpers read this.owner themselves.
        Object target = this.owner;
        switch (kind) {
            // Kind 0: six scalar positions, then the attachment at positions 7 to 14, giving
            // fourteen placeholders (6 + 8) for the audio_visuals insert.
            case 0:
                {
                    AudioVisualDB db = (AudioVisualDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    // The category link and order are primitive longs bound unconditionally. Only
                    // the title, type and linkUrl strings can be NULL.
                    sqlStatement.bindLong(2, db.jalveTecCategoryId);
                    sqlStatement.bindLong(3, db.order);
                    String title = db.title;
                    if (title == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, title);
                    }
                    String type = db.type;
                    if (type == null) {
                        sqlStatement.bindNull(5);
                    } else {
                        sqlStatement.bindString(5, type);
                    }
                    String linkUrl = db.linkUrl;
                    if (linkUrl == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, linkUrl);
                    }
                    // The attachment fills positions 7 to 14 in the usual order: id, fileUrl, two
                    // thumbnail URLs, contentType, height, width and size.
                    AttachmentDB attachment = db.attachment;
                    if (attachment != null) {
                        sqlStatement.bindLong(7, attachment.id);
                        String fileUrl = attachment.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(8);
                        } else {
                            sqlStatement.bindString(8, fileUrl);
                        }
                        String thumbnail200Url = attachment.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(9);
                        } else {
                            sqlStatement.bindString(9, thumbnail200Url);
                        }
                        String thumbnail750Url = attachment.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, thumbnail750Url);
                        }
                        String contentType = attachment.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, contentType);
                        }
                        sqlStatement.bindLong(12, attachment.height);
                        sqlStatement.bindLong(13, attachment.width);
                        sqlStatement.bindDouble(14, attachment.size);
                    } else {
                        // With no attachment, positions 7 to 10 and 11 to 14 go to
                        // SharedHelpers.bindNulls, so a reused statement keeps nothing from an
                        // earlier audio visual row.
                        SharedHelpers.bindNulls(sqlStatement, 7, 8, 9, 10);
                        SharedHelpers.bindNulls(sqlStatement, 11, 12, 13, 14);
                    }
                    return;
                }
            // Kind 1: four positions, with order last, after the nullable name, following the
            // column order id, componentId, name, order of the category insert.
            case 1:
                {
                    JalveTecCategoryDB db = (JalveTecCategoryDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.componentId);
                    String name = db.name;
                    if (name == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, name);
                    }
                    sqlStatement.bindLong(4, db.order);
                    return;
                }
            // Kind 2 has three special steps: targetComponentId is a nullable Integer bound as
            // NULL or as its int value; placement goes through bannerPlacementToString after owner
            // is checked as a ScheduleDao; and the image fills positions 9 to 16. Worked count: 8
            // + 8 = 16 placeholders.
            case 2:
                {
                    BannerDB db = (BannerDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.componentId);
                    sqlStatement.bindLong(3, db.eventId);
                    // A banner without a target binds NULL at position 4. For example,
                    // targetComponentId = 7 binds 7, and the order then follows at position 5.
                    Integer targetComponentId = db.targetComponentId;
                    if (targetComponentId == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindLong(4, targetComponentId.intValue());
                    }
                    sqlStatement.bindLong(5, db.order);
                    String title = db.title;
                    if (title == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, title);
                    }
                    ((ScheduleDao) target).typeConverters.getClass();
                    // The discarded getClass call just above makes a wrong owner class or a null
                    // typeConverters field fail before the conversion. Placement has no null
                    // branch, so the converter's string is bound directly and must not be null.
                    sqlStatement.bindString(7, ServiceMapper.bannerPlacementToString(db.placement));
                    String redirectUrl = db.redirectUrl;
                    if (redirectUrl == null) {
                        sqlStatement.bindNull(8);
                    } else {
                        sqlStatement.bindString(8, redirectUrl);
                    }
                    // The image fills the image_ columns at positions 9 to 16. When it is absent,
                    // the same eight positions are sent to SharedHelpers.bindNulls in two groups
                    // of four.
                    AttachmentDB image = db.image;
                    if (image != null) {
                        sqlStatement.bindLong(9, image.id);
                        String fileUrl = image.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, fileUrl);
                        }
                        String thumbnail200Url = image.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, thumbnail200Url);
                        }
                        String thumbnail750Url = image.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(12);
                        } else {
                            sqlStatement.bindString(12, thumbnail750Url);
                        }
                        String contentType = image.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(13);
                        } else {
                            sqlStatement.bindString(13, contentType);
                        }
                        sqlStatement.bindLong(14, image.height);
                        sqlStatement.bindLong(15, image.width);
                        sqlStatement.bindDouble(16, image.size);
                    } else {
                        SharedHelpers.bindNulls(sqlStatement, 9, 10, 11, 12);
                        SharedHelpers.bindNulls(sqlStatement, 13, 14, 15, 16);
                    }
                    return;
                }
            // Kind 3 flattens three optional objects of different widths: day into positions 7 and
            // 8, filter into 9 and 10, and place into 11 to 13. Each absent object binds NULL to
            // exactly as many positions as it fills when present, which keeps later indices fixed.
            // Worked count: 6 + 2 + 2 + 3 = 13.
            case 3:
                {
                    BookingReservationDB db = (BookingReservationDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.componentId);
                    sqlStatement.bindLong(3, db.bookingSessionId);
                    ((ActivityDao) target).typeConverters.getClass();
                    // Just before this, owner is cast to ActivityDao and its typeConverters field
                    // is dereferenced. The status is then stored as the text from
                    // bookingStatusToString, with no null branch.
                    sqlStatement.bindString(4, ServiceMapper.bookingStatusToString(db.status));
                    // Start and end times are primitive longs, so both are always present, even
                    // when they are zero.
                    sqlStatement.bindLong(5, db.timeStart);
                    sqlStatement.bindLong(6, db.timeEnd);
                    // When the day is present, its id goes to position 7 and its date string,
                    // which may still be null, goes to position 8.
                    BookingDay day = db.day;
                    if (day != null) {
                        sqlStatement.bindLong(7, day.id);
                        String dayDate = day.date;
                        if (dayDate == null) {
                            sqlStatement.bindNull(8);
                        } else {
                            sqlStatement.bindString(8, dayDate);
                        }
                    } else {
                        // These two positions are nulled individually because the day block is two
                        // wide, not a group of four.
                        sqlStatement.bindNull(7);
                        sqlStatement.bindNull(8);
                    }
                    // The filter block mirrors the day block: its id at position 9 and its
                    // nullable name at 10.
                    BookingFilter filter = db.filter;
                    if (filter != null) {
                        sqlStatement.bindLong(9, filter.id);
                        String filterName = filter.name;
                        if (filterName == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, filterName);
                        }
                    } else {
                        sqlStatement.bindNull(9);
                        sqlStatement.bindNull(10);
                    }
                    // The place block is three wide: id at position 11, then buildingName and
                    // roomName, each null-checked separately.
                    BookingPlace place = db.place;
                    if (place != null) {
                        sqlStatement.bindLong(11, place.id);
                        String buildingName = place.buildingName;
                        if (buildingName == null) {
                            sqlStatement.bindNull(12);
                        } else {
                            sqlStatement.bindString(12, buildingName);
                        }
                        String roomName = place.roomName;
                        if (roomName == null) {
                            sqlStatement.bindNull(13);
                        } else {
                            sqlStatement.bindString(13, roomName);
                        }
                    } else {
                        // An absent place nulls all three of its positions, completing the
                        // thirteen positions of the booking_reservations insert.
                        sqlStatement.bindNull(11);
                        sqlStatement.bindNull(12);
                        sqlStatement.bindNull(13);
                    }
                    return;
                }
            // Kind 4 is a two-column join row. Both values are primitive longs, so there is no
            // null handling and no owner access.
            case 4:
                {
                    PelraVanFilterGroupComponentJoinDB db = (PelraVanFilterGroupComponentJoinDB) entity;
                    long id = db.pelraVanFilterGroupId;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.componentId);
                    return;
                }
            // Kind 5 reads through getters rather than fields. It binds eight positions, three of
            // them booleans (multiChoice, required, questionVisible) stored as 1 or 0, with the
            // nullable question between required and questionVisible.
            case 5:
                {
                    PelraVanFilterGroupDB db = (PelraVanFilterGroupDB) entity;
                    long id = db.getId();
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.getEventId());
                    String name = db.getName();
                    if (name == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, name);
                    }
                    sqlStatement.bindLong(4, db.getOrder());
                    sqlStatement.bindLong(5, db.getMultiChoice() ? 1 : 0);
                    sqlStatement.bindLong(6, db.getRequired() ? 1 : 0);
                    String question = db.getQuestion();
                    if (question == null) {
                        sqlStatement.bindNull(7);
                    } else {
                        sqlStatement.bindString(7, question);
                    }
                    sqlStatement.bindLong(8, db.getQuestionVisible() ? 1 : 0);
                    return;
                }
            // Kind 6 binds eight positions with eventId last, matching the tag insert, where it
            // follows selected. By contrast, in kind 5 eventId is the second position.
            case 6:
                {
                    PelraVanFilterTagDB db = (PelraVanFilterTagDB) entity;
                    long id = db.getId();
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.getPelraVanFilterGroupId());
                    String value = db.getValue();
                    if (value == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, value);
                    }
                    sqlStatement.bindLong(4, db.getOrder());
                    sqlStatement.bindLong(5, db.getGroupOrder());
                    // hex is stored as plain text, or as NULL when missing; it is not converted or
                    // validated here.
                    String hex = db.getHex();
                    if (hex == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, hex);
                    }
                    sqlStatement.bindLong(7, db.getSelected() ? 1 : 0);
                    sqlStatement.bindLong(8, db.getEventId());
                    return;
                }
            // Kind 7 needs owner as a MeetingAttendeeDao, held in a local because two conversions
            // use it: status at position 6 and pelraVanType at 11. meetingSessionId is a nullable
            // Integer, both timestamps are nullable Longs, and the place tag fills positions 12 to
            // 15. Worked count: 11 + 4 = 15.
            case 7:
                {
                    PelraVanMeetingDB db = (PelraVanMeetingDB) entity;
                    long id = db.getId();
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.getComponentId());
                    // A meeting outside any session binds NULL at position 3; otherwise the
                    // Integer is unboxed to its int value.
                    Integer meetingSessionId = db.getMeetingSessionId();
                    if (meetingSessionId == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindLong(3, meetingSessionId.intValue());
                    }
                    String fromUserId = db.getFromUserId();
                    if (fromUserId == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, fromUserId);
                    }
                    String toUserId = db.getToUserId();
                    if (toUserId == null) {
                        sqlStatement.bindNull(5);
                    } else {
                        sqlStatement.bindString(5, toUserId);
                    }
                    // The cast happens once here, so for kind 7 a wrong owner class throws
                    // ClassCastException before the status is converted.
                    MeetingAttendeeDao attendeeDao = (MeetingAttendeeDao) target;
                    attendeeDao.typeConverters.getClass();
                    // The status text is bound with no null branch, so meetingStatusToString must
                    // return non-null text.
                    sqlStatement.bindString(6, ServiceMapper.meetingStatusToString(db.getStatus()));
                    // Start and end are nullable Longs, so a meeting can be stored without times,
                    // with NULL at positions 7 and 8.
                    Long startTimestamp = db.getStartTimestamp();
                    if (startTimestamp == null) {
                        sqlStatement.bindNull(7);
                    } else {
                        sqlStatement.bindLong(7, startTimestamp);
                    }
                    Long endTimestamp = db.getEndTimestamp();
                    if (endTimestamp == null) {
                        sqlStatement.bindNull(8);
                    } else {
                        sqlStatement.bindLong(8, endTimestamp);
                    }
                    String message = db.getMessage();
                    if (message == null) {
                        sqlStatement.bindNull(9);
                    } else {
                        sqlStatement.bindString(9, message);
                    }
                    String customPlaceName = db.getCustomPlaceName();
                    if (customPlaceName == null) {
                        sqlStatement.bindNull(10);
                    } else {
                        sqlStatement.bindString(10, customPlaceName);
                    }
                    attendeeDao.typeConverters.getClass();
                    // The second conversion reuses the same DAO's converters and binds its string
                    // at position 11 with no null branch.
                    sqlStatement.bindString(11, ServiceMapper.componentTypeToString(db.getPelraVanType()));
                    // The place is a TagDB with four fields: id at position 12, title at 13,
                    // priority at 14 as a long, and colorHex at 15.
                    TagDB place = db.getPlace();
                    if (place != null) {
                        sqlStatement.bindLong(12, place.id);
                        String title = place.title;
                        if (title == null) {
                            sqlStatement.bindNull(13);
                        } else {
                            sqlStatement.bindString(13, title);
                        }
                        sqlStatement.bindLong(14, place.priority);
                        String colorHex = place.colorHex;
                        if (colorHex == null) {
                            sqlStatement.bindNull(15);
                        } else {
                            sqlStatement.bindString(15, colorHex);
                        }
                    } else {
                        // An absent place needs exactly one group of four, so positions 12 to 15
                        // go to SharedHelpers.bindNulls in a single call.
                        SharedHelpers.bindNulls(sqlStatement, 12, 13, 14, 15);
                    }
                    return;
                }
            // Kind 8 stores the session's places list as JSON from listToJson, after checking
            // owner as a MeetingRoomDao. It flattens the optional day into three day_ columns at
            // positions 9 to 11. The id, componentId, startTime, endTime, timePeriod and order are
            // primitive longs.
            case 8:
                {
                    PelraVanMeetingSessionDB db = (PelraVanMeetingSessionDB) entity;
                    long id = db.getId();
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.getComponentId());
                    sqlStatement.bindLong(3, db.getStartTime());
                    sqlStatement.bindLong(4, db.getEndTime());
                    sqlStatement.bindLong(5, db.getTimePeriod());
                    String title = db.getTitle();
                    if (title == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, title);
                    }
                    sqlStatement.bindLong(7, db.getOrder());
                    ((MeetingRoomDao) target).typeConverters.getClass();
                    // The places JSON has no null branch, so listToJson must yield non-null text,
                    // including for an empty list.
                    sqlStatement.bindString(8, ServiceMapper.listToJson(db.getPlaces()));
                    // The embedded day has the same three fields, id, eventId and date, as the
                    // event_days row bound by kind 15.
                    EventDayDB day = db.getDay();
                    if (day != null) {
                        sqlStatement.bindLong(9, day.id);
                        sqlStatement.bindLong(10, day.eventId);
                        String date = day.date;
                        if (date == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, date);
                        }
                    } else {
                        // A session with no day binds NULL to all three day positions
                        // individually, finishing the eleven positions of the meeting_sessions
                        // insert.
                        sqlStatement.bindNull(9);
                        sqlStatement.bindNull(10);
                        sqlStatement.bindNull(11);
                    }
                    return;
                }
            // Kind 9 keys the row by checkInAgendaTicketId and appends the optional badge at
            // positions 6 to 10: the badge id plus four nullable strings. It needs no owner.
            case 9:
                {
                    CheckInAgendaTicketDB db = (CheckInAgendaTicketDB) entity;
                    long id = db.checkInAgendaTicketId;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    String uuid = db.uuid;
                    if (uuid == null) {
                        sqlStatement.bindNull(2);
                    } else {
                        sqlStatement.bindString(2, uuid);
                    }
                    // checkedIn is a primitive boolean, so every ticket row stores 0 or 1 here.
                    sqlStatement.bindLong(3, db.checkedIn ? 1 : 0);
                    String ticketName = db.ticketName;
                    if (ticketName == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, ticketName);
                    }
                    String userId = db.userId;
                    if (userId == null) {
                        sqlStatement.bindNull(5);
                    } else {
                        sqlStatement.bindString(5, userId);
                    }
                    // When the badge is present, its id goes to position 6 and firstName,
                    // lastName, position and company fill 7 to 10, each with its own null check.
                    TicketBadgeDataDB badge = db.badge;
                    if (badge != null) {
                        sqlStatement.bindLong(6, badge.id);
                        String firstName = badge.firstName;
                        if (firstName == null) {
                            sqlStatement.bindNull(7);
                        } else {
                            sqlStatement.bindString(7, firstName);
                        }
                        String lastName = badge.lastName;
                        if (lastName == null) {
                            sqlStatement.bindNull(8);
                        } else {
                            sqlStatement.bindString(8, lastName);
                        }
                        String position = badge.position;
                        if (position == null) {
                            sqlStatement.bindNull(9);
                        } else {
                            sqlStatement.bindString(9, position);
                        }
                        String company = badge.company;
                        if (company == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, company);
                        }
                    } else {
                        // Five badge positions do not split into groups of four, so positions 6 to
                        // 9 go to SharedHelpers.bindNulls and position 10 is nulled on its own.
                        SharedHelpers.bindNulls(sqlStatement, 6, 7, 8, 9);
                        sqlStatement.bindNull(10);
                    }
                    return;
                }
            // Kind 10 is laid out like kind 9 plus an eventTicketAddons column at position 5. That
            // shifts userId to position 6 and the badge to 7 to 11, for eleven positions.
            case 10:
                {
                    CheckInEventTicketDB db = (CheckInEventTicketDB) entity;
                    long id = db.checkInEventTicketId;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    String uuid = db.uuid;
                    if (uuid == null) {
                        sqlStatement.bindNull(2);
                    } else {
                        sqlStatement.bindString(2, uuid);
                    }
                    sqlStatement.bindLong(3, db.checkedIn ? 1 : 0);
                    String eventTicketName = db.eventTicketName;
                    if (eventTicketName == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, eventTicketName);
                    }
                    ((CheckInEventTicketDao) target).converters.getClass();
                    // The addon list is serialized inline with a new Gson instance after the
                    // CheckInEventTicketDao owner's converters field is dereferenced. A null list
                    // fails the Kotlin check with an exception naming list. An empty list becomes
                    // the JSON text [].
                    List eventTicketAddons = db.eventTicketAddons;
                    Intrinsics.checkNotNullParameter(eventTicketAddons, "list");
                    String addonsJson = new Gson().toJson(eventTicketAddons);
                    Intrinsics.checkNotNullExpressionValue(addonsJson, "gson.toJson(list)");
                    // The JSON string always reaches position 5 as text, so this column is never
                    // NULL for a row inserted here.
                    sqlStatement.bindString(5, addonsJson);
                    String userId = db.userId;
                    if (userId == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, userId);
                    }
                    TicketBadgeDataDB badge = db.badge;
                    if (badge != null) {
                        sqlStatement.bindLong(7, badge.id);
                        String firstName = badge.firstName;
                        if (firstName == null) {
                            sqlStatement.bindNull(8);
                        } else {
                            sqlStatement.bindString(8, firstName);
                        }
                        String lastName = badge.lastName;
                        if (lastName == null) {
                            sqlStatement.bindNull(9);
                        } else {
                            sqlStatement.bindString(9, lastName);
                        }
                        String position = badge.position;
                        if (position == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, position);
                        }
                        String company = badge.company;
                        if (company == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, company);
                        }
                    } else {
                        // An absent badge sends positions 7 to 10 to SharedHelpers.bindNulls and
                        // nulls position 11 separately, for the same five-wide reason as kind 9.
                        SharedHelpers.bindNulls(sqlStatement, 7, 8, 9, 10);
                        sqlStatement.bindNull(11);
                    }
                    return;
                }
            // Kind 11 has a string key at position 1 and seven nullable strings at positions 1 to
            // 7, all bound through inline casts. Then come the groupTags JSON at 8 and the avatar
            // attachment at 9 to 16, for sixteen positions.
            case 11:
                {
                    CheckInUserDB db = (CheckInUserDB) entity;
                    String id = db.id;
                    if (id == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(1);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(1, id);
                    }
                    String firstName = db.firstName;
                    if (firstName == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(2);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(2, firstName);
                    }
                    String lastName = db.lastName;
                    if (lastName == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(3);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(3, lastName);
                    }
                    String position = db.position;
                    if (position == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(4);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(4, position);
                    }
                    String company = db.company;
                    if (company == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(5);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(5, company);
                    }
                    String email = db.email;
                    if (email == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(6);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(6, email);
                    }
                    String qrCode = db.qrCode;
                    if (qrCode == null) {
                        ((FrameworkSQLiteStatement) statement).bindNull(7);
                    } else {
                        ((FrameworkSQLiteStatement) statement).bindString(7, qrCode);
                    }
                    ((ExhibitorContactDao) target).typeConverters.getClass();
                    // The preceding discarded getClass call checks that owner is an
                    // ExhibitorContactDao with a non-null typeConverters field. groupTags is then
                    // converted with tagListToJson, the same converter kind 23 uses, and bound
                    // with no null branch.
                    String groupTagsJson = ServiceMapper.tagListToJson(db.groupTags);
                    // The typed local is created only after the first seven positions are bound.
                    // Every later bind in this case goes through it.
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindString(8, groupTagsJson);
                    // The avatar fills the columns prefixed attachment_ in the check_in_users
                    // insert, even though the entity field is named avatarAttachment.
                    AttachmentDB avatarAttachment = db.avatarAttachment;
                    if (avatarAttachment != null) {
                        sqlStatement.bindLong(9, avatarAttachment.id);
                        String fileUrl = avatarAttachment.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(10);
                        } else {
                            sqlStatement.bindString(10, fileUrl);
                        }
                        String thumbnail200Url = avatarAttachment.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, thumbnail200Url);
                        }
                        String thumbnail750Url = avatarAttachment.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(12);
                        } else {
                            sqlStatement.bindString(12, thumbnail750Url);
                        }
                        String contentType = avatarAttachment.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(13);
                        } else {
                            sqlStatement.bindString(13, contentType);
                        }
                        sqlStatement.bindLong(14, avatarAttachment.height);
                        sqlStatement.bindLong(15, avatarAttachment.width);
                        sqlStatement.bindDouble(16, avatarAttachment.size);
                    } else {
                        // With no avatar, positions 9 to 12 and 13 to 16 go to
                        // SharedHelpers.bindNulls.
                        SharedHelpers.bindNulls(sqlStatement, 9, 10, 11, 12);
                        SharedHelpers.bindNulls(sqlStatement, 13, 14, 15, 16);
                    }
                    return;
                }
            // Kind 12 is the widest row with no embedded object. Its 25 positions pair font sizes,
            // bound as longs, with styles, bound as nullable strings, and end with six booleans at
            // positions 20 to 25 stored as 1 or 0. automaticPrinting at position 5 is the only
            // other boolean.
            case 12:
                {
                    EventBadgeConfigDB db = (EventBadgeConfigDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.eventId);
                    String printerDeviceName = db.printerDeviceName;
                    if (printerDeviceName == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, printerDeviceName);
                    }
                    String printerLabelSize = db.printerLabelSize;
                    if (printerLabelSize == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, printerLabelSize);
                    }
                    sqlStatement.bindLong(5, db.automaticPrinting ? 1 : 0);
                    String topText = db.topText;
                    if (topText == null) {
                        sqlStatement.bindNull(6);
                    } else {
                        sqlStatement.bindString(6, topText);
                    }
                    // Font sizes are primitive ints bound as longs, so they are always written,
                    // even when zero.
                    sqlStatement.bindLong(7, db.topTextFontSize);
                    String topTextFontStyle = db.topTextFontStyle;
                    if (topTextFontStyle == null) {
                        sqlStatement.bindNull(8);
                    } else {
                        sqlStatement.bindString(8, topTextFontStyle);
                    }
                    String bottomText = db.bottomText;
                    if (bottomText == null) {
                        sqlStatement.bindNull(9);
                    } else {
                        sqlStatement.bindString(9, bottomText);
                    }
                    // The field is bottomTextSize rather than a font-size name, and it is bound to
                    // the bottomTextSize column at position 10.
                    sqlStatement.bindLong(10, db.bottomTextSize);
                    String bottomTextStyle = db.bottomTextStyle;
                    if (bottomTextStyle == null) {
                        sqlStatement.bindNull(11);
                    } else {
                        sqlStatement.bindString(11, bottomTextStyle);
                    }
                    sqlStatement.bindLong(12, db.userNameFontSize);
                    String userNameFontStyle = db.userNameFontStyle;
                    if (userNameFontStyle == null) {
                        sqlStatement.bindNull(13);
                    } else {
                        sqlStatement.bindString(13, userNameFontStyle);
                    }
                    sqlStatement.bindLong(14, db.userPositionFontSize);
                    String userPositionFontStyle = db.userPositionFontStyle;
                    if (userPositionFontStyle == null) {
                        sqlStatement.bindNull(15);
                    } else {
                        sqlStatement.bindString(15, userPositionFontStyle);
                    }
                    sqlStatement.bindLong(16, db.userCompanyFontSize);
                    String userCompanyFontStyle = db.userCompanyFontStyle;
                    if (userCompanyFontStyle == null) {
                        sqlStatement.bindNull(17);
                    } else {
                        sqlStatement.bindString(17, userCompanyFontStyle);
                    }
                    // qrCodeSize is a primitive and is always written, independent of whether
                    // qrCodeVisible at position 25 is set.
                    sqlStatement.bindLong(18, db.qrCodeSize);
                    // updatedAt in this table is stored as text, not as a numeric timestamp.
                    String updatedAt = db.updatedAt;
                    if (updatedAt == null) {
                        sqlStatement.bindNull(19);
                    } else {
                        sqlStatement.bindString(19, updatedAt);
                    }
                    sqlStatement.bindLong(20, db.isEnabled ? 1 : 0);
                    sqlStatement.bindLong(21, db.userPositionVisible ? 1 : 0);
                    sqlStatement.bindLong(22, db.userCompanyVisible ? 1 : 0);
                    sqlStatement.bindLong(23, db.userFirstNameVisible ? 1 : 0);
                    sqlStatement.bindLong(24, db.userLastNameVisible ? 1 : 0);
                    sqlStatement.bindLong(25, db.qrCodeVisible ? 1 : 0);
                    return;
                }
            // Kind 13 has nine scalar positions, then the optional icon at positions 10 and 11.
            // icon.uuid goes through bindLong, so that field is numeric here, unlike the
            // component's own uuid string at position 8. An absent icon nulls both icon positions.
            case 13:
                {
                    ComponentDB db = (ComponentDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.eventId);
                    String label = db.label;
                    if (label == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, label);
                    }
                    String componentName = db.componentName;
                    if (componentName == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, componentName);
                    }
                    sqlStatement.bindLong(5, db.order);
                    sqlStatement.bindLong(6, db.isDefault ? 1 : 0);
                    sqlStatement.bindLong(7, db.isVisibleInApp ? 1 : 0);
                    String uuid = db.uuid;
                    if (uuid == null) {
                        sqlStatement.bindNull(8);
                    } else {
                        sqlStatement.bindString(8, uuid);
                    }
                    // The additional info is stored as raw text exactly as the entity holds it;
                    // nothing here parses or validates the JSON.
                    String additionalInfoJson = db.additionalInfoJson;
                    if (additionalInfoJson == null) {
                        sqlStatement.bindNull(9);
                    } else {
                        sqlStatement.bindString(9, additionalInfoJson);
                    }
                    ComponentIcon icon = db.icon;
                    if (icon != null) {
                        sqlStatement.bindLong(10, icon.uuid);
                        String iconUrl = icon.url;
                        if (iconUrl == null) {
                            sqlStatement.bindNull(11);
                        } else {
                            sqlStatement.bindString(11, iconUrl);
                        }
                    } else {
                        sqlStatement.bindNull(10);
                        sqlStatement.bindNull(11);
                    }
                    return;
                }
            // Kind 14 binds the events row in 61 positions: 29 scalars, then four eight-column
            // attachments. These are the logo at 30 to 37, banner at 38 to 45, mobile side menu at
            // 46 to 53 and highlighted banner at 54 to 61. Worked count: 29 + 4 × 8 = 61, which
            // must equal the query's placeholder count. Inserting a scalar column shifts all 32
            // attachment indices.
            case 14:
                {
                    EventDB db = (EventDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    String title = db.title;
                    if (title == null) {
                        sqlStatement.bindNull(2);
                    } else {
                        sqlStatement.bindString(2, title);
                    }
                    String description = db.description;
                    if (description == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, description);
                    }
                    String placeAddress = db.placeAddress;
                    if (placeAddress == null) {
                        sqlStatement.bindNull(4);
                    } else {
                        sqlStatement.bindString(4, placeAddress);
                    }
                    String accessModeType = db.accessModeType;
                    if (accessModeType == null) {
                        sqlStatement.bindNull(5);
                    } else {
                        sqlStatement.bindString(5, accessModeType);
                    }
                    // accessCodeRequired is stored as 1 or 0. The start and end timestamps after
                    // it are primitive longs and are always written.
                    sqlStatement.bindLong(6, db.accessCodeRequired ? 1 : 0);
                    sqlStatement.bindLong(7, db.startDateTimestamp);
                    sqlStatement.bindLong(8, db.endDateTimestamp);
                    String updatedAt = db.updatedAt;
                    if (updatedAt == null) {
                        sqlStatement.bindNull(9);
                    } else {
                        sqlStatement.bindString(9, updatedAt);
                    }
                    String formattedDate = db.formattedDate;
                    if (formattedDate == null) {
                        sqlStatement.bindNull(10);
                    } else {
                        sqlStatement.bindString(10, formattedDate);
                    }
                    // entranceWithTicket and hasUserTags are primitive booleans written as 1 or 0
                    // at positions 11 and 12.
                    sqlStatement.bindLong(11, db.entranceWithTicket ? 1 : 0);
                    sqlStatement.bindLong(12, db.hasUserTags ? 1 : 0);
                    // Latitude and longitude are primitive doubles, so an event with no location
                    // is stored with whatever numeric default the entity holds, not NULL.
                    sqlStatement.bindDouble(13, db.lat);
                    sqlStatement.bindDouble(14, db.lon);
                    String qrCode = db.qrCode;
                    if (qrCode == null) {
                        sqlStatement.bindNull(15);
                    } else {
                        sqlStatement.bindString(15, qrCode);
                    }
                    String timezone = db.timezone;
                    if (timezone == null) {
                        sqlStatement.bindNull(16);
                    } else {
                        sqlStatement.bindString(16, timezone);
                    }
                    String website = db.website;
                    if (website == null) {
                        sqlStatement.bindNull(17);
                    } else {
                        sqlStatement.bindString(17, website);
                    }
                    // highlighted is a primitive boolean at position 18, placed between website
                    // and the social profile links.
                    sqlStatement.bindLong(18, db.highlighted ? 1 : 0);
                    String facebookProfile = db.facebookProfile;
                    if (facebookProfile == null) {
                        sqlStatement.bindNull(19);
                    } else {
                        sqlStatement.bindString(19, facebookProfile);
                    }
                    String twitterProfile = db.twitterProfile;
                    if (twitterProfile == null) {
                        sqlStatement.bindNull(20);
                    } else {
                        sqlStatement.bindString(20, twitterProfile);
                    }
                    String linkedInProfile = db.linkedInProfile;
                    if (linkedInProfile == null) {
                        sqlStatement.bindNull(21);
                    } else {
                        sqlStatement.bindString(21, linkedInProfile);
                    }
                    String instagramProfile = db.instagramProfile;
                    if (instagramProfile == null) {
                        sqlStatement.bindNull(22);
                    } else {
                        sqlStatement.bindString(22, instagramProfile);
                    }
                    String youtubeProfile = db.youtubeProfile;
                    if (youtubeProfile == null) {
                        sqlStatement.bindNull(23);
                    } else {
                        sqlStatement.bindString(23, youtubeProfile);
                    }
                    // The six color fields at positions 24 to 29 are stored as plain text, or NULL
                    // when missing, without any format check.
                    String mainColor = db.mainColor;
                    if (mainColor == null) {
                        sqlStatement.bindNull(24);
                    } else {
                        sqlStatement.bindString(24, mainColor);
                    }
                    String mainTextColor = db.mainTextColor;
                    if (mainTextColor == null) {
                        sqlStatement.bindNull(25);
                    } else {
                        sqlStatement.bindString(25, mainTextColor);
                    }
                    String menuItemTextColor = db.menuItemTextColor;
                    if (menuItemTextColor == null) {
                        sqlStatement.bindNull(26);
                    } else {
                        sqlStatement.bindString(26, menuItemTextColor);
                    }
                    String selectedMenuItemTextColor = db.selectedMenuItemTextColor;
                    if (selectedMenuItemTextColor == null) {
                        sqlStatement.bindNull(27);
                    } else {
                        sqlStatement.bindString(27, selectedMenuItemTextColor);
                    }
                    String selectedMenuItemBackgroundColor = db.selectedMenuItemBackgroundColor;
                    if (selectedMenuItemBackgroundColor == null) {
                        sqlStatement.bindNull(28);
                    } else {
                        sqlStatement.bindString(28, selectedMenuItemBackgroundColor);
                    }
                    String sideMenuBackgroundColor = db.sideMenuBackgroundColor;
                    if (sideMenuBackgroundColor == null) {
                        sqlStatement.bindNull(29);
                    } else {
                        sqlStatement.bindString(29, sideMenuBackgroundColor);
                    }
                    // The logo fills positions 30 to 37, directly after the last color column.
                    AttachmentDB logo = db.logo;
                    if (logo != null) {
                        sqlStatement.bindLong(30, logo.id);
                        String fileUrl = logo.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(31);
                        } else {
                            sqlStatement.bindString(31, fileUrl);
                        }
                        String thumbnail200Url = logo.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(32);
                        } else {
                            sqlStatement.bindString(32, thumbnail200Url);
                        }
                        String thumbnail750Url = logo.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(33);
                        } else {
                            sqlStatement.bindString(33, thumbnail750Url);
                        }
                        String contentType = logo.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(34);
                        } else {
                            sqlStatement.bindString(34, contentType);
                        }
                        sqlStatement.bindLong(35, logo.height);
                        sqlStatement.bindLong(36, logo.width);
                        sqlStatement.bindDouble(37, logo.size);
                    } else {
                        SharedHelpers.bindNulls(sqlStatement, 30, 31, 32, 33);
                        SharedHelpers.bindNulls(sqlStatement, 34, 35, 36, 37);
                    }
                    // The banner fills positions 38 to 45 and is independent of the logo; either
                    // may be absent.
                    AttachmentDB banner = db.banner;
                    if (banner != null) {
                        sqlStatement.bindLong(38, banner.id);
                        String fileUrl = banner.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(39);
                        } else {
                            sqlStatement.bindString(39, fileUrl);
                        }
                        String thumbnail200Url = banner.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(40);
                        } else {
                            sqlStatement.bindString(40, thumbnail200Url);
                        }
                        String thumbnail750Url = banner.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(41);
                        } else {
                            sqlStatement.bindString(41, thumbnail750Url);
                        }
                        String contentType = banner.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(42);
                        } else {
                            sqlStatement.bindString(42, contentType);
                        }
                        sqlStatement.bindLong(43, banner.height);
                        sqlStatement.bindLong(44, banner.width);
                        sqlStatement.bindDouble(45, banner.size);
                    } else {
                        SharedHelpers.bindNulls(sqlStatement, 38, 39, 40, 41);
                        SharedHelpers.bindNulls(sqlStatement, 42, 43, 44, 45);
                    }
                    // The mobile side menu image fills positions 46 to 53 in the mobile_side_menu_
                    // columns.
                    AttachmentDB mobileSideMenu = db.mobileSideMenu;
                    if (mobileSideMenu != null) {
                        sqlStatement.bindLong(46, mobileSideMenu.id);
                        String fileUrl = mobileSideMenu.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(47);
                        } else {
                            sqlStatement.bindString(47, fileUrl);
                        }
                        String thumbnail200Url = mobileSideMenu.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(48);
                        } else {
                            sqlStatement.bindString(48, thumbnail200Url);
                        }
                        String thumbnail750Url = mobileSideMenu.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(49);
                        } else {
                            sqlStatement.bindString(49, thumbnail750Url);
                        }
                        String contentType = mobileSideMenu.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(50);
                        } else {
                            sqlStatement.bindString(50, contentType);
                        }
                        sqlStatement.bindLong(51, mobileSideMenu.height);
                        sqlStatement.bindLong(52, mobileSideMenu.width);
                        sqlStatement.bindDouble(53, mobileSideMenu.size);
                    } else {
                        SharedHelpers.bindNulls(sqlStatement, 46, 47, 48, 49);
                        SharedHelpers.bindNulls(sqlStatement, 50, 51, 52, 53);
                    }
                    // The highlighted banner fills the final positions, 54 to 61. Its else branch
                    // nulls them, so every path binds all 61 positions.
                    AttachmentDB highlightedBanner = db.highlightedBanner;
                    if (highlightedBanner != null) {
                        sqlStatement.bindLong(54, highlightedBanner.id);
                        String fileUrl = highlightedBanner.fileUrl;
                        if (fileUrl == null) {
                            sqlStatement.bindNull(55);
                        } else {
                            sqlStatement.bindString(55, fileUrl);
                        }
                        String thumbnail200Url = highlightedBanner.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            sqlStatement.bindNull(56);
                        } else {
                            sqlStatement.bindString(56, thumbnail200Url);
                        }
                        String thumbnail750Url = highlightedBanner.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            sqlStatement.bindNull(57);
                        } else {
                            sqlStatement.bindString(57, thumbnail750Url);
                        }
                        String contentType = highlightedBanner.contentType;
                        if (contentType == null) {
                            sqlStatement.bindNull(58);
                        } else {
                            sqlStatement.bindString(58, contentType);
                        }
                        sqlStatement.bindLong(59, highlightedBanner.height);
                        sqlStatement.bindLong(60, highlightedBanner.width);
                        sqlStatement.bindDouble(61, highlightedBanner.size);
                    } else {
                        SharedHelpers.bindNulls(sqlStatement, 54, 55, 56, 57);
                        SharedHelpers.bindNulls(sqlStatement, 58, 59, 60, 61);
                    }
                    return;
                }
            // Kind 15 binds three positions: the day id, eventId and a nullable date string. This
            // is the same shape that kind 8 embeds as its day_ columns.
            case 15:
                {
                    EventDayDB db = (EventDayDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.eventId);
                    String date = db.date;
                    if (date == null) {
                        sqlStatement.bindNull(3);
                    } else {
                        sqlStatement.bindString(3, date);
                    }
                    return;
                }
            // Kind 16 binds four primitive longs, so there is no null handling and no owner
            // access.
            case 16:
                {
                    UnavailabilityDB db = (UnavailabilityDB) entity;
                    long id = db.id;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.eventId);
                    sqlStatement.bindLong(3, db.fromTimestamp);
                    sqlStatement.bindLong(4, db.toTimestamp);
                    return;
                }
            // Most remaining kinds delegate to the private binders above; only kind 19 stays
            // inline. The static helpers take no owner, while bindExhibitorContactUser,
            // bindExhibitor, bindFriendInvitation and bindInboxMessage are instance methods
            // because they read owner.
            case 17:
                bindEventAddon(statement, entity);
                return;
            case 18:
                bindEventCouponCategory(statement, entity);
                return;
            // Kind 19 is a two-column join of coupon category and exhibitor, both primitive longs
            // bound unconditionally.
            case 19:
                {
                    EventCouponCategoryExhibitorJoinDB db = (EventCouponCategoryExhibitorJoinDB) entity;
                    long id = db.eventCouponCategoryId;
                    FrameworkSQLiteStatement sqlStatement = (FrameworkSQLiteStatement) statement;
                    sqlStatement.bindLong(1, id);
                    sqlStatement.bindLong(2, db.exhibitorId);
                    return;
                }
            case 20:
                bindEventCoupon(statement, entity);
                return;
            case 21:
                bindExhibitorAttachment(statement, entity);
                return;
            case 22:
                bindExhibitorContactPerson(statement, entity);
                return;
            case 23:
                bindExhibitorContactUser(statement, entity);
                return;
            case 24:
                bindExhibitor(statement, entity);
                return;
            case 25:
                bindForm(statement, entity);
                return;
            case 26:
                bindFriend(statement, entity);
                return;
            case 27:
                bindFriendInvitation(statement, entity);
                return;
            case 28:
                bindInboxMessage(statement, entity);
                return;
            // Any kind not listed, 29 or otherwise, binds as an inbox thread. createQuery's
            // default names the same table, so the pair stays matched even for unexpected kinds,
            // but an entity of another class still fails the cast in bindInboxThread.
            default:
                bindInboxThread(statement, entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.entityKind) {
            case 0:
                // The fourteen columns here are listed in the same order kind 0 binds them.
                // Binding is purely positional, so renaming or reordering a column needs the
                // matching change in that case's indices.
                return "INSERT OR IGNORE INTO `audio_visuals` (`audio_visual_id`,`jalveTecCategoryId`,`order`,`title`,`type`,`linkUrl`,`audio_visual_attachment_id`,`audio_visual_attachment_fileUrl`,`audio_visual_attachment_thumbnail200Url`,`audio_visual_attachment_thumbnail750Url`,`audio_visual_attachment_contentType`,`audio_visual_attachment_height`,`audio_visual_attachment_width`,`audio_visual_attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // The four columns line up with kind 1's indices: id 1, componentId 2, name 3,
                // order 4.
                return "INSERT OR IGNORE INTO `audio_visuals_categories` (`audio_visuals_category_id`,`componentId`,`name`,`order`) VALUES (?,?,?,?)";
            case 2:
                // The sixteen placeholders cover eight banner columns plus the eight image_
                // columns that kind 2 fills or nulls together.
                return "INSERT OR IGNORE INTO `banners` (`banner_id`,`componentId`,`eventId`,`targetComponentId`,`order`,`title`,`placement`,`redirectUrl`,`image_id`,`image_fileUrl`,`image_thumbnail200Url`,`image_thumbnail750Url`,`image_contentType`,`image_height`,`image_width`,`image_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // The thirteen columns end with the day, filter and place groups of two, two and
                // three that kind 3 flattens from its optional objects.
                return "INSERT OR IGNORE INTO `booking_reservations` (`booking_reservation_id`,`component_id`,`booking_session_id`,`status`,`time_start`,`time_end`,`day_id`,`day_date`,`filter_id`,`filter_name`,`place_id`,`place_buildingName`,`place_roomName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                // The join table has two columns, matching kind 4's two long binds.
                return "INSERT OR IGNORE INTO `meeting_filter_groups_component_joins` (`pelraVanFilterGroupId`,`componentId`) VALUES (?,?)";
            case 5:
                // The eight columns follow kind 5's order, with the question between required and
                // questionVisible.
                return "INSERT OR IGNORE INTO `meeting_filter_groups` (`id`,`eventId`,`name`,`order`,`multiChoice`,`required`,`question`,`questionVisible`) VALUES (?,?,?,?,?,?,?,?)";
            case 6:
                // eventId is the last of eight columns here, which is why kind 6 binds it at
                // position 8.
                return "INSERT OR IGNORE INTO `meeting_filter_tags` (`id`,`pelraVanFilterGroupId`,`value`,`order`,`groupOrder`,`hex`,`selected`,`eventId`) VALUES (?,?,?,?,?,?,?,?)";
            case 7:
                // The fifteen columns end with the four place_ columns that kind 7 fills from its
                // TagDB or nulls as one group of four.
                return "INSERT OR IGNORE INTO `bm_meetings` (`meeting_id`,`componentId`,`meetingSessionId`,`fromUserId`,`toUserId`,`status`,`startTimestamp`,`endTimestamp`,`message`,`customPlaceName`,`pelraVanType`,`place_id`,`place_title`,`place_priority`,`place_colorHex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // The last three columns are day_event_day_id, day_eventId and day_date, which
                // kind 8 fills from its optional EventDayDB.
                return "INSERT OR IGNORE INTO `meeting_sessions` (`meeting_session_id`,`componentId`,`startTime`,`endTime`,`timePeriod`,`title`,`order`,`places`,`day_event_day_id`,`day_eventId`,`day_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                // The ten columns end with five badge_ columns, which is why kind 9 nulls an
                // absent badge as four plus one.
                return "INSERT OR IGNORE INTO `check_in_agenda_tickets` (`checkInAgendaTicketId`,`uuid`,`checkedIn`,`ticketName`,`userId`,`badge_id`,`badge_firstName`,`badge_lastName`,`badge_position`,`badge_company`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 10:
                // eventTicketAddons at column 5 is the only difference from the agenda ticket
                // insert, giving eleven columns.
                return "INSERT OR IGNORE INTO `check_in_event_tickets` (`checkInEventTicketId`,`uuid`,`checkedIn`,`eventTicketName`,`eventTicketAddons`,`userId`,`badge_id`,`badge_firstName`,`badge_lastName`,`badge_position`,`badge_company`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                // The sixteen columns include groupTags at position 8 and attachment_ columns that
                // kind 11 fills from the avatar.
                return "INSERT OR IGNORE INTO `check_in_users` (`id`,`firstName`,`lastName`,`position`,`company`,`email`,`qrCode`,`groupTags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 12:
                // The twenty-five columns match kind 12's binds one for one, including the six
                // visibility and enabled flags at the end.
                return "INSERT OR IGNORE INTO `event_badge_configs` (`event_badge_config_id`,`eventId`,`printerDeviceName`,`printerLabelSize`,`automaticPrinting`,`topText`,`topTextFontSize`,`topTextFontStyle`,`bottomText`,`bottomTextSize`,`bottomTextStyle`,`userNameFontSize`,`userNameFontStyle`,`userPositionFontSize`,`userPositionFontStyle`,`userCompanyFontSize`,`userCompanyFontStyle`,`qrCodeSize`,`updatedAt`,`isEnabled`,`userPositionVisible`,`userCompanyVisible`,`userFirstNameVisible`,`userLastNameVisible`,`qrCodeVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 13:
                // icon_uuid and icon_url are the last two of eleven columns, filled or nulled
                // together by kind 13.
                return "INSERT OR IGNORE INTO `components` (`component_id`,`eventId`,`label`,`componentName`,`order`,`isDefault`,`isVisibleInApp`,`uuid`,`additionalInfoJson`,`icon_uuid`,`icon_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 14:
                // The sixty-one columns and sixty-one placeholders must stay equal to kind 14's
                // binds: twenty-nine scalars, then logo_, banner_, mobile_side_menu_ and
                // highlighted_banner_ groups of eight.
                return "INSERT OR IGNORE INTO `events` (`event_id`,`title`,`description`,`placeAddress`,`accessModeType`,`accessCodeRequired`,`startDateTimestamp`,`endDateTimestamp`,`updatedAt`,`formattedDate`,`entranceWithTicket`,`hasUserTags`,`lat`,`lon`,`qrCode`,`timezone`,`website`,`highlighted`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`instagramProfile`,`youtubeProfile`,`mainColor`,`mainTextColor`,`menuItemTextColor`,`selectedMenuItemTextColor`,`selectedMenuItemBackgroundColor`,`sideMenuBackgroundColor`,`logo_id`,`logo_fileUrl`,`logo_thumbnail200Url`,`logo_thumbnail750Url`,`logo_contentType`,`logo_height`,`logo_width`,`logo_size`,`banner_id`,`banner_fileUrl`,`banner_thumbnail200Url`,`banner_thumbnail750Url`,`banner_contentType`,`banner_height`,`banner_width`,`banner_size`,`mobile_side_menu_id`,`mobile_side_menu_fileUrl`,`mobile_side_menu_thumbnail200Url`,`mobile_side_menu_thumbnail750Url`,`mobile_side_menu_contentType`,`mobile_side_menu_height`,`mobile_side_menu_width`,`mobile_side_menu_size`,`highlighted_banner_id`,`highlighted_banner_fileUrl`,`highlighted_banner_thumbnail200Url`,`highlighted_banner_thumbnail750Url`,`highlighted_banner_contentType`,`highlighted_banner_height`,`highlighted_banner_width`,`highlighted_banner_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 15:
                // Three columns with the same fields that kind 8 writes under its day_ prefix.
                return "INSERT OR IGNORE INTO `event_days` (`event_day_id`,`eventId`,`date`) VALUES (?,?,?)";
            case 16:
                // Four columns, all bound from primitive longs by kind 16.
                return "INSERT OR IGNORE INTO `unavailability` (`unavailability_id`,`eventId`,`fromTimestamp`,`toTimestamp`) VALUES (?,?,?,?)";
            case 17:
                // Three columns, bound by bindEventAddon.
                return "INSERT OR IGNORE INTO `event_addons` (`id`,`eventTicketReservationId`,`name`) VALUES (?,?,?)";
            case 18:
                // Thirteen columns: five scalars, then the picture_ group of eight bound by
                // bindEventCouponCategory.
                return "INSERT OR IGNORE INTO `event_coupon_categories` (`id`,`eventId`,`name`,`description`,`redeemedByExhibitorCount`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 19:
                // Two columns, bound inline by kind 19.
                return "INSERT OR IGNORE INTO `event_coupon_category_exhibitor_join` (`eventCouponCategoryId`,`exhibitorId`) VALUES (?,?)";
            case 20:
                // Fifteen columns: seven scalars, then the same picture_ group as the coupon
                // category insert.
                return "INSERT OR IGNORE INTO `event_coupons` (`id`,`eventId`,`name`,`description`,`expiresAt`,`isUsed`,`qrCode`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 21:
                // Six columns with no embedded group, bound by bindExhibitorAttachment.
                return "INSERT OR IGNORE INTO `exhibitor_attachments` (`exhibitor_attachment_id`,`exhibitorId`,`name`,`fileUrl`,`contentType`,`size`) VALUES (?,?,?,?,?,?)";
            case 22:
                // Twenty columns: twelve scalars, then the attachment_ group of eight bound by
                // bindExhibitorContactPerson.
                return "INSERT OR IGNORE INTO `exhibitor_contact_persons` (`id`,`exhibitorId`,`order`,`firstName`,`lastName`,`description`,`phone`,`email`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 23:
                // Twenty-seven columns, with tags at position 19 holding the JSON that
                // bindExhibitorContactUser builds through the owner's converter.
                return "INSERT OR IGNORE INTO `exhibitor_contact_users` (`exhibitor_contact_user_id`,`exhibitorId`,`firstName`,`lastName`,`company`,`position`,`biography`,`phone`,`email`,`country`,`whatIOffer`,`whatINeed`,`facebookProfile`,`twitterProfile`,`linkedInProfile`,`youtubeProfile`,`instagramProfile`,`showContactDetails`,`tags`,`attachment_id`,`attachment_fileUrl`,`attachment_thumbnail200Url`,`attachment_thumbnail750Url`,`attachment_contentType`,`attachment_height`,`attachment_width`,`attachment_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 24:
                // Thirty-nine columns, where the second picture group uses the vippicture_ prefix.
                // bindExhibitor fills these eight from the VIP picture at positions 32 to 39.
                return "INSERT OR IGNORE INTO `exhibitors` (`id`,`uuid`,`eventComponentId`,`vip`,`order`,`name`,`subname`,`description`,`forLoggedContact`,`phone`,`email`,`www`,`forLoggedSocialMedia`,`facebookProfile`,`twitterProfile`,`googleProfile`,`linkedProfile`,`youtubeProfile`,`instagramProfile`,`tags`,`videoCallUrl`,`promotionVideoUrl`,`soldOut`,`picture_id`,`picture_fileUrl`,`picture_thumbnail200Url`,`picture_thumbnail750Url`,`picture_contentType`,`picture_height`,`picture_width`,`picture_size`,`vippicture_id`,`vippicture_fileUrl`,`vippicture_thumbnail200Url`,`vippicture_thumbnail750Url`,`vippicture_contentType`,`vippicture_height`,`vippicture_width`,`vippicture_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 25:
                // Seven columns, bound by bindForm, with completed last.
                return "INSERT OR IGNORE INTO `forms` (`id`,`componentId`,`order`,`title`,`subtitle`,`jsonConfig`,`completed`) VALUES (?,?,?,?,?,?,?)";
            case 26:
                // A single column, bound by bindFriend.
                return "INSERT OR IGNORE INTO `friends` (`userId`) VALUES (?)";
            case 27:
                // Two columns: the user id and the "pending" or "requested" text chosen by
                // bindFriendInvitation.
                return "INSERT OR IGNORE INTO `friend_invitations` (`userId`,`type`) VALUES (?,?)";
            case 28:
                // Eight columns, with state last, holding the integer code from InboxMessageState.
                return "INSERT OR IGNORE INTO `inbox_messages` (`message_id`,`message`,`tempId`,`createdAt`,`updatedAt`,`threadId`,`userId`,`state`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // The fallback for every unlisted kind. All seven columns carry the thread_ prefix
                // and are bound in this order by bindInboxThread.
                return "INSERT OR IGNORE INTO `inbox_threads` (`thread_id`,`thread_name`,`thread_created_at`,`thread_updated_at`,`thread_read_at`,`thread_local_read_at`,`thread_is_archived`) VALUES (?,?,?,?,?,?,?)";
        }
    }
}
