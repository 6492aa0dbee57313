package com.quaderel.domain.component.info

import app.ondevice.ServiceMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import matching.BusinessMatchingComponentType

/** What an agenda component's additional info says: whether it is the event's main agenda. */
class AgendaComponentInfo(private val isDefault: Boolean) {
    fun isDefault() = isDefault
}

/**
 * Reads a component's additional info into the model its screens use.
 */
object ComponentInfoModelMapper {

    /** "default" in the agenda's additional info; an agenda that does not say is the main one. */
    fun getAgendaComponentInfo(component: ComponentDomainModel) =
        AgendaComponentInfo(component.additionalInfo?.get("default") as? Boolean ?: true)

    /**
     * The business-matching info: the "type" entry ("free", "semi", "strict"); a component without
     * one runs strict meetings, as the stored meetings read it (PelraVanStorage).
     */
    @JvmStatic
    fun getPelraVanComponentInfo(component: ComponentDomainModel): ComponentInfoDomainModel.PelraVan {
        val type = component.additionalInfo?.get("type") as? String
        return ComponentInfoDomainModel.PelraVan(
            id = component.id,
            type = if (type == null) BusinessMatchingComponentType else ServiceMapper.stringToComponentType(type)
        )
    }

    /** The photo booth info: the "description" its onboarding popup shows ("" when absent). */
    @JvmStatic
    fun getPrivaRioComponentInfo(component: ComponentDomainModel) =
        ComponentInfoDomainModel.PrivaRio(component.additionalInfo?.get("description") as? String ?: "")
    /** The taxi info: "cancel_time" in minutes (0 when absent: no order may be canceled). */
    @JvmStatic
    fun getTaxiComponentInfo(component: ComponentDomainModel) =
        ComponentInfoDomainModel.Taxi((component.additionalInfo?.get("cancel_time") as? Number)?.toInt() ?: 0)

    /** The shop info: "sales_target" (a number of sales) and "amount_target" (an amount), 0 when absent. */
    @JvmStatic
    fun getLivioComponentInfo(component: ComponentDomainModel) =
        ComponentInfoDomainModel.Livio(
            (component.additionalInfo?.get("sales_target") as? Number)?.toInt() ?: 0,
            (component.additionalInfo?.get("amount_target") as? Number)?.toDouble() ?: 0.0
        )
}
