package com.quaderel.data.database.model.forms

/**
 * A row of forms: a form of a component; jsonConfig is the form definition as the server sends it.
 */
data class FormDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val jsonConfig: String,
    @JvmField val completed: Boolean,
)
