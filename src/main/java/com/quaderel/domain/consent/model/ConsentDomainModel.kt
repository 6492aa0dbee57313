package com.quaderel.domain.consent.model

import java.io.Serializable

/**
 * A consent the user is asked for (RestModelMapper.toConsentDomains).
 */
data class ConsentDomainModel(
    @JvmField val id: Int,
    @JvmField val consentType: String,
    @JvmField val eventConsentType: String?,
    @JvmField val displayType: String,
    @JvmField val required: Boolean,
    @JvmField val versionNumber: Int,
    @JvmField val changelog: String?,
    @JvmField val consentConfigDomain: ConsentConfigDomainModel,
) : Serializable
