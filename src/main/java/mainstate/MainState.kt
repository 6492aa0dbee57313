package mainstate

import androidx.navigation.Navigator
import app.domain.event.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel

/**
 * What MainViewModel asks the main screen to do (MainActivity.handleNavigationEvent). Open, not
 * sealed: app.navigation.UserProfileListener and LeaveEventErrorAction (Java) are cases too.
 */
abstract class MainState {

    /** Opens the event's join screen; source is the shared-element transition key. */
    class OpenEvent(
        @JvmField val event: EventDomainModel,
        @JvmField val source: String?,
        @JvmField val navigatorExtras: Navigator.Extras?
    ) : MainState()

    object OpenMenu : MainState()

    /** A null user shows the signed-out side menu. */
    class UpdateSideMenuUser(@JvmField val user: UserDomainModel?) : MainState()

    object EventCleared : MainState()

    object UserLoggedOut : MainState()

    object ServerUnavailable : MainState()

    object FriendRequestSent : MainState()

    class AccessCodeAccepted(@JvmField val eventId: Int) : MainState()

    class AccessCodeRequired(@JvmField val eventId: Int) : MainState()

    object LaunchOnboarding : MainState()

    object RefreshNavigation : MainState()

    /** The current event and its components, loaded or refreshed: set up the side menu. */
    class EventWithComponentsLoaded(@JvmField val eventWithComponents: EventWithComponentsDomainModel) : MainState()

    /** Badge counts of the bottom tabs. */
    class FriendsBadge(@JvmField val count: Int) : MainState()

    class InboxBadge(@JvmField val count: Int) : MainState()

    class NotificationsBadge(@JvmField val count: Int) : MainState()

    /** The current event wants its tag picker shown. */
    class ShowEventTagPicker(@JvmField val eventId: Int) : MainState()

    /** The signed-in user has not accepted the current event's consents. */
    class MissingConsents(@JvmField val eventId: Int) : MainState()

    /** The event just joined has a pop-up banner: show it. */
    class ShowBanner(@JvmField val eventId: Int) : MainState()
}
