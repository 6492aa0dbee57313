/*
 * Navigation action from the venues map to the details dialog of one venue, carrying that venue in
 * its arguments.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.instytutwolnosci.R

/** From the venues map to a venue's details. */
data class ActionVenuesMapFragmentToVenueDetailsDialogFragment(val venue: VenueDomainModel) : NavDirections {
    override fun getActionId() = R.id.action_venuesMapFragment_to_venueDetailsDialogFragment

    /**
     * The key "venue" must match the one VenueDetailsDialogFragmentArgs.fromBundle reads.
     */
    override fun getArguments() = Bundle().apply { putSerializable("venue", venue) }
}
