package com.quaderel.domain.consent.model

import java.io.Serializable

/**
 * How a consent is shown: its text, the values of its placeholders by label (in order) and an
 * optional expandable part.
 */
data class ConsentConfigDomainModel(
    @JvmField val text: String,
    @JvmField val placeholders: LinkedHashMap<String, String>,
    @JvmField val consentConfigExpandableDomain: ConsentConfigExpandableDomainModel?,
) : Serializable
