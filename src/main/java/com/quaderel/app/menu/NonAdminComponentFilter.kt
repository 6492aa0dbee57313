/*
 * Keeps every component whose type is not exactly "AdminComponent", using exact, case-sensitive
 * string comparison.
 */
package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

object NonAdminComponentFilter : (ComponentDomainModel) -> Boolean {
    override fun invoke(component: ComponentDomainModel) = component.type != "AdminComponent"
}
