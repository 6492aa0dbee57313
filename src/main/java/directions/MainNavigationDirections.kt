package directions

import androidx.navigation.NavDirections
import app.navigation2.ActionGlobalJoinEventActivity
import app.navigation2.ActionGlobalUserActionsDialogFragment
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody

/**
 * The main graph's global actions that the main screen takes: an event's join screen, and the
 * actions on a user whose link was opened.
 */
object MainNavigationDirections {

    @JvmStatic
    fun actionToEventFragment(
        event: EventDomainModel,
        callbacks: MainActivityCallbacks,
        source: String?
    ): NavDirections = ActionGlobalJoinEventActivity(event, callbacks, source)

    @JvmStatic
    fun actionToUserProfile(body: GetEventUserDomainBody): NavDirections =
        ActionGlobalUserActionsDialogFragment(body)
}
