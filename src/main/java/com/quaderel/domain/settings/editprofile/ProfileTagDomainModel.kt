package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.ITag
import java.io.Serializable

/**
 * A user group tag of an event shown on a profile (RestModelMapper.toDomainProfileTags).
 */
data class ProfileTagDomainModel(
    override val id: Int,
    override val name: String,
    override val priority: Int,
    override val colorHex: String,
    val eventId: Int,
) : ITag, Serializable
