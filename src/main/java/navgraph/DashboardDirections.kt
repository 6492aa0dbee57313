/*
 * Navigates by the global dashboard action and passes the deep link, possibly null, under
 * "deep_link".
 */
package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.instytutwolnosci.R

/** Bottom tab 0: the dashboard. */
data class DashboardDirections(val deepLink: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_dashboardFragment
    override fun getArguments() = Bundle().apply { putString("deep_link", deepLink) }
}
