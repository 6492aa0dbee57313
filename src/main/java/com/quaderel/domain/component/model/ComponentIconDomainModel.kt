package com.quaderel.domain.component.model

import java.io.Serializable

/**
 * The menu icon of a component.
 */
data class ComponentIconDomainModel(
    @JvmField val uuid: Int,
    @JvmField val url: String,
) : Serializable
