package profilemodel

import app.userprofile.actions.UserProfileAction

/** No inbox thread with the user exists yet: a new one is started. */
object InboxThreadNotExists : UserProfileAction()

/** The event has no business-matching component the user can meet in. */
object NoBusinessMatchingComponents : UserProfileAction()
