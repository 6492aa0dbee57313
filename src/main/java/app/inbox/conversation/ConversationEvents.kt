package app.inbox.conversation

import com.quaderel.domain.user.UserDomainModel

/**
 * A partial update of one inbox row (what TicketDiffCallback kind 7 finds changed), applied by
 * InboxConversationsAdapter.
 */
sealed class ConversationUpdatePayload

data class ConversationTimestampEvent(@JvmField val timestamp: String) : ConversationUpdatePayload()

data class ConversationMessageEvent(@JvmField val message: String) : ConversationUpdatePayload()

data class ConversationTitleEvent(@JvmField val title: String) : ConversationUpdatePayload()

data class ConversationUserEvent(@JvmField val user: UserDomainModel?) : ConversationUpdatePayload()

data class ConversationUnreadEvent(@JvmField val isUnread: Boolean) : ConversationUpdatePayload()
