package com.quaderel.domain.forms.model

import java.io.Serializable

/**
 * A form of a forms component. jsonConfig is its field configuration as the server sends it (a
 * CustomFormConfigModel in JSON); completed: the user has sent answers to it.
 */
data class FormDomainModel(
    val id: Int,
    val componentId: Int,
    val order: Int,
    val title: String,
    val subtitle: String?,
    val jsonConfig: String,
    val completed: Boolean,
) : Serializable
