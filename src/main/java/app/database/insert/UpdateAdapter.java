/*
 * Builds one UPDATE statement per entity kind and binds it by reusing the matching insert binding.
 * That binding fills SET placeholders 1 to n in the insert's column order, and bind then puts the
 * entity's key at n+1 for the WHERE clause. Room compiles the text from createQuery and calls bind
 * for each entity handed to handleMultiple. Kinds 3, 11, 12, 14, 24 and 113 have their own
 * statement, and any other kind gets the partners statement.
 */
package app.database.insert;

import com.quaderel.data.database.model.exhibitors.ExhibitorDB;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;
import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;

import java.util.function.BiConsumer;

/**
 * The UPDATE by key of the rows that BaseDao.upsertAll finds stored, for the kinds of the shared
 * insert adapters: booking_reservations (3), partners_categories (11), partner_contact_persons (12)
 * partners (13), exhibitors (24), events (14) and components (113: app.database.insert's kind 13, whose number
 * is the partners' here). The SET columns are the insert's, in its order, so the insert adapter's binding
 * fills them and the key is bound after them.
 */
public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * The kind is fixed at construction. createQuery and bind must switch on it the same way, or
     * the SQL and the key position disagree.
     */
    private final int kind;
    /**
     * This binding must fill exactly the SET columns of the statement for this kind, starting at
     * index 1 and in the listed order.
     */
    private final BiConsumer<SupportSQLiteStatement, Object> insertBinding;

    public UpdateAdapter(RoomDatabase database, int kind, BiConsumer<SupportSQLiteStatement, Object> insertBinding) {
        // EntityDeletionOrUpdateAdapter shares one compiled statement per database, so the text
        // below is built once and reused.
        super(database);
        this.kind = kind;
        this.insertBinding = insertBinding;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 3:
                // Thirteen SET columns put the key placeholder at 14. Writing
                // booking_reservation_id back with the same key leaves the row's identity
                // unchanged.
                return "UPDATE OR ABORT `booking_reservations` SET `booking_reservation_id` = ?,`component_id` = ?,`booking_session_id` = ?,`status` = ?,`time_start` = ?,`time_end` = ?,`day_id` = ?,`day_date` = ?,`filter_id` = ?,`filter_name` = ?,`place_id` = ?,`place_buildingName` = ?,`place_roomName` = ? WHERE `booking_reservation_id` = ?";
            case 11:
                // Five SET columns put the key at 6.
                return "UPDATE OR ABORT `partners_categories` SET `id` = ?,`partnersComponentId` = ?,`level` = ?,`order` = ?,`name` = ? WHERE `id` = ?";
            case 24:
                // Thirty-nine SET columns put the key at 40; the picture and vippicture
                // attachments add eight columns each.
                return "UPDATE OR ABORT `exhibitors` SET `id` = ?,`uuid` = ?,`eventComponentId` = ?,`vip` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`tags` = ?,`videoCallUrl` = ?,`promotionVideoUrl` = ?,`soldOut` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ?,`vippicture_id` = ?,`vippicture_fileUrl` = ?,`vippicture_thumbnail200Url` = ?,`vippicture_thumbnail750Url` = ?,`vippicture_contentType` = ?,`vippicture_height` = ?,`vippicture_width` = ?,`vippicture_size` = ? WHERE `id` = ?";
            case 12:
                // Sixteen SET columns, eight of them the attachment, put the key at 17.
                return "UPDATE OR ABORT `partner_contact_persons` SET `id` = ?,`partnerId` = ?,`order` = ?,`firstName` = ?,`lastName` = ?,`description` = ?,`phone` = ?,`email` = ?,`attachment_id` = ?,`attachment_fileUrl` = ?,`attachment_thumbnail200Url` = ?,`attachment_thumbnail750Url` = ?,`attachment_contentType` = ?,`attachment_height` = ?,`attachment_width` = ?,`attachment_size` = ? WHERE `id` = ?";
            case 14:
                // Sixty-one SET columns put the key at 62: 29 plain fields plus four eight-column
                // images (logo, banner, mobile_side_menu and highlighted_banner).
                return "UPDATE OR ABORT `events` SET `event_id` = ?,`title` = ?,`description` = ?,`placeAddress` = ?,`accessModeType` = ?,`accessCodeRequired` = ?,`startDateTimestamp` = ?,`endDateTimestamp` = ?,`updatedAt` = ?,`formattedDate` = ?,`entranceWithTicket` = ?,`hasUserTags` = ?,`lat` = ?,`lon` = ?,`qrCode` = ?,`timezone` = ?,`website` = ?,`highlighted` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`linkedInProfile` = ?,`instagramProfile` = ?,`youtubeProfile` = ?,`mainColor` = ?,`mainTextColor` = ?,`menuItemTextColor` = ?,`selectedMenuItemTextColor` = ?,`selectedMenuItemBackgroundColor` = ?,`sideMenuBackgroundColor` = ?,`logo_id` = ?,`logo_fileUrl` = ?,`logo_thumbnail200Url` = ?,`logo_thumbnail750Url` = ?,`logo_contentType` = ?,`logo_height` = ?,`logo_width` = ?,`logo_size` = ?,`banner_id` = ?,`banner_fileUrl` = ?,`banner_thumbnail200Url` = ?,`banner_thumbnail750Url` = ?,`banner_contentType` = ?,`banner_height` = ?,`banner_width` = ?,`banner_size` = ?,`mobile_side_menu_id` = ?,`mobile_side_menu_fileUrl` = ?,`mobile_side_menu_thumbnail200Url` = ?,`mobile_side_menu_thumbnail750Url` = ?,`mobile_side_menu_contentType` = ?,`mobile_side_menu_height` = ?,`mobile_side_menu_width` = ?,`mobile_side_menu_size` = ?,`highlighted_banner_id` = ?,`highlighted_banner_fileUrl` = ?,`highlighted_banner_thumbnail200Url` = ?,`highlighted_banner_thumbnail750Url` = ?,`highlighted_banner_contentType` = ?,`highlighted_banner_height` = ?,`highlighted_banner_width` = ?,`highlighted_banner_size` = ? WHERE `event_id` = ?";
            case 113:
                // Eleven SET columns put the key at 12.
                return "UPDATE OR ABORT `components` SET `component_id` = ?,`eventId` = ?,`label` = ?,`componentName` = ?,`order` = ?,`isDefault` = ?,`isVisibleInApp` = ?,`uuid` = ?,`additionalInfoJson` = ?,`icon_uuid` = ?,`icon_url` = ? WHERE `component_id` = ?";
            default:
                // Twenty-five SET columns, including the picture attachment, put the key at 26.
                // Every kind not listed above lands here.
                return "UPDATE OR ABORT `partners` SET `id` = ?,`partnersCategoryId` = ?,`order` = ?,`name` = ?,`subname` = ?,`description` = ?,`forLoggedContact` = ?,`phone` = ?,`email` = ?,`www` = ?,`forLoggedSocialMedia` = ?,`facebookProfile` = ?,`twitterProfile` = ?,`googleProfile` = ?,`linkedProfile` = ?,`youtubeProfile` = ?,`instagramProfile` = ?,`picture_id` = ?,`picture_fileUrl` = ?,`picture_thumbnail200Url` = ?,`picture_thumbnail750Url` = ?,`picture_contentType` = ?,`picture_height` = ?,`picture_width` = ?,`picture_size` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The insert binding runs first so that positions 1 to n are filled before the key is
        // bound at n+1. With OR ABORT, a constraint failure throws and undoes only this
        // statement's change.
        insertBinding.accept(statement, entity);
        switch (kind) {
            case 3:
                // The cast assumes kind 3 was built for BookingReservationDB; any other entity
                // type throws ClassCastException. For example, key 42 is bound at 14, giving WHERE
                // booking_reservation_id = 42.
                statement.bindLong(14, ((BookingReservationDB) entity).id);
                return;
            case 11:
                statement.bindLong(6, ((PartnersCategoryDB) entity).id);
                return;
            case 12:
                statement.bindLong(17, ((PartnerContactPersonDB) entity).id);
                return;
            case 24:
                // Position 40 follows the 39 SET columns, and the id comes from ExhibitorDB.
                statement.bindLong(40, ((ExhibitorDB) entity).id);
                return;
            case 14:
                // Position 62 follows the 61 SET columns of events.
                statement.bindLong(62, ((EventDB) entity).id);
                return;
            case 113:
                // The key goes at position 12, after the eleven component columns.
                statement.bindLong(12, ((ComponentDB) entity).id);
                return;
            default:
                // Kinds without their own case cast the entity to PartnerDB and bind its key at
                // 26, matching the default statement.
                statement.bindLong(26, ((PartnerDB) entity).id);
        }
    }
}
