package com.quaderel.app.ui.global.inbox.thread

import android.os.Bundle
import androidx.navigation.NavArgs
import inbox.InboxThreadDomainModel

/**
 * The inbox thread screen's arguments: the [thread] to show, or for a new thread the user it goes
 * to ([recipientId]); both may be given (the thread of a known user).
 */
data class InboxThreadFragmentArgs(
    val thread: InboxThreadDomainModel?,
    val recipientId: String?
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putSerializable("thread", thread)
        putString("recipient_id", recipientId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = InboxThreadFragmentArgs(
            bundle.getSerializable("thread") as InboxThreadDomainModel?,
            bundle.getString("recipient_id")
        )
    }
}
