package com.quaderel.domain.consent.model

import java.io.Serializable

/**
 * The expandable part of a consent: its text, the button that expands it and its placeholders.
 */
data class ConsentConfigExpandableDomainModel(
    @JvmField val text: String,
    @JvmField val buttonText: String,
    @JvmField val placeholders: LinkedHashMap<String, String>,
) : Serializable
