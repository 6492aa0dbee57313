package speaker;

/**
 * Room DAO of RoomDB.interactiveMapShapeDao. Its queries are added with the callers that use them.
 */
public abstract class InteractiveMapShapeConverter {
}
