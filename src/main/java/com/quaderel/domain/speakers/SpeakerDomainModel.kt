package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag

/**
 * A speaker of an event's speakers component, as the speaker profile shows it: the person
 * (IPerson, id = the speaker id as text), its place in the component's list ([order]) and whether
 * its contact details are public ([showContactDetails]).
 */
data class SpeakerDomainModel(
    override val id: String,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    override val firstName: String,
    override val lastName: String,
    override val email: String?,
    override val vip: Boolean,
    override val avatarAttachment: AttachmentDomainModel?,
    override val position: String?,
    override val company: String?,
    override val country: String?,
    override val biography: String?,
    override val phoneNumber: String?,
    override val facebookProfile: String?,
    override val twitterProfile: String?,
    override val linkedInProfile: String?,
    override val youtubeProfile: String?,
    override val instagramProfile: String?,
    @JvmField val showContactDetails: Boolean?,
) : IPerson {
    override val tags: List<ITag>? get() = null
    override val pelraVanFilterTags: List<ITag>? get() = null
}
