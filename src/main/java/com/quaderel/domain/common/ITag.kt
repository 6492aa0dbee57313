package com.quaderel.domain.common

/**
 * A coloured tag shown as a chip; priority orders the tags.
 */
interface ITag {
    val id: Int
    val colorHex: String
    val name: String
    val priority: Int
}
