package pelravan

import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxThreadDomainModel

/** What the business-matching screen (PelraVanFragment and its tabs) is told. */
sealed class PelraVanState

/** The video call of a meeting was joined: it opens between the two users (ViewModelResultCallback 5). */
data class StartMeeting(val fromUserId: String, val toUserId: String) : PelraVanState()

/** The inbox thread with the meeting's other user exists: it opens. */
data class InboxThreadFound(val thread: InboxThreadDomainModel, val person: UserDomainModel) : PelraVanState()

/** No inbox thread with the meeting's other user exists yet: a new one to them opens. */
data class InboxThreadMissing(val person: UserDomainModel) : PelraVanState()

/** A meeting was declined or cancelled. */
object MeetingRemoved : PelraVanState()

/** The component is opened for the first time: its on-boarding popup shows. */
data class ShowOnBoarding(val component: ComponentDomainModel) : PelraVanState()
