package app.inbox.layout

import inbox.InboxThreadDomainModel

/** What the inbox thread screen is told about its thread and messages. */
sealed class InboxThreadState

/** A page of older messages was loaded: [lastMessageTimestamp] (ms) is where the next one starts, [hasMore] whether it exists. */
data class InboxMessagesLoaded(val lastMessageTimestamp: Long?, val hasMore: Boolean) : InboxThreadState()

/** The thread was loaded (its users name the screen). */
data class InboxThreadLoaded(val inboxThread: InboxThreadDomainModel) : InboxThreadState()

/** The new thread was created with the first message: the screen goes on with [threadId]. */
data class ThreadCreated(val threadId: Int) : InboxThreadState()

object ThreadCreateFailed : InboxThreadState()

object SendMessageSucceeded : InboxThreadState()

object SendMessageFailed : InboxThreadState()

object ResendMessageSucceeded : InboxThreadState()

object ResendMessageFailed : InboxThreadState()

/** The video call with the other user was joined: the call opens between the two users. */
data class OpenInboxThread(val fromUserUuid: String, val toUserUuid: String) : InboxThreadState()

/** The thread's paged messages (messagesLiveData) are set up and may be observed. */
object ProfileListener
