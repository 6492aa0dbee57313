package uiextensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavDestination
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig

/** Observes for the owner's lifetime; null values are skipped. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}

/**
 * The toolbar config of a destination: the one its graph entry gives as the default value of an
 * "appBarConfig" argument, else the plain config with the buttons of its "appBarButtons" argument
 * (the buttons its screen sets listeners on; none without it) and the tab bar where its
 * "appBarTabs" argument is true (screens whose pager the toolbar's tabs switch).
 */
fun NavDestination.toAppBarConfig(): MeetingAppBarConfig =
    arguments["appBarConfig"]?.defaultValue as? MeetingAppBarConfig
        ?: MeetingAppBarConfig().apply {
            buttonsMask = arguments["appBarButtons"]?.defaultValue as? Int ?: buttonsMask
            showTabs = arguments["appBarTabs"]?.defaultValue as? Boolean ?: showTabs
        }
