package db.eventcoupon;

import com.quaderel.data.database.model.eventcoupon.EventCouponDB;

import java.util.List;

/**
 * Room DAO of RoomDB.photoTagDao: the event_coupons rows (the user's coupons; EventCouponStorage
 * holds it as its eventCouponDao). Its queries are added with the callers that use them.
 */
public abstract class PhotoTagDao {

    /** Inserts the coupons (INSERT OR IGNORE). */
    public abstract void insertAll(List<EventCouponDB> coupons);

    /** Deletes every stored coupon. */
    public abstract void deleteAll();
}
