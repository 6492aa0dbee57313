package com.quaderel.domain.notifications

/**
 * What a notification tells of, as the server names it in notify_subtype ([value]). INBOX is a new
 * inbox message: its value is also the local broadcast action a received inbox push is passed on
 * with. Any other subtype reads as UNKNOWN.
 */
enum class NotificationSubtype(val value: String) {
    FRIENDS_NEW_INVITATION("new_invitation"),
    FRIENDS_INVITATION_ACCEPTED("invitation_accepted"),
    USER_JOIN_VIDEO_CALL("join_video_call"),
    INBOX("inbox"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): NotificationSubtype = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
