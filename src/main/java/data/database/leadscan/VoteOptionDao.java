package data.database.leadscan;

/**
 * Room DAO of RoomDB.voteOptionDao. Its queries are added with the callers that use them.
 */
public abstract class VoteOptionDao {
}
