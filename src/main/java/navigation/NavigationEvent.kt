package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.instytutwolnosci.R

/** Where a screen sends the main screen through navigateFromFragment. */
sealed class NavigationEvent : NavDirections {

    /**
     * No stored user to show yet: back to the start screen (the dashboard), which loads the
     * user's and the event's state; [deepLink] goes along.
     */
    data class OpenLoading(val deepLink: String?) : NavigationEvent() {
        override fun getActionId() = R.id.action_global_dashboardFragment
        override fun getArguments() = Bundle().apply { putString("deep_link", deepLink) }
    }
}
