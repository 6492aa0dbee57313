/*
 * Holds a user's profile as an immutable value, implementing IPerson's properties and adding
 * qrCode, showContactDetails, whatIOffer, whatINeed, externalUuid and userGroupTags. Data-class
 * equality compares every field, whereas isEquivalentTo checks a narrower subset. Serializable
 * means any non-null nested object must also be serializable, or writing fails at runtime.
 */
package com.quaderel.domain.user

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import java.io.Serializable

/**
 * avatarAttachment, pelraVanFilterTags, qrCode and externalUuid have no defaults, so every
 * caller must pass them, even when null.
 */
data class UserDomainModel(

    override val id: String,

    override val firstName: String,

    override val lastName: String,

    override val email: String? = null,

    override val vip: Boolean = false,

    override val avatarAttachment: AttachmentDomainModel?,

    override val position: String? = null,

    override val company: String? = null,

    override val tags: List<ProfileTagDomainModel>? = null,

    override val country: String? = null,

    override val biography: String? = null,

    override val phoneNumber: String? = null,

    override val facebookProfile: String? = null,

    override val twitterProfile: String? = null,

    override val linkedInProfile: String? = null,

    override val youtubeProfile: String? = null,

    override val instagramProfile: String? = null,

    override val pelraVanFilterTags: List<PelraVanFilterTagDomainModel>?,

    val qrCode: String,

    val showContactDetails: Boolean? = null,

    val whatIOffer: String? = null,

    val whatINeed: String? = null,

    val externalUuid: String?,

    val userGroupTags: List<UserGroupTagDomainModel>? = null

) : IPerson, Serializable {

    /**
     * Returns true only when id, first and last name, position, company, avatarAttachment and
     * pelraVanFilterTags all match by equals. Email, vip, tags, contact fields, qrCode and
     * externalUuid are ignored, so two copies differing only in email are equivalent but not equal
     * under ==. The list comparison is order-sensitive, two null lists match, and null versus an
     * empty list does not.
     */
    fun isEquivalentTo(user: UserDomainModel): Boolean =
        id == user.id &&
                firstName == user.firstName &&
                lastName == user.lastName &&
                position == user.position &&
                company == user.company &&
                avatarAttachment == user.avatarAttachment &&
                pelraVanFilterTags == user.pelraVanFilterTags

}
