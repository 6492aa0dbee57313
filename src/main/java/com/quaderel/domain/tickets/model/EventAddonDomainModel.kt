/*
 * Names one event add-on by id; serializable because reservations hold lists of them.
 */
package com.quaderel.domain.tickets.model

import java.io.Serializable

data class EventAddonDomainModel(
    val id: Int,
    val name: String
) : Serializable
