package util;

/**
 * The second interface NotificationsStorage implements (the first commit names it beside
 * storage.NotificationsDataSource). No present caller calls a member of it; its members come with
 * their callers.
 */
public interface NotificationsStorageListener {
}
