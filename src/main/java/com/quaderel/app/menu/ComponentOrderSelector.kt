/*
 * Supplies a component's order value as the Double sort key for ordering components.
 */
package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

object ComponentOrderSelector : (ComponentDomainModel) -> Double {
    override fun invoke(component: ComponentDomainModel) = component.order
}
