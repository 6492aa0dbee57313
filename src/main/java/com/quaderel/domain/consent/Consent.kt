package com.quaderel.domain.consent

import java.io.Serializable

/**
 * A consent the user is asked for; accepted is null while it was never answered.
 */
data class Consent(
    @JvmField val consentSchemaId: Int,
    @JvmField val versionNumber: Int,
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val isRequired: Boolean,
    @JvmField val accepted: Boolean?,
) : Serializable
