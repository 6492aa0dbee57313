package meeting;

/**
 * Room DAO of RoomDB.pelraVanFilterTagDao. Its queries are added with the callers that use them.
 */
public abstract class BusinessMatchingFilterTagDao {
}
