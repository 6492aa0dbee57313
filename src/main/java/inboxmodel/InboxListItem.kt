package inboxmodel

import app.inbox.model.InboxMessage

/**
 * A row of the inbox thread's message list: the message, and whether the day section title is
 * shown above it (the first message of a day).
 */
data class InboxListItem(
    @JvmField val message: InboxMessage,
    @JvmField val showSection: Boolean,
)
