package com.quaderel.app.ui.event.helpdesk

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.instytutwolnosci.R
import inbox.InboxThreadDomainModel

/** To the inbox thread with the help desk's person: the existing [thread], else a new one to [recipientId]. */
data class ActionHelpDeskFragmentToInboxThreadFragment(val thread: InboxThreadDomainModel?, val recipientId: String?) : NavDirections {
    override fun getActionId() = R.id.action_helpDeskFragment_to_inboxThreadFragment

    override fun getArguments() = Bundle().apply {
        putSerializable("thread", thread)
        putString("recipient_id", recipientId)
    }
}
