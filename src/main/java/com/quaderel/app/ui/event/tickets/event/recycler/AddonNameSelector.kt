/*
 * Function object that returns an event add-on model's name, which may be null.
 */
package com.quaderel.app.ui.event.tickets.event.recycler

import com.quaderel.domain.tickets.model.EventAddonDomainModel

object AddonNameSelector : ((EventAddonDomainModel) -> String?) {

    override fun invoke(model: EventAddonDomainModel) = model.name

}
