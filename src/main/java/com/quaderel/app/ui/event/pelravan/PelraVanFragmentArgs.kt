/*
 * Turns the navigation bundle into typed business-matching arguments; only deep_link may be
 * absent.
 */
package com.quaderel.app.ui.event.pelravan

import android.os.Bundle
import androidx.navigation.NavArgs

/** The business-matching screen's arguments, as ComponentIntents.createDirections gives them. */
data class PelraVanFragmentArgs(
    val componentType: String,
    val componentId: Int,
    val componentName: String,
    val deepLink: String?
) : NavArgs {

    companion object {
        /**
         * A missing component_id reads as 0, and a missing component_type or component_name throws
         * a NullPointerException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PelraVanFragmentArgs(
            bundle.getString("component_type")!!,
            bundle.getInt("component_id"),
            bundle.getString("component_name")!!,
            bundle.getString("deep_link")
        )
    }
}
