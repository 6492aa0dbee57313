package com.quaderel.app.ui.event.resources.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.instytutwolnosci.R

/** To a resource's page (from its category or from the resources search). */
data class ActionToResourceDetailsWebViewFragment(val resource: ResourceDomainModel) : NavDirections {
    override fun getActionId() = R.id.action_to_resourceDetailsWebViewFragment

    override fun getArguments() = Bundle().apply { putSerializable("resource", resource) }
}
