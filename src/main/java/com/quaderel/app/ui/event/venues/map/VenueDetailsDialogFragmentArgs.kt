/*
 * Arguments of the venue details dialog, rebuilt from the Bundle that
 * ActionVenuesMapFragmentToVenueDetailsDialogFragment fills.
 */
package com.quaderel.app.ui.event.venues.map

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.venues.model.VenueDomainModel

/** The venue details' argument: the venue. */
data class VenueDetailsDialogFragmentArgs(val venue: VenueDomainModel) : NavArgs {
    companion object {
        /**
         * Static, because navArgs() finds fromBundle by reflection on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VenueDetailsDialogFragmentArgs(bundle.getSerializable("venue") as VenueDomainModel)
    }
}
