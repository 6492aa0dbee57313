package notificationstate

import app.notifications.NotificationEvent

/** The newer notifications were loaded (pull to refresh ends). */
object NotificationsRefreshed : NotificationEvent()

/** Loading the newer notifications failed (pull to refresh ends). */
object NotificationsRefreshFailed : NotificationEvent()
