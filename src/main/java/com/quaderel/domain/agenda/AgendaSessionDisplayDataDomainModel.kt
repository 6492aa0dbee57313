/*
 * Serializable display data for an agenda session: ids, name, start and end timestamps, and an
 * optional place tag.
 */
package com.quaderel.domain.agenda

import java.io.Serializable

data class AgendaSessionDisplayDataDomainModel(
    val id: Int,
    val agendaComponentId: Int,
    val eventId: Int,
    val name: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val placeTag: AgendaTagDomainModel?
) : Serializable
