package kl

/** A new inbox thread: its first message and the identity tokens of the users it goes to. */
data class CreateInboxThreadParams(val message: String, val recipientsIds: List<String>)

/**
 * A page of the thread's messages: older than [lastMessageTimestamp] (ms; null: the newest), or
 * for an update the ones newer than it.
 */
data class GetInboxMessagesParams(val threadId: Int, val lastMessageTimestamp: Long?)

/**
 * A message to send (or resend): [localId] is its row id on this device (negative), [uuid] the id
 * the server echoes as temp_id, [timestamp] its ISO creation time.
 */
data class SendInboxMessageParams(
    val localId: Int,
    val threadId: Int,
    val text: String,
    val uuid: String?,
    val timestamp: String,
)

/**
 * What a loaded page of messages tells the thread screen: the time (ms) of its oldest message, from
 * which the next older page is asked for, and whether it was the last page.
 */
data class InboxMessagesMeta(val lastMessageTimestamp: Long?, val isLastPage: Boolean)

/** What a loaded page of threads tells the inbox: the last thread id of the page and whether more follow. */
data class InboxThreadsPage(val lastThreadId: Int?, val hasMore: Boolean)
