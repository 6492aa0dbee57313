/*
 * Hands a partner id and the component to the partner-details destination as a navigation action,
 * under the bundle keys the details screen reads.
 */
package com.quaderel.app.ui.event.partners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** From the partners to one partner's details (the keys PartnerDetailsFragmentArgs reads). */
data class ActionPartnersFragmentToPartnerDetailsFragment(val partnerId: Int, val event: ComponentDomainModel) : NavDirections {
    override fun getActionId() = R.id.action_partnersFragment_to_partnerDetailsFragment

    /**
     * A new Bundle is built on each call, and the component goes in as a Serializable.
     */
    override fun getArguments() = Bundle().apply {
        putInt("partner_id", partnerId)
        putSerializable("event", event)
    }
}
