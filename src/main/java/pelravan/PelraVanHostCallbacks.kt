package pelravan

import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.user.UserDomainModel

/**
 * The business-matching meetings tab as its rows' host: the other person of a meeting tapped
 * (ViewClickListener 8), a meeting tapped that the user sent or one the user received
 * (ActionClickListener mode 2 picks by the inviter).
 */
interface PelraVanHostCallbacks {
    fun onInvitationPersonClick(person: UserDomainModel)

    fun onHostedMeetingClicked(meeting: PelraVanMeetingDomainModel)

    fun onInvitedMeetingClicked(meeting: PelraVanMeetingDomainModel)
}
