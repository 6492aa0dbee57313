package cache;

/**
 * What EventBadgeStorage (and the check-in storage, by import) holds beside the badge DAO. No
 * present caller reads a member of it; its members come with their callers.
 */
public final class EventBadgeCache {
}
