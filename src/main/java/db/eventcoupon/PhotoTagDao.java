package db.eventcoupon;

/**
 * Room DAO of RoomDB.photoTagDao. Its queries are added with the callers that use them.
 */
public abstract class PhotoTagDao {
}
