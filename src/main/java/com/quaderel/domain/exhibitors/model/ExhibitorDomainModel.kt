package com.quaderel.domain.exhibitors.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import java.io.Serializable

/**
 * An exhibitor of an exhibitors component (an exhibitors row). isPrivate and isSocialHidden are the
 * row's forLoggedContact and forLoggedSocialMedia: those details are for signed-in users only.
 * videoCallUrl is the video call with the exhibitor, videoUrl its promotion video. contactPersons,
 * attachments and stands (its locations on the interactive maps) are read with one exhibitor;
 * in a list they are null or empty.
 */
data class ExhibitorDomainModel(
    @JvmField val id: Int,
    @JvmField val uuid: String,
    @JvmField val componentId: Int,
    @JvmField val vip: Boolean,
    @JvmField val order: Int,
    @JvmField val name: String,
    @JvmField val subname: String,
    @JvmField val description: String,
    @JvmField val isPrivate: Boolean,
    @JvmField val phone: String,
    @JvmField val email: String,
    @JvmField val website: String,
    @JvmField val isSocialHidden: Boolean,
    @JvmField val facebook: String?,
    @JvmField val twitter: String?,
    @JvmField val linkedin: String?,
    @JvmField val youtube: String?,
    @JvmField val instagram: String?,
    @JvmField val tags: List<ITag>,
    @JvmField val videoCallUrl: String?,
    @JvmField val videoUrl: String?,
    @JvmField val soldOut: Boolean?,
    @JvmField val logo: AttachmentDomainModel?,
    @JvmField val vipLogo: AttachmentDomainModel?,
    @JvmField val contactPersons: List<IPerson>?,
    @JvmField val attachments: List<ExhibitorAttachmentDomainModel>,
    @JvmField val stands: List<InteractiveMapLocationDomainModel>,
) : Serializable
