/*
 * Holds one agenda session as Gson decodes it from JSON, with each property bound by
 * @SerializedName to a JSON key that is often unlike its Kotlin name. A session can hold sessions
 * of the same type in agendaSessionChildren and name its parent through agendaSessionParentId, so
 * sessions form a tree. Tickets, attachments, external links, tags, day, speakers and speaker
 * categories decode into their own response classes.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse

/**
 * Decoding goes only by the SerializedName strings: renaming a Kotlin property leaves decoding
 * unchanged, but editing a key string stops that field from being filled. Example: the key
 * ratings_visible fills agendaRatingOn, and event_component_id fills agendaComponentId. The times
 * stay raw strings, since nothing here parses them.
 */
data class AgendaSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val agendaComponentId: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("agenda_session_parent_id") val agendaSessionParentId: Int?,
    @SerializedName("agenda_session_children") val agendaSessionChildren: List<AgendaSessionResponse>?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("time_start") val timeStart: String,
    @SerializedName("time_end") val timeEnd: String,
    @SerializedName("registration") val registration: Boolean?,
    @SerializedName("registration_limit") val registrationLimit: Int?,
    @SerializedName("nfc") val nfc: Boolean,
    @SerializedName("agenda_discussion_on") val agendaDiscussionOn: Boolean,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("agenda_session_tickets") val sessionTickets: List<AgendaSessionTicketResponse>,
    @SerializedName("session_attachments") val sessionAttachments: List<AgendaSessionAttachmentResponse>,
    @SerializedName("agenda_session_external_links") val sessionExternalLinks: List<AgendaSessionExternalLinkResponse>,
    @SerializedName("tag_agenda_path") val pathTag: AgendaTagResponse,
    @SerializedName("tag_agenda_place") val placeTag: AgendaTagResponse,
    @SerializedName("agenda_session_day") val day: AgendaSessionDayResponse,
    @SerializedName("speakers") val speakers: List<SpeakerSummaryResponse>,
    @SerializedName("ratings_visible") val agendaRatingOn: Boolean,
    @SerializedName("attend_button_hidden") val attendButtonHidden: Boolean,
    @SerializedName("video_call_url") val videoCallUrl: String?,
    @SerializedName("speaker_categories") val speakerCategories: List<SpeakerCategoryResponse>,
    @SerializedName("speaker_to_speaker_category") val speakerToSpeakerCategory: List<SpeakerToSpeakerCategoryResponse>,
    @SerializedName("checked_in") val checkedIn: Boolean
)
