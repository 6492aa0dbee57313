/*
 * Carries a user group tag's id, colour hex, name and priority as an ITag.
 */
package com.quaderel.domain.user

import com.quaderel.domain.common.ITag

data class UserGroupTagDomainModel(

    override val id: Int,

    override val colorHex: String,

    override val name: String,

    override val priority: Int

) : ITag
