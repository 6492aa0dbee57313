package news;

/**
 * Room DAO of RoomDB.newsDao. Its queries are added with the callers that use them.
 */
public abstract class NewsDao {
}
