package com.quaderel.domain.notifications

/**
 * The kinds of notification, as the server names them in notify_type ([value]); the notifications
 * screen offers each but INBOX and UNKNOWN as a filter.
 */
enum class NotificationType(val value: String) {
    EVENT("event"),
    BUSINESS_MATCHING("business_matching"),
    FEED_WALL("feed_wall"),
    FRIENDS("friends"),
    USER("user"),
    BOOKING("booking"),
    EXHIBITOR_UPDATE("exhibitor_update"),
    INBOX("inbox"),
    UNKNOWN("unknown")
}
