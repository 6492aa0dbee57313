package meeting;

/**
 * Room DAO of RoomDB.pelraVanFilterGroupDao. Its queries are added with the callers that use them.
 */
public abstract class BusinessMatchingFilterGroupDao {
}
