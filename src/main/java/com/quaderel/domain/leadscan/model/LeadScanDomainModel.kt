package com.quaderel.domain.leadscan.model

import java.io.Serializable

/**
 * A lead of a lead scan component: the scanned person, the exhibitor's note and star rating
 * (priority, SortComparator 15 puts the highest first) and the answers to the lead form (field id
 * to answer).
 */
data class LeadScanDomainModel(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val userIdentityToken: String,
    @JvmField val email: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val position: String?,
    @JvmField val company: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val note: String,
    @JvmField val priority: Int,
    @JvmField val answers: Map<String, String>,
) : Serializable
