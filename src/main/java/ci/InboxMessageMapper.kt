package ci

import androidx.arch.core.util.Function
import app.inbox.model.InboxMessage
import com.quaderel.data.storage.inbox.InboxMapper
import inbox.InboxMessageWrapper

/**
 * The two steps of the thread screen's paged messages: kind 0 maps a stored message row
 * (InboxMessageWrapper) to an InboxMessage, kind 1 a page of those to its list rows
 * (inboxmodel.InboxListItem, with the day sections).
 */
class InboxMessageMapper<I, O>(private val kind: Int) : Function<I, O> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O = when (kind) {
        0 -> InboxMapper.toMessage(input as InboxMessageWrapper)
        else -> InboxMapper.toListItems(input as List<InboxMessage>)
    } as O
}
