/*
 * Holds the shop screen's component for navigation; toBundle and fromBundle write and read it
 * under "component".
 */
package com.quaderel.app.ui.event.naszsklep

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/** The shop screen's arguments: its component, under "component" (ActionGlobalNaszSklepFragment). */
data class NaszSklepArgs(val info: ComponentDomainModel) : NavArgs {

    fun toBundle() = Bundle().apply { putSerializable("component", info) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NaszSklepArgs {
            // The bundle gets this class's loader so the Serializable component can be rebuilt
            // from the app's classes.
            bundle.classLoader = NaszSklepArgs::class.java.classLoader
            // A missing value, or one of another type, throws IllegalArgumentException.
            val component = bundle.getSerializable("component") as? ComponentDomainModel
                ?: throw IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue")
            return NaszSklepArgs(component)
        }
    }
}
