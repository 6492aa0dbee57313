package app.ui.callbacks

/** What a session's description screen is told (SessionDescriptionViewModel's state). */
sealed class SessionDescriptionUIModel

object ReminderScheduled : SessionDescriptionUIModel()

object ReminderDeleted : SessionDescriptionUIModel()

/** The session's attendees count; null when it could not be loaded. */
data class AttendeesCountLoaded(@JvmField val count: Int?) : SessionDescriptionUIModel()

/** The session has no places left. */
object TicketLimitExceeded : SessionDescriptionUIModel()

/** The session's ticket cannot be bought or given back now. */
object InvalidSessionState : SessionDescriptionUIModel()

object AuthorizationRequired : SessionDescriptionUIModel()

object SelfCheckInSuccess : SessionDescriptionUIModel()

/** A message to show, such as why a self check-in failed. */
data class ErrorMessage(@JvmField val message: String) : SessionDescriptionUIModel()
