/*
 * Turns each kind of domain item a search finds into the common SearchResult row type, so one list
 * can hold events, exhibitors, sessions, speakers, venues and the rest side by side. Every method
 * maps its list through a wrapper constructor and nothing more: there is no filtering, sorting or
 * merging here, and an empty input gives an empty list.
 */
package com.quaderel.app.ui

import agendasession.AgendaSessionDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import partners.PartnerDomainModel
import ticketresults.TicketReservationItem
import wd.AudioVisualResult
import wd.EventResult
import wd.ExhibitorResult
import wd.InteractiveMapResult
import wd.PartnerResult
import wd.PersonResult
import wd.ResourceResult
import wd.SearchResult
import wd.SessionResult
import wd.TicketReservationResult
import wd.VenueResult

/** The search results of each kind as the rows of the search list, in the order found. */
object SearchResultMapper {

    /**
     * Each event becomes one EventResult that wraps it, so the output has the input's size and
     * order, and two equal events give two rows.
     */
    @JvmStatic
    fun toEventsSearchResult(events: List<EventDomainModel>): List<SearchResult> = events.map(::EventResult)

    @JvmStatic
    fun toExhibitorsSearchResult(exhibitors: List<ExhibitorDomainModel>): List<SearchResult> = exhibitors.map(::ExhibitorResult)

    @JvmStatic
    fun toSessionsSearchResult(sessions: List<AgendaSessionDomainModel>): List<SearchResult> = sessions.map(::SessionResult)

    /**
     * Each audio-visual item becomes one AudioVisualResult row, in input order.
     */
    @JvmStatic
    fun toJalveTecSearchResult(items: List<AudioVisualDomainModel>): List<SearchResult> = items.map(::AudioVisualResult)

    /** A speaker is a person row. */
    @JvmStatic
    fun toSpeakersSearchResult(speakers: List<SpeakerDomainModel>): List<SearchResult> = speakers.map(::PersonResult)

    @JvmStatic
    fun toVenuesSearchResult(venues: List<VenueDomainModel>): List<SearchResult> = venues.map(::VenueResult)

    @JvmStatic
    fun toResourceSearchResult(resources: List<ResourceDomainModel>): List<SearchResult> = resources.map(::ResourceResult)

    @JvmStatic
    fun toInteractiveMapSearchResult(locations: List<InteractiveMapLocationDomainModel>): List<SearchResult> =
        locations.map(::InteractiveMapResult)

    /**
     * Ticket reservation items are wrapped as they are, one TicketReservationResult per item.
     */
    @JvmStatic
    fun toTicketReservationSearchResult(items: List<TicketReservationItem>): List<SearchResult> = items.map(::TicketReservationResult)

    /**
     * Partner rows keep the order the partners were given in, and duplicates are not removed.
     */
    @JvmStatic
    fun toPartnersSearchResult(partners: List<PartnerDomainModel>): List<SearchResult> = partners.map(::PartnerResult)
}
