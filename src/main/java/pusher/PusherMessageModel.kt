package pusher

/**
 * A live-update message of the user's or the current event's Pusher channel, by its event name
 * (PusherViewModel reads them; GeneralScheduleFragment.updateComponent reloads on a component's).
 */
sealed class PusherMessageModel {
    companion object {
        /** The message for a Pusher event name and its data, or null for an event the app ignores. */
        @JvmStatic
        fun from(eventName: String, componentId: Int?): PusherMessageModel? = when (eventName) {
            "event-updated" -> EventUpdateMessage
            "component-updated" -> componentId?.let { ComponentUpdateMessage(it) }
            "notification" -> NotificationMessage
            "inbox-message" -> InboxMessageReceived
            "friend-invitation" -> FriendInvitationMessage
            "friends-updated" -> FriendsUpdateMessage
            else -> null
        }
    }
}

/** The event itself (name, colours, its list of components) changed. */
object EventUpdateMessage : PusherMessageModel()

/** The data of one component changed. */
data class ComponentUpdateMessage(val componentId: Int) : PusherMessageModel()

/** A notification was sent to the user. */
object NotificationMessage : PusherMessageModel()

/** A message arrived in one of the user's inbox threads. */
object InboxMessageReceived : PusherMessageModel()

/** Someone invited the user to their friends. */
object FriendInvitationMessage : PusherMessageModel()

/** The user's friends list changed (an invitation accepted, a friend removed). */
object FriendsUpdateMessage : PusherMessageModel()
