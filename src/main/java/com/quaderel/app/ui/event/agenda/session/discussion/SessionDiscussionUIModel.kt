package com.quaderel.app.ui.event.agenda.session.discussion

/** What the discussion screens are told by their view model. */
sealed class SessionDiscussionUIModel {

    /** The questions were loaded from the server (the pulled-down list stops refreshing). */
    object DiscussionLoaded : SessionDiscussionUIModel()

    /** The question has no text, so it was not sent. */
    object InvalidQuestion : SessionDiscussionUIModel()

    /** The question was posted (the add-question screen closes). */
    object QuestionSent : SessionDiscussionUIModel()

    /** The user's question was deleted. */
    object QuestionDeleted : SessionDiscussionUIModel()
}
