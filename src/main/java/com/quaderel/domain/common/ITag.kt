package com.quaderel.domain.common

/**
 * A coloured tag shown as a chip (user group tags, filter tags).
 */
interface ITag {
    val id: Int
    val colorHex: String
    val name: String
    val priority: Int
}
