package com.quaderel.domain.component.info

import matching.ComponentType
import java.io.Serializable

/**
 * What a component's additional info says about it, read by its screens.
 */
sealed class ComponentInfoDomainModel : Serializable {

    /** A business-matching component: its id and how it runs meetings (free, semi or strict). */
    data class PelraVan(@JvmField val id: Int, @JvmField val type: ComponentType) : ComponentInfoDomainModel()

    /** A photo booth component: the text its onboarding popup shows. */
    data class PrivaRio(@JvmField val description: String) : ComponentInfoDomainModel()
    /** A taxi component: the minutes after booking during which an order may be canceled. */
    data class Taxi(val cancelTime: Int) : ComponentInfoDomainModel()

    /** A shop (Livio) component: the sales and the amount each seller aims at. */
    data class Livio(val salesTarget: Int, val amountTarget: Double) : ComponentInfoDomainModel()
}
