package directions

import androidx.navigation.NavDirections
import app.ui.onboarding.ComponentNavigationIds
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import navigation.ComponentDirections
import navigation.ComponentIntents

/** Where the shop screen (NaszSklepFragment) leads. */
object NaszSklepFragmentDirections {

    /** The screen of another component of the event (by its type; the dashboard for a type without one). */
    fun actionNaszSklepFragmentToEventComponentFragments(component: ComponentDomainModel): NavDirections =
        ComponentDirections(
            ComponentNavigationIds.destinationIds[component.type] ?: R.id.action_global_dashboardFragment,
            ComponentIntents.componentArguments(component, null)
        )

    /** The shop's rules and targets (its onboarding popup). */
    fun actionNaszSklepFragmentToNaszSklepTreasuresFragment(info: ComponentDomainModel): NavDirections =
        ComponentDirections(R.id.action_naszSklepFragment_to_naszSklepOnBoardingDialogFragment, ComponentIntents.componentArguments(info, null))
}
