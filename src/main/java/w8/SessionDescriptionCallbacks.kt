package w8

import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel

/** What a session's description screen does for its lists' taps. */
interface SessionDescriptionCallbacks {
    fun onAttachmentClick(model: AgendaSessionAttachmentDomainModel)
}
