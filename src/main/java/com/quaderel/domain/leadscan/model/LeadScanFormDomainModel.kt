package com.quaderel.domain.leadscan.model

import java.io.Serializable

/**
 * A lead form of a lead scan component; formConfig is its fields' JSON configuration (as the
 * forms' CustomFormMapper reads it).
 */
data class LeadScanFormDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val formConfig: String,
    @JvmField val isDefault: Boolean,
) : Serializable
