package com.quaderel.app.menu

import com.quaderel.domain.component.model.ComponentDomainModel

/** Second sort key of the side menu's components (after their order): their id. */
object ComponentIdSelector : (ComponentDomainModel) -> Int {
    override fun invoke(component: ComponentDomainModel) = component.id
}
