package app.ui.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.tickets.TicketsFragmentListener
import com.quaderel.instytutwolnosci.R

/**
 * Watches the navigation while a list screen is resumed: kind 3 (the event tickets tab) is told
 * onSearchCleared when the navigation comes back to the tickets screen (a ticket pop-up or the
 * search closed), which sets its search up again and lets the next ticket open.
 */
class FragmentDestinationListener @JvmOverloads constructor(
    private val fragment: Fragment,
    val kind: Int = 0,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (kind == 3 && destination.id == R.id.ticketsFragment) {
            (fragment as TicketsFragmentListener).onSearchCleared()
        }
    }
}
