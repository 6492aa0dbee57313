package com.quaderel.domain.leadscan.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag

/**
 * A lead of a lead scan component: the scanned person (IPerson, id = the person's
 * userIdentityToken; the lead's own key is [leadId]), the exhibitor's note and star rating
 * (priority, SortComparator 15 puts the highest first) and the answers to the lead form (field id
 * to answer).
 */
data class LeadScanDomainModel(
    @JvmField val leadId: Int,
    @JvmField val componentId: Int,
    @JvmField val userIdentityToken: String,
    override val email: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    override val country: String?,
    override val biography: String?,
    override val phoneNumber: String?,
    @JvmField val whatIOffer: String?,
    @JvmField val whatINeed: String?,
    override val facebookProfile: String?,
    override val twitterProfile: String?,
    override val linkedInProfile: String?,
    override val youtubeProfile: String?,
    override val instagramProfile: String?,
    @JvmField val createdAtTimestamp: Long,
    @JvmField val note: String,
    @JvmField val priority: Int,
    @JvmField val answers: Map<String, String>,
) : IPerson {
    override val id: String get() = userIdentityToken
    override val vip: Boolean get() = false
    override val avatarAttachment: AttachmentDomainModel? get() = null
    override val tags: List<ITag>? get() = null
    override val pelraVanFilterTags: List<ITag>? get() = null
}
