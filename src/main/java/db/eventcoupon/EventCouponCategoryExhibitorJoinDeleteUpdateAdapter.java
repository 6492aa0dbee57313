/*
 * Supplies Room's delete or update statement for event_coupon_category_exhibitor_join rows, which
 * have no single id column. Both statements locate a row by the pair eventCouponCategoryId and
 * exhibitorId. createQuery and bind must keep the same placeholder order: mode 0 binds two values
 * and every other mode binds four.
 */
package db.eventcoupon;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryExhibitorJoinDB;

public final class EventCouponCategoryExhibitorJoinDeleteUpdateAdapter extends
EntityDeletionOrUpdateAdapter<EventCouponCategoryExhibitorJoinDB> {

    // 0 = delete, otherwise update
    public final int mode;

    public EventCouponCategoryExhibitorJoinDeleteUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public String createQuery() {
        String query = "";
        switch (this.mode) {
            case 0:
                query =
                        "DELETE FROM `event_coupon_category_exhibitor_join` WHERE `eventCouponCategoryId` = ? AND `exhibitorId` = ?";
                break;
            default:
                // The SET pair and the WHERE pair are filled from the same entity; for example
                // category 7 and exhibitor 3 bind 7, 3, 7, 3, so the row is rewritten with the
                // keys it already has.
                query =
                        "UPDATE OR ABORT `event_coupon_category_exhibitor_join` SET `eventCouponCategoryId` = ?,`exhibitorId` = ? WHERE `eventCouponCategoryId` = ? AND `exhibitorId` = ?";
                break;
        }
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, EventCouponCategoryExhibitorJoinDB item) {
        switch (this.mode) {
            case 0:
                EventCouponCategoryExhibitorJoinDB eventCouponCategoryExhibitorJoinDB = item;
                long id = eventCouponCategoryExhibitorJoinDB.eventCouponCategoryId;
                FrameworkSQLiteStatement entity =
                        (FrameworkSQLiteStatement) statement;
                entity.bindLong(1, id);
                long exhibitorId = eventCouponCategoryExhibitorJoinDB.exhibitorId;
                entity.bindLong(2, exhibitorId);
                break;
            default:
                id = item.eventCouponCategoryId;
                // The parameter is reassigned to a cast of itself. Its static type stays
                // SupportSQLiteStatement, but the cast still throws ClassCastException for a
                // non-framework statement.
                statement = (FrameworkSQLiteStatement) statement;
                statement.bindLong(1, id);
                exhibitorId = item.exhibitorId;
                statement.bindLong(2, exhibitorId);
                long l = item.eventCouponCategoryId;
                statement.bindLong(3, l);
                // Index 3 re-reads eventCouponCategoryId while index 4 reuses the local
                // exhibitorId; both repeat the values at indices 1 and 2.
                statement.bindLong(4, exhibitorId);
                break;
        }
    }
}
