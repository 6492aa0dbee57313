package com.quaderel.domain.event.model

import java.io.Serializable

/**
 * The event's colours as "#RRGGBB" strings. Passed in navigation arguments, so it stays
 * Serializable; Java callers read the fields directly.
 */
data class EventColorsDomainModel(
    @JvmField val mainColor: String,
    @JvmField val mainColorFormatted: String,
    @JvmField val burnedInMainColor: String,
    @JvmField val mainTextColor: String,
    @JvmField val menuItemTextColor: String,
    @JvmField val selectedMenuItemTextColor: String,
    @JvmField val selectedMenuItemBackgroundColor: String,
    @JvmField val sideMenuBackgroundColor: String
) : Serializable
