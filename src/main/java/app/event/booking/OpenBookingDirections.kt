package app.event.booking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** From the booking tabs to the booking form of the component (BookingReservationFragmentArgs' keys). */
data class OpenBookingDirections(val component: ComponentDomainModel, val deepLink: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_bookingReservationFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("component", component)
        putString("deep_link", deepLink)
    }
}
