package meeting;

/**
 * Room DAO of RoomDB.pelraVanFilterGroupComponentJoinDao. Its queries are added with the callers that use them.
 */
public abstract class BusinessMatchingFilterGroupComponentJoinDao {
}
