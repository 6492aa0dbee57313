package com.quaderel.domain.common

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * A person shown in lists and profiles (users, contact persons). Passed in navigation arguments
 * through this interface, so it is Serializable.
 */
interface IPerson : Serializable {
    val id: String
    val firstName: String
    val lastName: String
    val email: String?
    val vip: Boolean
    val avatarAttachment: AttachmentDomainModel?
    val position: String?
    val company: String?
    val tags: List<ITag>?
    val country: String?
    val biography: String?
    val phoneNumber: String?
    val facebookProfile: String?
    val twitterProfile: String?
    val linkedInProfile: String?
    val youtubeProfile: String?
    val instagramProfile: String?
    val pelraVanFilterTags: List<ITag>?
}
