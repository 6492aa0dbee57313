package com.quaderel.domain.component.info

import com.quaderel.domain.component.model.ComponentDomainModel

/** What an agenda component's additional info says: whether it is the event's main agenda. */
class AgendaComponentInfo(private val isDefault: Boolean) {
    fun isDefault() = isDefault
}

/** Reads the typed info of a component from its additional info map. */
object ComponentInfoModelMapper {
    /** "default" in the agenda's additional info; an agenda that does not say is the main one. */
    fun getAgendaComponentInfo(component: ComponentDomainModel) =
        AgendaComponentInfo(component.additionalInfo?.get("default") as? Boolean ?: true)
}
