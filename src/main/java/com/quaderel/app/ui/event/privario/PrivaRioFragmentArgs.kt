package com.quaderel.app.ui.event.privario

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel

/** The photo booth's arguments, as the component's global action passes them. */
data class PrivaRioFragmentArgs(val component: ComponentDomainModel, val deepLink: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PrivaRioFragmentArgs(bundle.getSerializable("component") as ComponentDomainModel, bundle.getString("deep_link"))
    }
}
