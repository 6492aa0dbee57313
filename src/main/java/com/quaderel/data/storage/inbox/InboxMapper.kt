package com.quaderel.data.storage.inbox

import app.inbox.model.InboxMessage
import app.time.AgendaDateFormatter
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.mapper.BookingReservationMapper
import inbox.InboxConversationItem
import inbox.InboxMessageWrapper
import inbox.InboxThreadDomainModel
import inbox.InboxThreadWrapper
import inboxmodel.InboxListItem
import org.joda.time.LocalDate

/**
 * Turns the stored inbox rows into what the inbox screens show.
 */
object InboxMapper {

    fun toMessage(wrapper: InboxMessageWrapper): InboxMessage {
        val message: InboxMessageDB = wrapper.messageDB
        return InboxMessage(
            localId = message.id,
            threadId = message.threadId,
            text = message.message,
            uuid = message.tempId,
            timestamp = message.createdAt,
            user = BookingReservationMapper.toDomainUser(wrapper.userDB),
            state = message.state,
        )
    }

    /** The rows of a page of messages: a message starts a day section when the one before it is of another day. */
    fun toListItems(messages: List<InboxMessage>): List<InboxListItem> =
        messages.mapIndexed { index, message ->
            InboxListItem(message, index == 0 || dayOf(message) != dayOf(messages[index - 1]))
        }

    /**
     * The thread with its users; its latest message goes with it when its author is one of them.
     * It is read when the user read it (on this device or, as the server says, elsewhere) after it
     * last changed.
     */
    fun toThread(wrapper: InboxThreadWrapper): InboxThreadDomainModel {
        val thread = wrapper.threadDB
        val authors = wrapper.usersDB.associateBy { it.id }
        val lastMessage = wrapper.messageDB?.let { message ->
            authors[message.userId]?.let { toMessage(InboxMessageWrapper(message, it)) }
        }
        val readAt = listOfNotNull(thread.localReadAt, thread.readAt).maxOrNull()
        return InboxThreadDomainModel(
            id = thread.id,
            name = thread.name,
            users = wrapper.usersDB.map { BookingReservationMapper.toDomainUser(it) },
            lastMessage = lastMessage,
            updatedAt = thread.updatedAt,
            isRead = readAt != null && readAt >= thread.updatedAt,
            isArchived = thread.isArchived,
        )
    }

    /** The inbox row of a thread, as the user [currentUserId] sees it. */
    fun toConversation(thread: InboxThreadDomainModel, currentUserId: String?): InboxConversationItem {
        val others = thread.users.filter { it.id != currentUserId }
        return InboxConversationItem(
            id = thread.id,
            title = thread.name?.takeIf { it.isNotBlank() }
                ?: others.joinToString(", ") { "${it.firstName} ${it.lastName}" },
            message = thread.lastMessage?.text.orEmpty(),
            timestamp = thread.lastMessage?.timestamp ?: AgendaDateFormatter.format(thread.updatedAt),
            user = others.firstOrNull(),
            isRead = thread.isRead,
            thread = thread,
        )
    }

    private fun dayOf(message: InboxMessage) = LocalDate(AgendaDateFormatter.parse(message.timestamp))
}
