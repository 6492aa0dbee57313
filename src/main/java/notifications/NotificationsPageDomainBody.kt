package notifications

/**
 * The notifications page to load: pageRequest is the timestamp (UTC ms) of the oldest
 * notification shown so far, the page holds the ones before it; null asks for the newest page,
 * which replaces the stored notifications.
 */
data class NotificationsPageDomainBody(
    @JvmField val pageRequest: Long?,
)
