package useractionsstate

/** What the user actions dialog (after a badge scan) is told. */
sealed class UserActionsState

/** The scanned code names no user (get_event_user.unknown_user_id, component.similar.user_not_found). */
object UserNotFound : UserActionsState()

/** The scanned user does not attend the event (get_event_user.not_an_attendee). */
object NotAnAttendee : UserActionsState()

/** Another failure, with the message to show. */
data class UserActionError(val message: String) : UserActionsState()

/** The friend invitation to the scanned user was sent. */
object FriendInvitationSent : UserActionsState()
