/*
 * Serializable agenda tag holding a value, a hex string, an event id and an order.
 */
package com.quaderel.domain.agenda

import java.io.Serializable

data class AgendaTagDomainModel(
    val id: Int,
    val value: String,
    val hex: String,
    val eventId: Int,
    val order: Int
) : Serializable
