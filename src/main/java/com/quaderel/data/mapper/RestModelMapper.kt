/*
 * Turns the app's REST response models into database rows, insert bundles and domain models, with
 * one stateless function per target type inside a single object. Small mappers for attachments,
 * users, tags and badge data are reused inside the larger ones, so a change to toUserDB or
 * toAttachmentDB reaches every thread, meeting, comment and invitation mapper that calls it.
 * Bundle builders such as toAgendaSessionsDB, toInboxThreads and toPelraVanMeetings walk a
 * response once per target table and return parallel lists for one insert. Missing optional values
 * get fixed defaults, while unknown status strings and some null fields throw instead of being
 * skipped. No state is kept between calls, so the functions can be called in any order.
 */
package com.quaderel.data.mapper

import android.graphics.Color
import android.util.Log

import androidx.core.graphics.ColorUtils

import matching.ComponentType
import meeting.MeetingSuggestionDomainModel

import com.google.gson.Gson
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.database.model.exhibitors.ExhibitorDB
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB
import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.inbox.InboxThreadDB
import com.quaderel.data.database.model.inbox.InboxThreadUserJoinDB
import com.quaderel.data.database.model.leadscan.LeadScanDB
import com.quaderel.data.database.model.leadscan.LeadScanFormDB
import com.quaderel.data.database.model.leadscan.LeadScanFormFieldDB
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB
import com.quaderel.data.database.model.session.AgendaSessionTicketDB
import com.quaderel.data.database.model.session.SessionAttachmentDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.database.model.session.SessionDiscussionPostDB
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserDetailsDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.data.rest.model.agenda.AgendaSessionAttachmentResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionExternalLinkResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AgendaTagResponse
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse
import com.quaderel.data.rest.model.agenda.SpeakerCategoryResponse
import com.quaderel.data.rest.model.agenda.SpeakerSummaryResponse
import com.quaderel.data.rest.model.agenda.SpeakerToSpeakerCategoryResponse
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.auth.LoginResponse
import com.quaderel.data.rest.model.booking.BookingReservationResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionResponse
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.consent.ConsentConfigPlaceholderResponse
import com.quaderel.data.rest.model.consent.ConsentConfigResponse
import com.quaderel.data.rest.model.consent.ConsentResponse
import com.quaderel.data.rest.model.event.EventDisplayDataResponse
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.forms.FormResponse
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.leadscan.LeadScanFormResponse
import com.quaderel.data.rest.model.leadscan.LeadScanResponse
import com.quaderel.data.rest.model.notification.NotificationResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse
import com.quaderel.data.rest.model.tickets.BadgeDataResponse
import com.quaderel.data.rest.model.tickets.EventAddonResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.UserEventCheckInResponse
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.consent.model.ConsentConfigDomainModel
import com.quaderel.domain.consent.model.ConsentConfigExpandableDomainModel
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.forms.model.LeadScanFormFieldType
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserGroupTagDomainModel

import invitation.PendingFriendInvitation
import invitation.RequestedFriendInvitation

import app.db.model.AttachmentDB
import app.db.model.TagDB
import app.time.AgendaDateFormatter
import app.time.AgendaDateFormatter.toUTCTimestamp
import app.checkin4.AgendaCheckInInsertModel
import app.checkin4.CheckInEventAddonDB
import app.checkin4.EventCheckInInsertModel
import app.checkin4.TicketBadgeDataDB
import app.domain.event.PersonsSearchResultDomainModel
import ixlebex.PelraVanFilterGroupsInsertModel
import ixlebex.PelraVanMeetingsWithUsersDB
import booking.BookingDay
import booking.BookingFilter
import booking.BookingPlace
import event.EventDB2
import user.FullUserWrapper
import com.quaderel.data.database.model.user.PagedUsersDB
import agenda.AgendaSessionInsertModel
import agenda.PlaceDB
import agenda.SessionDB2
import agenda.UserInsertModel
import speaker.SpeakerWithDetails
import bralavo.BralaVoCommentWrapper
import bralavo.BralaVoThreadWrapper
import auth.LoginData
import friend.FriendInvitationsWrapper
import inbox.InboxMessageWrapper
import inbox.InboxThreadWrapper
import inbox.InboxThreadsWrapper
import leadscan.LeadScanFormWrapper
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import color.ColorFormatter

import java.util.ArrayList
import java.util.LinkedHashMap

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Holds no fields; each function depends only on its arguments and on the formatting and parsing
 * helpers it calls.
 */
object RestModelMapper {

    /**
     * Null-tolerant conversion of an attachment into its database row. A missing thumbnail URL
     * falls back to the full file URL; for example a response with only fileUrl "a.jpg" gets
     * "a.jpg" in all three URL columns. Content type, height, width and size come from the nested
     * meta block, which is read without a null check.
     */
    fun toAttachmentDB(
        response: AttachmentResponse?
    ): AttachmentDB? {
        // Passing null through lets callers map optional images such as logos, banners and avatars
        // without their own null check.
        return if (response != null) {
            AttachmentDB(
                response.id,
                response.fileUrl,
                response.thumbnail200Url ?: response.fileUrl,
                response.thumbnail750Url ?: response.fileUrl,
                response.meta.contentType,
                response.meta.height,
                response.meta.width,
                response.meta.size
            )
        } else {
            null
        }
    }

    /**
     * Same thumbnail fallback as toAttachmentDB but produces the domain model; it also returns
     * null for a null input, which is what the optional event images and user avatars rely on.
     */
    fun toAttachmentDomainModel(
        response: AttachmentResponse?
    ): AttachmentDomainModel? {
        return if (response != null) {
            AttachmentDomainModel(
                id = response.id,
                fileUrl = response.fileUrl,
                thumbnail200Url = response.thumbnail200Url ?: response.fileUrl,
                thumbnail750Url = response.thumbnail750Url ?: response.fileUrl,
                contentType = response.meta.contentType,
                height = response.meta.height,
                width = response.meta.width,
                size = response.meta.size
            )
        } else {
            null
        }
    }

    /**
     * Non-null twin of toAttachmentDomainModel: same field rules, but the argument type rules out
     * null, so callers get a non-null result without unwrapping.
     */
    fun toDomainAttachment(
        attachmentResponse: AttachmentResponse
    ): AttachmentDomainModel =
        AttachmentDomainModel(
            id = attachmentResponse.id,
            fileUrl = attachmentResponse.fileUrl,
            thumbnail200Url = attachmentResponse.thumbnail200Url ?: attachmentResponse.fileUrl,
            thumbnail750Url = attachmentResponse.thumbnail750Url ?: attachmentResponse.fileUrl,
            contentType = attachmentResponse.meta.contentType,
            height = attachmentResponse.meta.height,
            width = attachmentResponse.meta.width,
            size = attachmentResponse.meta.size
        )

    /**
     * Copies a place or path tag into a PlaceDB row, keeping the tag's own event id and order;
     * used for session place and path tags and for the place in ticket reservations.
     */
    fun toAgendaTagDB(response: AgendaTagResponse): PlaceDB {
        return PlaceDB(
            id = response.id,
            value = response.value,
            hex = response.hex,
            eventId = response.eventId,
            order = response.order
        )
    }

    /**
     * Builds a discussion post row plus its author's user row; the createdAt text becomes a UTC
     * timestamp through the toUTCTimestamp extension, and the post keeps the author's id only when
     * an author is present.
     */
    fun toSessionDiscussionPostWrapper(
        sessionDiscussionPost: SessionDiscussionPostResponse
    ) =
        UserInsertModel(
            SessionDiscussionPostDB(
                postId = sessionDiscussionPost.id,
                sessionId = sessionDiscussionPost.agendaSessionId,
                userId = sessionDiscussionPost.user?.id,
                message = sessionDiscussionPost.question,
                createdAtTimestamp = sessionDiscussionPost.createdAt.toUTCTimestamp(),
                likesCount = sessionDiscussionPost.likes,
                isLiked = sessionDiscussionPost.likedByMe
            ),
            if (sessionDiscussionPost.user != null) {
                // The author goes through the shared toUserDB, so post authors are stored the same
                // way as users from threads, meetings and invitations.
                toUserDB(sessionDiscussionPost.user)
            } else {
                // A post without an author gets no user row; its userId is null in the same case,
                // so the two stay consistent.
                null
            }
        )

    /**
     * Maps tags to TagDB rows in input order, writing 0 into the second constructor slot for every
     * tag; an empty input gives an empty list.
     */
    fun toTagDBs(listTagResponse: List<TagResponse>) =
        listTagResponse.map { sessionTagResponse ->
            TagDB(
                sessionTagResponse.id,
                0,
                sessionTagResponse.value,
                sessionTagResponse.hex
            )
        } as ArrayList

    /**
     * Joins a country code and a local number into one string. Examples: ("+48", "600") gives
     * "+48600"; (null or blank, "600") gives "600"; any code with a null or blank phone gives
     * null, so a code is never returned on its own.
     */
    fun toFullPhone(phoneCountryCode: String?, phone: String?): String? {
        // Blankness is checked, not just null, so a phone made only of spaces counts as missing.
        return if (!phone.isNullOrBlank()) {
            // The parts are joined with no separator, so any plus sign or spacing has to be inside
            // the code string already.
            if (phoneCountryCode.isNullOrBlank()) phone else phoneCountryCode + phone
        } else null
    }

    /**
     * Flattens a ticket reservation into one row that embeds the event display data, an optional
     * session summary, optional badge data and the reservation token. The session's start and end
     * are parsed with Joda DateTime into epoch milliseconds rather than through toUTCTimestamp.
     * The ticket name falls back from the reservation title to the session ticket's name and
     * finally to an empty string, so that column is never null.
     */
    fun toAgendaSessionTicketReservationDB(
        response: AgendaSessionTicketReservationResponse
    ) = AgendaSessionTicketReservationDB(
        id = response.reservationId,
        event = toEventDisplayData(response.eventDisplayData),
        session = response.agendaSessionDisplayData?.let { sessionInformationResponse ->
            SessionDB2(
                id = sessionInformationResponse.id,
                agendaComponentId = sessionInformationResponse.agendaComponentId,
                eventId = sessionInformationResponse.eventId,
                name = sessionInformationResponse.name.orEmpty(),
                startTimestamp = DateTime(sessionInformationResponse.timeStart).millis,
                endTimestamp = DateTime(sessionInformationResponse.timeEnd).millis,
                place = sessionInformationResponse.placeTag?.let(::toAgendaTagDB)
            )
        },
        badgeData = toBadgeDataWrapper(
            badgeDataResponse = response.badgeData
        ),
        ticketName = response.title
            ?: response.agendaSessionTicket?.name
            ?: "",
        reservationToken = response.reservationToken
    )

    /**
     * Maps one photo post into its row, storing the caller's threadId as the component id. The
     * image is required: toAttachmentDB returns null for a missing image and the non-null
     * assertion then throws NullPointerException, ending the whole mapping.
     */
    fun toPrivaRioPhotoDB(
        privaRioResponse: PrivaRioResponse,
        threadId: Int
    ) = PrivaRioPhotoDB(
        id = privaRioResponse.id,
        userId = privaRioResponse.user.id,
        componentId = threadId,
        createdAtTimestamp = privaRioResponse.createdAt.toUTCTimestamp(),
        likesCounter = privaRioResponse.likesCounter,
        photo = toAttachmentDB(
            privaRioResponse.image
        )!!,
        isLiked = privaRioResponse.likedByMe,
        isReported = privaRioResponse.reportedByMe
    )

    /**
     * Builds the stored event row. Start and end are kept twice, as UTC timestamps and as a
     * display label from AgendaDateFormatter.formatDateRange in the event's timezone. The nullable
     * flags for ticket entrance, user tags and highlighting default to false, and a missing side
     * menu background defaults to white "#ffffff".
     */
    fun toEventDB(eventResponse: EventResponse): EventDB {
        return EventDB(
            id = eventResponse.id,
            title = eventResponse.title,
            description = eventResponse.description.orEmpty(),
            placeAddress = eventResponse.placeAddress,
            accessModeType = eventResponse.accessModeType,
            accessCodeRequired = eventResponse.accessCodeOn,
            startDateTimestamp = eventResponse.startDate.toUTCTimestamp(),
            endDateTimestamp = eventResponse.endDate.toUTCTimestamp(),
            updatedAt = eventResponse.updatedAt,
            formattedDate = AgendaDateFormatter.formatDateRange(
                startDate = eventResponse.startDate,
                endDate = eventResponse.endDate,
                timezone = eventResponse.timezone
            ),
            entranceWithTicket = eventResponse.entranceWithTicket ?: false,
            hasUserTags = eventResponse.hasUserTags ?: false,
            logo = toAttachmentDB(eventResponse.logoAttachment),
            banner = toAttachmentDB(eventResponse.bannerAttachment),
            mobileSideMenu = toAttachmentDB(eventResponse.mobileSideMenuAttachment),
            highlightedBanner = toAttachmentDB(eventResponse.highlightedBannerAttachment),
            lat = eventResponse.latitude,
            lon = eventResponse.longitude,
            qrCode = eventResponse.qrCode,
            timezone = eventResponse.timezone,
            website = eventResponse.websiteUrl,
            highlighted = eventResponse.highlighted ?: false,
            facebookProfile = eventResponse.facebookProfile,
            twitterProfile = eventResponse.twitterProfile,
            linkedInProfile = eventResponse.linkedInProfile,
            instagramProfile = eventResponse.instagramProfile,
            youtubeProfile = eventResponse.youtubeProfile,
            mainColor = eventResponse.mainColor,
            mainTextColor = eventResponse.mainTextColor,
            menuItemTextColor = eventResponse.menuItemTextColor,
            selectedMenuItemTextColor = eventResponse.selectedMenuItemTextColor,
            selectedMenuItemBackgroundColor = eventResponse.selectedMenuItemBackgroundColor,
            sideMenuBackgroundColor = eventResponse.sideMenuBackgroundColor ?: "#ffffff"
        )
    }

    fun toDomainEvent(eventResponse: EventResponse): EventDomainModel {
        // Worked example for the darkened main colour: "#FF0000" is blended halfway to black, so
        // red 255 becomes 127 after truncation to an int, and masking with 0xffffff drops the
        // alpha byte so "%06X" prints "#7F0000".
        return EventDomainModel(
            id = eventResponse.id,
            name = eventResponse.title,
            description = eventResponse.description.orEmpty(),
            startDate = eventResponse.startDate.toUTCTimestamp(),
            endDate = eventResponse.endDate.toUTCTimestamp(),
            dateLabel = AgendaDateFormatter.formatDateRange(
                startDate = eventResponse.startDate,
                endDate = eventResponse.endDate,
                timezone = eventResponse.timezone
            ),
            updatedAt = eventResponse.updatedAt,
            placeAddress = eventResponse.placeAddress,
            entranceWithTicket = eventResponse.entranceWithTicket ?: false,
            hasUserTags = eventResponse.hasUserTags ?: false,
            logoAttachment = eventResponse.logoAttachment?.let { toAttachmentDomainModel(it) },
            bannerAttachment = eventResponse.bannerAttachment?.let { toAttachmentDomainModel(it) },
            highlightedBannerAttachment = eventResponse.highlightedBannerAttachment?.let {
                toAttachmentDomainModel(
                    it
                )
            },
            mobileSideMenuAttachment = eventResponse.mobileSideMenuAttachment?.let {
                toAttachmentDomainModel(it)
            },
            latitude = eventResponse.latitude,
            longitude = eventResponse.longitude,
            accessModeType = eventResponse.accessModeType,
            accessCodeOn = eventResponse.accessCodeOn,
            code = eventResponse.qrCode,
            timezone = eventResponse.timezone,
            websiteUrl = eventResponse.websiteUrl,
            highlighted = eventResponse.highlighted ?: false,
            facebookUrl = eventResponse.facebookProfile,
            twitterUrl = eventResponse.twitterProfile,
            linkedInUrl = eventResponse.linkedInProfile,
            instagramUrl = eventResponse.instagramProfile,
            youtubeUrl = eventResponse.youtubeProfile,
            eventColors = EventColorsDomainModel(
                mainColor = eventResponse.mainColor,
                mainColorFormatted = ColorFormatter.formatColor(eventResponse.mainColor),
                // main color blended halfway towards black, as "#RRGGBB"
                burnedInMainColor = String.format(
                    "#%06X",
                    ColorUtils.blendARGB(Color.parseColor(eventResponse.mainColor), Color.BLACK, 0.5f) and 0xffffff
                ),
                mainTextColor = eventResponse.mainTextColor,
                menuItemTextColor = eventResponse.menuItemTextColor,
                selectedMenuItemTextColor = eventResponse.selectedMenuItemTextColor,
                selectedMenuItemBackgroundColor = eventResponse.selectedMenuItemBackgroundColor,
                sideMenuBackgroundColor = eventResponse.sideMenuBackgroundColor ?: "#ffffff"
            )
        )
    }

    /**
     * Maps a list of events, skipping any event whose mapping throws IllegalArgumentException,
     * such as one with an unreadable main colour, after logging the error with the response. Any
     * other exception type still ends the whole call. The result keeps server order minus the
     * skipped events.
     */
    fun toDomainEvents(eventsResponse: EventListResponse): ArrayList<EventDomainModel> {
        return eventsResponse.events.mapNotNull { eventResponse ->
            try {
                toDomainEvent(eventResponse)
            } catch (ex: IllegalArgumentException) {
                Log.e("EVENTS MAPPER", ex.toString() + " " + eventResponse)
                // Returning null here is what lets mapNotNull drop the event instead of failing
                // the list.
                null
            }
        } as ArrayList<EventDomainModel>
    }

    /**
     * Smaller event summary used inside reservations and notifications; the dates are passed on in
     * their response form rather than converted to timestamps, and entranceWithTicket defaults to
     * false.
     */
    fun toEventDisplayData(response: EventDisplayDataResponse): EventDB2 {
        return EventDB2(
            id = response.id,
            appId = response.appId,
            title = response.title,
            placeAddress = response.placeAddress,
            startDate = response.startDate,
            endDate = response.endDate,
            logo = toAttachmentDB(response.logoAttachment),
            timezone = response.timezone,
            entranceWithTicket = response.entranceWithTicket ?: false
        )
    }

    /**
     * Positional copy of id, name, address and coordinates, so the argument order must match the
     * domain model's constructor.
     */
    fun toTaxiDestination(response: TaxiDestinationResponse) =
        TaxiDestinationDomainModel(
            response.id,
            response.name,
            response.address,
            response.lat,
            response.lon
        )

    /**
     * The end point is nested through toTaxiDestination, while the start point stays the plain
     * address value from the response.
     */
    fun toTaxiOrder(response: TaxiOrderResponse) =
        TaxiOrderDomainModel(
            response.id,
            response.createdAt,
            response.startPointAddress,
            toTaxiDestination(response.endPointAddress),
            response.canceled
        )

    /**
     * Positional domain badge data; toBadgeDataWrapper builds the matching database row with the
     * same argument order.
     */
    fun toDomainTicketBadgeData(response: BadgeDataResponse) =
        TicketBadgeDataDomainModel(
            response.id,
            response.firstName,
            response.lastName,
            response.position,
            response.company
        )

    /**
     * Builds leaderboard entries with shared places for ties. Responses are sorted by points
     * descending and then by user last name, so tied users are listed alphabetically. Worked
     * example for points 50, 50, 40, 30, 30, 20: the places come out 1, 1, 3, 4, 4, 6.
     */
    fun toDomainTreasureHuntLeaderBoardRow(
        responses: List<TreasureHuntUserWithPointsResponse>
    ): ArrayList<TreasureHuntLeaderBoardEntryDomainModel> {
        // entries with equal points share a place; the following place skips the shared ones
        var previousPoints = -1
        // Place of the current group of equal points; it only moves when the points change.
        var place = 1
        // Number of entries in the current tie group, used as the jump size when the points
        // change.
        var samePointsCount = 1
        return responses.sortedWith(
            compareBy({ -it.points }, { it.user.lastName })
        ).map { response ->
            if (previousPoints != -1) {
                // Same points as the previous entry: keep the current place and grow the tie
                // group.
                if (previousPoints == response.points) {
                    samePointsCount++
                } else {
                    // New points value: jump past the whole previous tie group, for example from 1
                    // to 3 after two entries with 50 points.
                    place += samePointsCount
                    samePointsCount = 1
                }
            }
            // previousPoints is updated after the check, so the first entry, seen while it is
            // still -1, gets place 1.
            previousPoints = response.points
            // Each entry carries the user mapped through toUserDomainFromSummary, the points and
            // the computed place.
            TreasureHuntLeaderBoardEntryDomainModel(
                toUserDomainFromSummary(response.user),
                response.points,
                place
            )
        } as ArrayList<TreasureHuntLeaderBoardEntryDomainModel>
    }

    /**
     * Optional availability dates are parsed with Joda DateTime into epoch milliseconds and stay
     * null when the response omits them, so the window can be open on either side.
     */
    fun toDomainTreasureHuntTreasure(response: TreasureHuntTreasureResponse) =
        TreasureHuntTreasureDomainModel(
            response.id,
            response.name,
            response.scannedByMe,
            response.points,
            response.scanLimit,
            response.scansLeft,
            response.availableStartDate?.let { DateTime(it).millis },
            response.availableEndDate?.let { DateTime(it).millis }
        )

    /**
     * Converts profile tags in input order, with 0 in the third constructor slot for every tag;
     * toUserDomainFromSummary uses it for user tags.
     */
    fun toDomainProfileTags(tagResponse: List<ProfileTagResponse>): ArrayList<ProfileTagDomainModel> =
        tagResponse.map { response ->
            ProfileTagDomainModel(
                response.id,
                response.value,
                0,
                response.hex,
                response.eventId
            )
        } as ArrayList<ProfileTagDomainModel>

    /**
     * Builds an exhibitor row with empty-string defaults for missing name, subname, description,
     * www and email, and a phone from toFullPhone that also becomes an empty string when the
     * number is missing or blank. Social links stay nullable, and tags go through toTagDBs.
     */
    fun toExhibitorDB(response: ExhibitorResponse) = ExhibitorDB(
        id = response.id,
        uuid = response.uuid,
        eventComponentId = response.eventComponentId,
        vip = response.vip,
        order = response.order,
        name = response.name.orEmpty(),
        subname = response.subname.orEmpty(),
        description = response.description.orEmpty(),
        forLoggedContact = response.forLoggedContact,
        phone = toFullPhone(response.phoneCountryCode, response.phone).orEmpty(),
        www = response.www.orEmpty(),
        picture = toAttachmentDB(response.picture),
        vipPicture = toAttachmentDB(response.vipPicture),
        email = response.email.orEmpty(),
        facebookProfile = response.facebookProfile,
        linkedProfile = response.linkedProfile,
        googleProfile = response.googleProfile,
        twitterProfile = response.twitterProfile,
        instagramProfile = response.instagramUrl,
        youtubeProfile = response.youtubeUrl,
        forLoggedSocialMedia = response.forLoggedSocialMedia,
        tags = toTagDBs(response.tags),
        videoCallUrl = response.videoCallUrl?.let {
            // A whitespace-only video call URL is stored as null, so a blank URL and a missing one
            // end up the same in the row.
            if (it.isBlank()) {
                null
            } else {
                it
            }
        },
        promotionVideoUrl = response.promotionVideoUrl,
        soldOut = response.soldOut
    )

    /**
     * Maps every exhibitor in order, with no filtering or de-duplication.
     */
    fun toExhibitorDBs(list: List<ExhibitorResponse>): ArrayList<ExhibitorDB> =
        list.map { response ->
            toExhibitorDB(response)
        } as ArrayList<ExhibitorDB>

    /**
     * Builds a comment row and its author's user row. The comment is filed under the thread id
     * given by the caller, its timestamps are converted to UTC, and isConfirmed is set to true for
     * every mapped comment.
     */
    fun toBralaVoComment(commentResponse: BralaVoCommentResponse, threadId: Int): BralaVoCommentWrapper {
        val bralaVoCommentDB = BralaVoCommentDB(
            id = commentResponse.id,
            text = commentResponse.message,
            uuid = commentResponse.uuid,
            threadId = threadId,
            userId = commentResponse.user.id,
            timestamp = commentResponse.createdAt.toUTCTimestamp(),
            updatedAt = commentResponse.updatedAt.toUTCTimestamp(),
            isConfirmed = true
        )
        val userDB = toUserDB(commentResponse.user)
        // The author row is returned next to the comment so the two can be written together.
        return BralaVoCommentWrapper(bralaVoCommentDB, userDB)
    }

    /**
     * Builds a thread row, its author's user row and, when the response carries recent comments,
     * the first of them as a comment wrapper. The caller's threadId goes into the thread row's
     * threadId column, while the nested comment is filed under the thread's own id from the
     * response. Missing like and comment counters become 0.
     */
    fun toBralaVoThread(threadResponse: BralaVoThreadResponse, threadId: Int) =
        BralaVoThreadWrapper(
            BralaVoThreadDB(
                id = threadResponse.id,
                threadId = threadId,
                userId = threadResponse.userSummary.id,
                lastCommentId = if (threadResponse.lastComments.isEmpty()) {
                    // An empty lastComments list gives no last comment id.
                    null
                } else {
                    // Only element 0 is used; any further recent comments in the response are
                    // ignored.
                    threadResponse.lastComments[0].id
                },
                text = threadResponse.message,
                isHighlighted = threadResponse.isHighlighted,
                isSticky = threadResponse.isSticky,
                likes = threadResponse.likesCounter?.toInt() ?: 0,
                likedByMe = threadResponse.isLikedByMe,
                comments = threadResponse.commentsCounter?.toInt() ?: 0,
                timestamp = threadResponse.createdAt.toUTCTimestamp(),
                updatedAt = threadResponse.updatedAt.toUTCTimestamp(),
                uuid = threadResponse.uuid,
                imageDB = toAttachmentDB(threadResponse.image)
            ),
            toUserDB(threadResponse.userSummary),
            if (threadResponse.lastComments.isEmpty()) {
                null
            } else {
                // Same element 0 as lastCommentId above, so the stored id and the nested comment
                // refer to the same response entry.
                toBralaVoComment(
                    threadResponse.lastComments[0],
                    threadResponse.id
                )
            }
        )

    /**
     * Copies a form row field by field; the JSON configuration string is stored unparsed.
     */
    fun toFormDB(response: FormResponse) =
        FormDB(
            id = response.id,
            componentId = response.componentId,
            order = response.order,
            title = response.title,
            subtitle = response.subtitle,
            jsonConfig = response.jsonConfig,
            completed = response.completed
        )

    /**
     * Builds one invitation row per user, typed as pending or requested by the list it came from,
     * plus a user row for each. A user present in both lists yields two invitation rows and two
     * user rows; nothing is de-duplicated.
     */
    fun toFriendInvitations(
        respones: PendingInvitationsResponse
    ): FriendInvitationsWrapper {
        val friendInvitationsDB = ArrayList<FriendInvitationDB>()
        val userDBs = ArrayList<UserDB>()
        // Each iteration adds one user and one invitation, pending users first and requested users
        // second, so the two output lists stay index-aligned.
        respones.pendingFriends.forEach { userResponse ->
            userDBs.add(toUserDB(userResponse))
            friendInvitationsDB.add(
                FriendInvitationDB(
                    userId = userResponse.id,
                    type = PendingFriendInvitation
                )
            )
        }
        respones.requestedFriends.forEach { userResponse ->
            userDBs.add(toUserDB(userResponse))
            friendInvitationsDB.add(
                FriendInvitationDB(
                    userId = userResponse.id,
                    type = RequestedFriendInvitation
                )
            )
        }
        return FriendInvitationsWrapper(
            friendInvitationsDB,
            userDBs
        )
    }

    /**
     * Maps a message into a row for the caller's thread id; createdAt and updatedAt are kept as
     * received, and the state is InboxMessageState.SENT for every mapped message regardless of the
     * response.
     */
    fun toInboxMessageDB(response: InboxMessageResponse, threadId: Int) =
        InboxMessageDB(
            id = response.id,
            message = response.message,
            tempId = response.tempId,
            createdAt = response.createdAt,
            updatedAt = response.updatedAt,
            threadId = threadId,
            userId = response.user.id,
            state = InboxMessageState.SENT
        )

    /**
     * Pairs a message row with its sender's user row for one insert.
     */
    fun toInboxMessageWrapper(response: InboxMessageResponse, threadId: Int) =
        InboxMessageWrapper(
            toInboxMessageDB(response, threadId),
            toUserDB(response.user)
        )

    /**
     * Builds the insert bundle for one thread: the thread row, one user row per participant, one
     * join row linking each participant to the thread, and a row for the message carried in the
     * response. The thread is mapped with isRead = false, which toInboxThreadDB writes into
     * isArchived.
     */
    fun RestModelMapper.toInboxThreadWrapper(response: InboxThreadResponse): InboxThreadWrapper =
        InboxThreadWrapper(
            RestModelMapper.toInboxThreadDB(response, isRead = false),
            response.users.map(
                transform = {
                    RestModelMapper.toUserDB(
                        it
                    )
                }
                ),
            response.users.map { userResponse ->
                InboxThreadUserJoinDB(
                    threadId = response.id,
                    userId = userResponse.id
                )
            },
            RestModelMapper.toInboxMessageDB(response.message, response.id)
        )

    /**
     * Converts created and updated times to UTC timestamps. Both readAt and localReadAt take the
     * server's readAt, so after mapping they hold the same value, and a thread without readAt has
     * both null. The isRead argument is written into isArchived.
     */
    fun toInboxThreadDB(response: InboxThreadResponse, isRead: Boolean) =
        InboxThreadDB(
            id = response.id,
            name = response.name,
            createdAt = response.createdAt.toUTCTimestamp(),
            updatedAt = response.updatedAt.toUTCTimestamp(),
            readAt = if (response?.readAt != null) {
                response.readAt.toUTCTimestamp()
            } else {
                null
            },
            localReadAt = if (response?.readAt != null) {
                response.readAt.toUTCTimestamp()
            } else {
                null
            },
            isArchived = isRead
        )

    /**
     * Maps a meeting suggestion with its time window as UTC timestamps and each place as a place
     * tag whose fourth constructor value is 0.
     */
    fun toMeetingSuggestion(
        response: PelraVanMeetingSuggestionResponse
    ) =
        MeetingSuggestionDomainModel(
            sessionId = response.sessionId,
            timeStart = response.timeStart.toUTCTimestamp(),
            timeEnd = response.timeEnd.toUTCTimestamp(),
            places = response.places.map { tagResponse ->
                PelraVanPlaceTagDomainModel(
                    tagResponse.id,
                    tagResponse.hex,
                    tagResponse.value,
                    0
                )
            }
        )

    /**
     * Builds a lead scan row from the scanned person's data. note is empty and rating is 0 for
     * every mapped scan, since the response carries neither. Custom form answers become a map from
     * field id to answer; if two answers share a field id, the later one wins, as with any
     * associate call.
     */
    fun toLeadScanDB(response: LeadScanResponse) =
        LeadScanDB(
            id = response.id,
            componentId = response.eventComponentId,
            userIdentityToken = response.userIdentityToken,
            email = response.email,
            firstName = response.firstName,
            lastName = response.lastName,
            position = response.position,
            company = response.company,
            country = response.country,
            biography = response.biography,
            phoneNumber = response.phoneNumber,
            whatIOffer = response.whatIOffer,
            whatINeed = response.whatINeed,
            facebookUrl = response.facebookUrl,
            twitterUrl = response.twitterUrl,
            linkedInUrl = response.linkedInUrl,
            youtubeUrl = response.youtubeUrl,
            instagramUrl = response.instagramUrl,
            createdAtTimestamp = response.createdAt.toUTCTimestamp(),
            updatedAtTimestamp = response.updatedAt.toUTCTimestamp(),
            note = "",
            rating = 0,
            responses = response.responses.associate { customFormAnswer ->
                customFormAnswer.fieldId to customFormAnswer.response
            }
        )

    /**
     * Stores the form itself and derives one field row per field of its JSON config: the config is
     * parsed with Gson into CustomFormConfigModel and expanded by
     * CustomFormMapper.toCustomFormFields. The result wraps a single form with its field rows.
     */
    fun toLeadScanForm(response: LeadScanFormResponse): LeadScanFormWrapper {
        val formDB = LeadScanFormDB(
            id = response.id,
            componentId = response.componentId,
            order = response.order,
            title = response.title,
            formConfig = response.formConfig,
            isDefault = response.default,
            isDraft = false,
            createdAtTimestamp = response.createdAt.toUTCTimestamp(),
            updatedAtTimestamp = response.updatedAt.toUTCTimestamp()
        )
        // Parsing happens during mapping, so malformed JSON in formConfig makes Gson throw and the
        // form is not mapped.
        val config: CustomFormConfigModel = Gson().fromJson(response.formConfig, CustomFormConfigModel::class.java)
        // Field order is the position in the expanded list, starting at 0. The when below has no
        // else branch, so it must cover every CustomFormFieldDomainModel subtype; a new subtype
        // fails compilation here until it gets a LeadScanFormFieldType.
        val formFieldsDB = CustomFormMapper.toCustomFormFields(config, null)
            .mapIndexed { index, field ->
                val inputType = when (field) {
                    is CustomFormFieldDomainModel.Checkbox -> LeadScanFormFieldType.CHECKBOX
                    is CustomFormFieldDomainModel.Stars -> LeadScanFormFieldType.STARS
                    is CustomFormFieldDomainModel.Information -> LeadScanFormFieldType.INFORMATION
                    is CustomFormFieldDomainModel.Text -> LeadScanFormFieldType.TEXT
                }
                // id is left null, and leadScanFormId ties each field row to its form.
                LeadScanFormFieldDB(
                    id = null,
                    fieldId = field.id,
                    leadScanFormId = response.id,
                    order = index,
                    label = field.title,
                    type = inputType
                )
            }
        return LeadScanFormWrapper(
            listOf(
                formDB
            ),
            formFieldsDB as ArrayList<LeadScanFormFieldDB>
        )
    }

    /**
     * Maps each form with toLeadScanForm and concatenates forms and field rows into one bundle; an
     * empty input gives two empty lists.
     */
    fun toLeadScanForms(response: List<LeadScanFormResponse>): LeadScanFormWrapper {
        val formDBs = arrayListOf<LeadScanFormDB>()
        val formFieldDBs = arrayListOf<LeadScanFormFieldDB>()
        response.forEach { leadScanFormResponse ->
            val leadScanFormWrapper = toLeadScanForm(
                leadScanFormResponse
            )
            formDBs.addAll(leadScanFormWrapper.formsDB)
            formFieldDBs.addAll(leadScanFormWrapper.formFieldsDB)
        }
        return LeadScanFormWrapper(formDBs, formFieldDBs)
    }

    /**
     * Copies the token, refresh token and expiry as received, without conversion.
     */
    fun toLoginData(loginResponse: LoginResponse) =
        LoginData(
            token = loginResponse.token,
            refreshToken = loginResponse.refreshToken,
            expirationDate = loginResponse.expirationDate
        )

    /**
     * Builds meeting rows and the user rows of both participants for one component type. Meetings
     * are taken from the list in reverse order, messages are trimmed of surrounding whitespace,
     * and a place becomes a TagDB with 0 in its second slot. Each meeting adds two user rows,
     * from-user then to-user, so a user in several meetings appears several times.
     */
    fun toPelraVanMeetings(
        list: List<PelraVanMeetingResponse>,
        pelraVanType: ComponentType
    ): PelraVanMeetingsWithUsersDB {
        val meetingsDB = arrayListOf<PelraVanMeetingDB>()
        val usersDB = arrayListOf<UserDB>()
        // The wrapper holds the two lists created above, so adding to its meetings and users fills
        // the returned object directly.
        val bmMeetingsWrapper = PelraVanMeetingsWithUsersDB(meetingsDB, usersDB)
        // An empty list skips the loop and returns the empty wrapper.
        if (list.isNotEmpty()) {
            // An unknown status string makes toPelraVanMeetingStatus throw, which aborts
            // the whole batch rather than skipping one meeting.
            list.asReversed().forEach { response: PelraVanMeetingResponse ->
                val meetingDB = PelraVanMeetingDB(
                    id = response.id,
                    componentId = response.componentId,
                    meetingSessionId = response.pelraVanMeetingSessionId,
                    fromUserId = response.fromUser.id,
                    toUserId = response.toUser.id,
                    status = toPelraVanMeetingStatus(response.status),
                    startTimestamp = if (response.timeStart != null) {
                        // A missing start or end stays null; present ones are converted to UTC
                        // timestamps.
                        response.timeStart.toUTCTimestamp()
                    } else {
                        null
                    },
                    endTimestamp = if (response.timeEnd != null) {
                        response.timeEnd.toUTCTimestamp()
                    } else {
                        null
                    },
                    message = response.message?.trim(),
                    place = response.place?.let { tagResponse ->
                        TagDB(
                            tagResponse.id,
                            0,
                            tagResponse.value,
                            tagResponse.hex
                        )
                    },
                    customPlaceName = response.customPlaceName,
                    pelraVanType = pelraVanType
                )
                bmMeetingsWrapper.meetings.add(meetingDB)
                val fromUserDB = toUserDB(response.fromUser)
                bmMeetingsWrapper.users.add(fromUserDB)
                val toUserDB = toUserDB(response.toUser)
                bmMeetingsWrapper.users.add(toUserDB)
            }
        }
        return bmMeetingsWrapper
    }

    /**
     * Positional construction, so the argument order must follow NotificationDB's constructor.
     * readAt is converted only when present, createdAt always, and the optional event display data
     * goes through toEventDisplayData.
     */
    fun toNotificationDB(response: NotificationResponse) =
        NotificationDB(
            response.id,
            if (response.readAt != null) {
                response.readAt.toUTCTimestamp()
            } else {
                null
            },
            response.notifyType,
            response.notifySubtype,
            response.targetType,
            response.targetId,
            response.dl,
            "",
            response.title,
            response.message,
            response.createdAt.toUTCTimestamp(),
            response.eventDisplayData?.let(
                ::toEventDisplayData
            )
        )

    /**
     * Builds four parallel lists from a page of threads: thread rows, one message per thread,
     * every participant's user row and a join row per participant. Users are not de-duplicated
     * across threads. The isMore flag from the page meta is passed through for paging.
     */
    fun toInboxThreads(response: InboxThreadsResponse, isRead: Boolean): InboxThreadsWrapper {
        return InboxThreadsWrapper(
            response.threads.map(
                transform = {
                    toInboxThreadDB(
                        it,
                        isRead
                    )
                }
                ),
            arrayListOf<InboxMessageDB>().apply {
                // One message row per thread, filed under that thread's id.
                response.threads.forEach { threadResponse ->
                    this.add(toInboxMessageDB(threadResponse.message, threadResponse.id))
                }
            },
            arrayListOf<UserDB>().apply {
                response.threads.forEach { threadResponse ->
                    this.addAll(
                        threadResponse.users.map(
                            transform = {
                                toUserDB(
                                    it
                                )
                            }
                            )
                    )
                }
            },
            arrayListOf<InboxThreadUserJoinDB>().apply {
                // Join rows mirror the user rows above, one per participant per thread.
                response.threads.forEach { threadResponse ->
                    this.addAll(
                        threadResponse.users.map { userResponse ->
                            InboxThreadUserJoinDB(
                                threadId = threadResponse.id,
                                userId = userResponse.id
                            )
                        }
                    )
                }
            },
            response.meta.isMore
        )
    }

    /**
     * Maps a page of users into rows and keeps the total count and isMore flag from the response
     * meta.
     */
    fun toPaginatedUsers(response: PaginatedUsersResponse): PagedUsersDB {
        val users = response.users.map { userSummaryResponse ->
            toUserDB(userSummaryResponse)
        }
        return PagedUsersDB(
            allItems = response.meta.allItems,
            users = users,
            isMore = response.meta.isMore
        )
    }

    // Speakers whose component is not in the given list get their id offset by 10000
    // and are assigned to the session's agenda component.
    fun toSpeakerDBs(
        speakers: List<SpeakerSummaryResponse>,
        listOfSpeakersWithSameIdsAndDifferentSpeakerComponentId: List<Int>,
        sessionCurrentAgendaComponentId: Int
    ): ArrayList<SpeakerDB> = speakers.map { response ->
        val id = if (listOfSpeakersWithSameIdsAndDifferentSpeakerComponentId.find {
            // Worked example for the list [7]: a speaker with id 12 in component 7 keeps id 12 and
            // component 7, while a speaker with id 12 in component 9 becomes id 10012 in the
            // session's agenda component.
            it == response.speakerComponentId
        } != null
        ) {
            response.id
        } else {
            response.id + 10000
        }
        // The copy only overrides id and component; every other field comes from the response
        // unchanged.
        val updatedResponse = response.copy(
            id = id,
            speakerComponentId = listOfSpeakersWithSameIdsAndDifferentSpeakerComponentId.find {
                it == response.speakerComponentId
            } ?: sessionCurrentAgendaComponentId
        )
        // The id is stored as the String form of the possibly offset number.
        SpeakerDB(
            id = updatedResponse.id.toString(),
            speakerComponentId = updatedResponse.speakerComponentId,
            uuid = updatedResponse.uuid,
            order = updatedResponse.order,
            firstName = updatedResponse.firstName,
            lastName = updatedResponse.lastName,
            vip = updatedResponse.vip,
            position = updatedResponse.position,
            company = updatedResponse.company,
            attachment = toAttachmentDB(updatedResponse.picture)
        )
    } as ArrayList<SpeakerDB>

    /**
     * Maps one session file; the session id comes from the caller, and only content type and size
     * are taken from the meta block.
     */
    fun toSessionAttachmentDB(
        response: AgendaSessionAttachmentResponse,
        sessionId: Int
    ) = SessionAttachmentDB(
        id = response.id,
        agendaSessionId = sessionId,
        name = response.fileName,
        fileUrl = response.fileUrl,
        contentType = response.meta.contentType,
        size = response.meta.size
    )

    /**
     * One join row per speaker-category entry, tagged with the session and its agenda component;
     * speakerId is taken from the response as it is.
     */
    fun toSessionSpeakerJoinDBs(
        sessionId: Int,
        sessionCurrentAgendaComponentId: Int,
        list: List<SpeakerToSpeakerCategoryResponse>
    ): ArrayList<SessionSpeakerJoinDB> = list.map { response ->
        SessionSpeakerJoinDB(
            speakerId = response.speakerId,
            sessionId = sessionId,
            speakerCategoryId = response.speakerCategoryId,
            componentId = sessionCurrentAgendaComponentId,
            order = response.order
        )
    } as ArrayList<SessionSpeakerJoinDB>

    /**
     * Missing name and description become empty strings, and a missing ticketsLeft becomes -1.
     */
    fun toAgendaSessionTicketDB(ticketResponse: AgendaSessionTicketResponse) =
        AgendaSessionTicketDB(
            id = ticketResponse.id,
            agendaSessionId = ticketResponse.agendaSessionId,
            name = ticketResponse.name.orEmpty(),
            description = ticketResponse.description.orEmpty(),
            price = ticketResponse.price,
            quantity = ticketResponse.quantity,
            ticketsLeft = ticketResponse.ticketsLeft?.toInt() ?: -1,
            currency = ticketResponse.currency
        )

    /**
     * Wraps one agenda check-in ticket for insertion: a one-element user list when the ticket has
     * a user and an empty list otherwise, the single ticket row, and the fixed values false and -1
     * in the last two slots.
     */
    fun toCheckInAgendaTicketWrapper(
        response: CheckInAgendaTicketResponse
    ): AgendaCheckInInsertModel =
        AgendaCheckInInsertModel(
            response.user?.let { userResponse: UserEventCheckInResponse ->
                listOf(
                    toCheckInUserDB(userResponse)
                )
            } ?: emptyList<CheckInUserDB>(),
            listOf(
                toCheckInAgendaTicketDB(response)
            ),
            false,
            -1
        )

    /**
     * Badge data goes through toBadgeDataWrapper only when present, and userId is null for a
     * ticket without a user, matching the empty user list in toCheckInAgendaTicketWrapper.
     */
    fun toCheckInAgendaTicketDB(response: CheckInAgendaTicketResponse): CheckInAgendaTicketDB =
        CheckInAgendaTicketDB(
            checkInAgendaTicketId = response.id,
            uuid = response.uuid,
            badge = response.badgeData?.let(
                RestModelMapper::toBadgeDataWrapper
                ),
            checkedIn = response.checkedIn,
            ticketName = response.ticketName,
            userId = response.user?.id
        )

    /**
     * Wraps the page's users as domain users in response order; the paging meta is not carried
     * over.
     */
    fun toPersonSearchResults(
        personSearchResponse: PaginatedUsersResponse
    ) = PersonsSearchResultDomainModel(
        personSearchResponse.users.map { userSummaryResponse: UserSummaryResponse ->
            toUserDomainFromSummary(
                userSummary = userSummaryResponse
            )
        } as ArrayList
    )

    /**
     * Summary responses carry no contact or profile text, so email, country, biography, phone,
     * social links, needs and offers, external uuid and group tags are set to null. Missing filter
     * tags become an empty list rather than null.
     */
    fun toUserDomainFromSummary(userSummary: UserSummaryResponse) =
        UserDomainModel(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            email = null,
            avatarAttachment = toAttachmentDomainModel(userSummary.picture),
            position = userSummary.position,
            company = userSummary.company,
            tags = toDomainProfileTags(
                userSummary.tags
            ),
            country = null,
            biography = null,
            phoneNumber = null,
            facebookProfile = null,
            twitterProfile = null,
            linkedInProfile = null,
            instagramProfile = null,
            youtubeProfile = null,
            whatINeed = null,
            whatIOffer = null,
            pelraVanFilterTags = userSummary.pelraVanFilterTags?.map { filterTagResponse ->
                toPelraVanFilterTagDomain(filterTagResponse)
            } ?: emptyList(),
            qrCode = userSummary.qrCode,
            externalUuid = null,
            userGroupTags = null
        )

    /**
     * Folds group and tag order into one sortable number, groupOrder * 1000 + order: group 2, tag
     * 5 gives 2005, which sorts after every tag of group 1 as long as tag order stays below 1000.
     */
    fun toPelraVanFilterTagDomain(filterTag: PelraVanFilterTagResponse): PelraVanFilterTagDomainModel =
        PelraVanFilterTagDomainModel(
            id = filterTag.id,
            value = filterTag.value,
            order = filterTag.groupOrder * 1000 + filterTag.order,
            color = filterTag.hex,
            filterGroupId = filterTag.filterGroupId,
            isSelected = filterTag.selected,
            eventId = filterTag.eventId
        )

    /**
     * Maps a check-in user including email, with the avatar through toAttachmentDB and group tags
     * through toUserTagDBs.
     */
    fun toCheckInUserDB(userSummary: UserEventCheckInResponse): CheckInUserDB {
        return CheckInUserDB(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            position = userSummary.position,
            company = userSummary.company,
            email = userSummary.email,
            qrCode = userSummary.qrCode,
            avatarAttachment = toAttachmentDB(userSummary.picture),
            groupTags = toUserTagDBs(
                tagResponse = userSummary.groupTags
            )
        )
    }

    /**
     * Check-in users have email and group tags but no profile tags, so tags is null and filter
     * tags is an empty list. Group tags keep the server's id, colour and value, each with priority
     * 1.
     */
    fun toUserDomainFromCheckIn(
        response: UserEventCheckInResponse
    ) = UserDomainModel(
        id = response.id,
        firstName = response.firstName,
        lastName = response.lastName,
        email = response.email,
        avatarAttachment = toAttachmentDomainModel(response.picture),
        position = response.position,
        company = response.company,
        tags = null,
        country = null,
        biography = null,
        phoneNumber = null,
        facebookProfile = null,
        twitterProfile = null,
        linkedInProfile = null,
        instagramProfile = null,
        youtubeProfile = null,
        whatINeed = null,
        whatIOffer = null,
        pelraVanFilterTags = emptyList(),
        qrCode = response.qrCode,
        externalUuid = null,
        userGroupTags = response.groupTags?.map {
            UserGroupTagDomainModel(
                id = it.id,
                colorHex = it.hex,
                name = it.value,
                priority = 1
            )
        }
    )

    fun toBadgeDataWrapper(badgeDataResponse: BadgeDataResponse?) =
        badgeDataResponse?.let { badgeData ->
            TicketBadgeDataDB(
                badgeData.id,
                badgeData.firstName,
                badgeData.lastName,
                badgeData.position,
                badgeData.company
            )
        }

    /**
     * Same shape as toCheckInAgendaTicketWrapper, with the single row built by
     * toCheckInEventTicketDB.
     */
    fun toCheckInEventTicketWrapper(
        response: CheckInEventTicketResponse
    ): EventCheckInInsertModel =
        EventCheckInInsertModel(
            response.user?.let { userResponse: UserEventCheckInResponse ->
                listOf(
                    toCheckInUserDB(userResponse)
                )
            } ?: emptyList<CheckInUserDB>(),
            listOf(
                toCheckInEventTicketDB(response)
            ),
            false,
            -1
        )

    /**
     * Builds one insert bundle for agenda sessions and their direct children, filling each table
     * in its own pass: speakers, host joins, sessions, event days, attachments, tickets and
     * speaker categories. Children of children are not visited. No list is de-duplicated, so a day
     * or speaker shared by several sessions appears once per session.
     */
    fun toAgendaSessionsDB(
            agendaSessionsResponse: List<AgendaSessionResponse>,
            listOfSpeakersWithSameIdsAndDifferentComponentId: List<Int>
        ): AgendaSessionInsertModel {
        val speakersDB = arrayListOf<SpeakerDB>()
        // Each child is mapped with its own agenda component id, so the 10000 offset in
        // toSpeakerDBs is decided per session.
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            speakersDB.addAll(
                toSpeakerDBs(
                    speakers = agendaSessionResponse.speakers,
                    listOfSpeakersWithSameIdsAndDifferentSpeakerComponentId = listOfSpeakersWithSameIdsAndDifferentComponentId,
                    sessionCurrentAgendaComponentId = agendaSessionResponse.agendaComponentId
                )
            )
            agendaSessionResponse.agendaSessionChildren?.forEach { agendaSessionChildResponse: AgendaSessionResponse ->
                speakersDB.addAll(
                    toSpeakerDBs(
                        speakers = agendaSessionChildResponse.speakers,
                        listOfSpeakersWithSameIdsAndDifferentSpeakerComponentId = listOfSpeakersWithSameIdsAndDifferentComponentId,
                        sessionCurrentAgendaComponentId = agendaSessionChildResponse.agendaComponentId
                    )
                )
            }
        }
        // Host join rows are keyed by each parent's or child's own id and agenda component.
        val hostsDB = arrayListOf<SessionSpeakerJoinDB>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            hostsDB.addAll(
                toSessionSpeakerJoinDBs(
                    sessionId = agendaSessionResponse.id,
                    sessionCurrentAgendaComponentId = agendaSessionResponse.agendaComponentId,
                    list = agendaSessionResponse.speakerToSpeakerCategory
                )
            )
            agendaSessionResponse.agendaSessionChildren?.forEach { agendaSessionChildResponse: AgendaSessionResponse ->
                hostsDB.addAll(
                    toSessionSpeakerJoinDBs(
                        sessionId = agendaSessionChildResponse.id,
                        sessionCurrentAgendaComponentId = agendaSessionChildResponse.agendaComponentId,
                        list = agendaSessionChildResponse.speakerToSpeakerCategory
                    )
                )
            }
        }
        // Each parent is followed by its children, so the sessions table gets one row per parent
        // and per child.
        val agendaSessionsParentsAndChildrens = arrayListOf<AgendaSessionResponse>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            agendaSessionsParentsAndChildrens.add(agendaSessionResponse)
            agendaSessionResponse.agendaSessionChildren?.let { agendaSessionChildrenResponse: List<AgendaSessionResponse> ->
                agendaSessionsParentsAndChildrens.addAll(agendaSessionChildrenResponse)
            }
        }
        // Path and place both go through toAgendaTagDB, and the row's eventDayId is the id of the
        // session's own day.
        val sessionsDB = agendaSessionsParentsAndChildrens.map { sessionRest ->
            SessionDB(
                id = sessionRest.id,
                agendaComponentId = sessionRest.agendaComponentId,
                eventId = sessionRest.eventId,
                agendaSessionParentId = sessionRest.agendaSessionParentId,
                name = sessionRest.name.orEmpty(),
                description = sessionRest.description.orEmpty(),
                timeStart = sessionRest.timeStart.toUTCTimestamp(),
                timeEnd = sessionRest.timeEnd.toUTCTimestamp(),
                order = sessionRest.order,
                registration = sessionRest.registration,
                registrationLimit = sessionRest.registrationLimit,
                nfc = sessionRest.nfc,
                sessionDiscussionEnabled = sessionRest.agendaDiscussionOn,
                qrCode = sessionRest.qrCode,
                path = toAgendaTagDB(sessionRest.pathTag),
                place = toAgendaTagDB(sessionRest.placeTag),
                eventDayId = sessionRest.day.id,
                agendaRatingOn = sessionRest.agendaRatingOn,
                attendButtonHidden = sessionRest.attendButtonHidden,
                videoCallUrl = sessionRest.videoCallUrl?.let {
                    // A whitespace-only video call URL is stored as null, as in toExhibitorDB.
                    if (it.isBlank()) {
                        null
                    } else {
                        it
                    }
                },
                checkedIn = sessionRest.checkedIn
            )
        }
        // One day row per parent and per child, taken from each session's own day.
        val eventDaysDB = arrayListOf<EventDayDB>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            eventDaysDB.add(
                EventDayDB(
                    id = agendaSessionResponse.day.id,
                    eventId = agendaSessionResponse.eventId,
                    date = agendaSessionResponse.day.date
                )
            )
            val days = agendaSessionResponse.agendaSessionChildren?.map { session ->
                EventDayDB(
                    id = session.day.id,
                    eventId = session.eventId,
                    date = session.day.date
                )
            } ?: emptyList()
            eventDaysDB.addAll(days)
        }
        // External links and files both become SessionAttachmentDB rows: links get null content
        // type and size, files go through toSessionAttachmentDB, and each row is tied to its own
        // session id.
        val sessionAttachmentsDB = arrayListOf<SessionAttachmentDB>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            sessionAttachmentsDB.addAll(
                agendaSessionResponse.sessionExternalLinks.map { response: AgendaSessionExternalLinkResponse ->
                    SessionAttachmentDB(
                        id = response.id,
                        agendaSessionId = agendaSessionResponse.id,
                        name = response.title,
                        fileUrl = response.url,
                        contentType = null,
                        size = null
                    )
                }
            )
            sessionAttachmentsDB.addAll(
                agendaSessionResponse.sessionAttachments.map { response: AgendaSessionAttachmentResponse ->
                    toSessionAttachmentDB(
                        response = response,
                        sessionId = agendaSessionResponse.id
                    )
                }
            )
            // Children's links and files are added the same way, filed under the child's id.
            agendaSessionResponse.agendaSessionChildren?.forEach { agendaSessionChildResponse: AgendaSessionResponse ->
                val childLinksAttachments =
                    agendaSessionChildResponse.sessionExternalLinks.map { response: AgendaSessionExternalLinkResponse ->
                        SessionAttachmentDB(
                            id = response.id,
                            agendaSessionId = agendaSessionChildResponse.id,
                            name = response.title,
                            fileUrl = response.url,
                            contentType = null,
                            size = null
                        )
                    }
                sessionAttachmentsDB.addAll(childLinksAttachments)
                val childFilesAttachments =
                    agendaSessionChildResponse.sessionAttachments.map { response: AgendaSessionAttachmentResponse ->
                        toSessionAttachmentDB(
                            response = response,
                            sessionId = agendaSessionChildResponse.id
                        )
                    }
                sessionAttachmentsDB.addAll(childFilesAttachments)
            }
        }
        // Tickets of parents and children, each mapped by toAgendaSessionTicketDB.
        val ticketsDB = arrayListOf<AgendaSessionTicketDB>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            ticketsDB.addAll(
                agendaSessionResponse.sessionTickets.map { ticketRest ->
                    toAgendaSessionTicketDB(ticketRest)
                }
            )
            agendaSessionResponse.agendaSessionChildren?.forEach { agendaSessionChildResponse: AgendaSessionResponse ->
                val childTickets =
                    agendaSessionChildResponse.sessionTickets.map { ticketRest ->
                        toAgendaSessionTicketDB(ticketRest)
                    }
                ticketsDB.addAll(childTickets)
            }
        }
        // Speaker categories of parents and children; in the inner loop the lambda parameter
        // reuses the outer name but refers to the child.
        val sessionSpeakerCategoriesDB = arrayListOf<SpeakerCategoryDB>()
        agendaSessionsResponse.forEach { agendaSessionResponse: AgendaSessionResponse ->
            sessionSpeakerCategoriesDB.addAll(
                agendaSessionResponse.speakerCategories.map { speakerCategoryRest ->
                    toSpeakerCategoryDB(speakerCategoryRest)
                }
            )
            agendaSessionResponse.agendaSessionChildren?.forEach { agendaSessionResponse: AgendaSessionResponse ->
                sessionSpeakerCategoriesDB.addAll(
                    agendaSessionResponse.speakerCategories.map { speakerCategoryRest ->
                        toSpeakerCategoryDB(speakerCategoryRest)
                    }
                )
            }
        }
        return AgendaSessionInsertModel(
            sessions = sessionsDB,
            eventDays = eventDaysDB,
            speakers = speakersDB,
            speakerCategories = sessionSpeakerCategoriesDB,
            hosts = hostsDB,
            attachments = sessionAttachmentsDB,
            tickets = ticketsDB
        )
    }

    /**
     * Missing visibility flags default to true, so a category is shown on lists and in details
     * unless the response sets them.
     */
    fun toSpeakerCategoryDB(
        response: SpeakerCategoryResponse
    ) = SpeakerCategoryDB(
        id = response.id,
        title = response.title,
        order = response.order,
        visibleOnList = response.visibleOnList ?: true,
        visibleInDetails = response.visibleInDetails ?: true
    )

    /**
     * Shared user row mapper used by comments, threads, messages, meetings, invitations and paged
     * users. The avatar is optional, profile tags go through toUserTagDBs, and missing filter tags
     * become an empty list.
     */
    fun toUserDB(userSummary: UserSummaryResponse): UserDB {
        return UserDB(
            id = userSummary.id,
            firstName = userSummary.firstName,
            lastName = userSummary.lastName,
            qrCode = userSummary.qrCode,
            position = userSummary.position,
            company = userSummary.company,
            attachment = userSummary.picture?.let(RestModelMapper::toAttachmentDB),
            tags = toUserTagDBs(
                tagResponse = userSummary.tags
            ),
            pelraVanFilterTags = userSummary.pelraVanFilterTags?.map { tag ->
                RestModelMapper.toPelraVanFilterTagDB(
                    tag
                )
            } ?: emptyList()
        )
    }

    /**
     * Each event addon becomes one row with its id and name as received, and userId is null for a
     * ticket without a user.
     */
    fun toCheckInEventTicketDB(response: CheckInEventTicketResponse): CheckInEventTicketDB =
        CheckInEventTicketDB(
            checkInEventTicketId = response.id,
            uuid = response.uuid,
            badge = response.badgeData?.let(
                RestModelMapper::toBadgeDataWrapper
                ),
            checkedIn = response.checkedIn,
            eventTicketName = response.ticketName,
            eventTicketAddons = response.eventAddons.map { addon ->
                CheckInEventAddonDB(
                    addon.id,
                    addon.name
                )
            },
            userId = response.user?.id
        )

    /**
     * Maps the server's status text to a meeting status; the match is exact and case-sensitive,
     * and any other value throws IllegalStateException through error().
     */
    fun toPelraVanMeetingStatus(status: String): PelraVanMeetingStatusDomainModel {
        return when (status) {
            "accepted" ->
                PelraVanMeetingStatusDomainModel.Accepted
            "rescheduled" ->
                PelraVanMeetingStatusDomainModel.Rescheduled
            "pending" ->
                PelraVanMeetingStatusDomainModel.Pending
            "declined" ->
                PelraVanMeetingStatusDomainModel.Declined
            else -> error("Unknown business matching invitation status.")
        }
    }

    /**
     * Converts a booking reservation. The status goes through toBookingReservationStatusModel and
     * so throws on an unknown value; start and end are parsed with Joda DateTime into epoch
     * milliseconds.
     */
    fun toBookingReservationDB(response: BookingReservationResponse) =
        BookingReservationDB(
            id = response.id,
            componentId = response.componentId,
            bookingSessionId = response.bookingSessionId,
            status = toBookingReservationStatusModel(response.status),
            timeStart = DateTime(response.timeStart).millis,
            timeEnd = DateTime(response.timeEnd).millis,
            day = response.day.let {
                // The day keeps only the date given by onlyDate.
                BookingDay(
                    id = it.id,
                    date = it.onlyDate
                )
            },
            filter = response.filter.let {
                BookingFilter(
                    id = it.id,
                    name = it.name
                )
            },
            place = response.place.let {
                // The place row takes its id from the room, its building name from the place and
                // its room name from the room.
                BookingPlace(
                    id = it.room.id,
                    buildingName = it.name,
                    roomName = it.room.name
                )
            }
        )

    /**
     * Splits a full user response into the shared UserDB row and a UserDetailsDB row keyed by the
     * same user id. Filter tags come from filterTags here and default to an empty list.
     */
    fun toFullUserWrapper(userResponse: UserResponse) =
        FullUserWrapper(
            userDB = userResponse.let { response: UserResponse ->
                UserDB(
                    id = response.id,
                    firstName = response.firstName,
                    lastName = response.lastName,
                    qrCode = response.qrCode,
                    position = response.position,
                    company = response.company,
                    attachment = toAttachmentDB(
                        response.picture
                    ),
                    tags = toUserTagDBs(
                        response.tags
                    ),
                    pelraVanFilterTags = response.filterTags?.map { filterTagResponse: PelraVanFilterTagResponse ->
                        toPelraVanFilterTagDB(filterTagResponse)
                    } ?: emptyList()
                )
            },
            userDetailsDB = userResponse.let { response: UserResponse ->
                UserDetailsDB(
                    userId = response.id,
                    email = response.email,
                    country = response.country,
                    biography = response.biography,
                    phoneNumber = response.phoneNumber,
                    whatIOffer = response.whatIOffer,
                    whatINeed = response.whatINeed,
                    linkedInUrl = response.linkedInUrl,
                    facebookUrl = response.facebookUrl,
                    twitterUrl = response.twitterUrl,
                    instagramProfile = response.instagramUrl,
                    youtubeProfile = response.youtubeUrl,
                    showContactDetails = response.showContactDetails,
                    externalUuid = if (response.externalUuid.isNullOrBlank()) {
                        // A blank external uuid is stored as null.
                        null
                    } else {
                        response.externalUuid
                    }
                )
            }
        )

    /**
     * Keeps order and groupOrder as separate columns; the combined sort number is only built in
     * toPelraVanFilterTagDomain.
     */
    fun toPelraVanFilterTagDB(response: PelraVanFilterTagResponse) =
        PelraVanFilterTagDB(
            id = response.id,
            pelraVanFilterGroupId = response.filterGroupId,
            order = response.order,
            groupOrder = response.groupOrder,
            value = response.value,
            hex = response.hex,
            selected = response.selected,
            eventId = response.eventId
        )

    /**
     * Builds the filter insert bundle: one row per group, one row per tag across all groups, and
     * one join row per group and component id.
     */
    fun toPelraVanFilterGroups(
        list: List<PelraVanFilterGroupResponse>
    ): PelraVanFilterGroupsInsertModel {
        // Tags of all groups, in group order and then tag order within each group.
        val filterTagsResponse = list.flatMapTo(ArrayList()) { response -> response.filterTags }
        val filterTagsDB = filterTagsResponse.map(
            RestModelMapper::toPelraVanFilterTagDB
        )
        // A missing question becomes an empty string, and a missing questionVisible becomes true.
        val groupsDB = list.map { response ->
            PelraVanFilterGroupDB(
                id = response.id,
                eventId = response.eventId,
                order = response.order,
                multiChoice = response.multiChoice,
                name = response.name,
                question = response.question.orEmpty(),
                required = response.required,
                questionVisible = response.questionVisible ?: true
            )
        }
        // A group linked to no component ids produces no join rows.
        val joinsDB = list.map { response ->
            response.eventComponentIds.map { eventComponentId ->
                PelraVanFilterGroupComponentJoinDB(
                    pelraVanFilterGroupId = response.id,
                    componentId = eventComponentId
                )
            }
        }.flatten()
        return PelraVanFilterGroupsInsertModel(
            groupsDB as ArrayList,
            filterTagsDB as ArrayList,
            joinsDB as ArrayList
        )
    }

    /**
     * Database tag rows take priority 0, while toUserDomainFromCheckIn gives group tags priority
     * 1.
     */
    fun toUserTagDBs(
        tagResponse: List<ProfileTagResponse>
    ) = tagResponse.map { response ->
        UserTagDB(
            id = response.id,
            title = response.value,
            priority = 0,
            colorHex = response.hex,
            eventId = response.eventId
        )
    } as ArrayList<UserTagDB>

    /**
     * Exact, case-sensitive match; an unknown status throws IllegalStateException whose message
     * includes the value.
     */
    fun toBookingReservationStatusModel(status: String) =
        when (status) {
            "accepted" ->
                BookingReservationStatusDomainModel.Accepted
            "pending" ->
                BookingReservationStatusDomainModel.Pending
            "canceled" ->
                BookingReservationStatusDomainModel.Canceled
            "declined" ->
                BookingReservationStatusDomainModel.Declined
            else -> error("Unknown booking reservation status: $status")
        }

    /**
     * Keeps the unavailability ranges that start on one of the given event days, judged in the
     * event's timezone, and stores them under the given event id. Ranges whose start is not before
     * their end are dropped afterwards.
     */
    fun toUnavailabilityDBs(
        response: List<UnavailabilityResponse>,
        days: List<EventDayDB>,
        eventTimezone: String,
        eventId: Int
    ): ArrayList<UnavailabilityDB> {
        return response.map { dateRange ->
            val dateString = AgendaDateFormatter.parseInTimezone(
                timestamp = dateRange.from,
                timezoneName = eventTimezone
            )
            // only ranges that fall on one of the event days are kept
            val matchingDay = days.firstOrNull { day: EventDayDB ->
                val eventDay = DateTime(day.date)
                val unavailabilityDay = DateTime(dateString)
                // Joda's daysBetween counts whole days, so 0 means the two instants are less than
                // 24 hours apart, in either direction.
                val x = Days.daysBetween(eventDay, unavailabilityDay).days
                x == 0
            }
            // A range with no matching day becomes null and is removed by filterNotNull.
            if (matchingDay != null) {
                UnavailabilityDB(
                    dateRange.id,
                    eventId,
                    dateRange.from.toUTCTimestamp(),
                    dateRange.to.toUTCTimestamp()
                )
            } else {
                null
            }
        }.filterNotNull().filter { unavailabilityDB ->
            unavailabilityDB.fromTimestamp < unavailabilityDB.toTimestamp
        } as ArrayList<UnavailabilityDB>
    }

    /**
     * Splits a speaker response into a list row and a details row that share the id as a String. A
     * missing first name is stored as a single space. The phone fills both phone and phoneNumber,
     * the description fills both description and biography, and tags start empty.
     */
    fun toSpeakerWithDetails(speakerResponse: SpeakerResponse): SpeakerWithDetails {
        val speakerDB = SpeakerDB(
            id = speakerResponse.id.toString(),
            speakerComponentId = speakerResponse.speakerComponentId,
            order = speakerResponse.order,
            uuid = speakerResponse.uuid,
            firstName = speakerResponse.firstName ?: " ",
            lastName = speakerResponse.lastName,
            vip = speakerResponse.vip,
            position = speakerResponse.position,
            company = speakerResponse.company,
            attachment = toAttachmentDB(speakerResponse.picture)
        )
        val speakerDetailsDB = SpeakerDetailsDB(
            speakerId = speakerResponse.id.toString(),
            description = speakerResponse.description,
            country = speakerResponse.country,
            email = speakerResponse.email,
            phone = speakerResponse.phone,
            showPublicData = speakerResponse.showPublicData,
            phoneNumber = speakerResponse.phone,
            linkedInProfile = speakerResponse.linkedInUrl,
            facebookProfile = speakerResponse.facebookUrl,
            twitterProfile = speakerResponse.twitterUrl,
            instagramProfile = speakerResponse.instagramUrl,
            youtubeProfile = speakerResponse.youtubeUrl,
            biography = speakerResponse.description,
            tags = emptyList()
        )
        return SpeakerWithDetails(speakerDB, speakerDetailsDB)
    }

    /**
     * Maps speakers one to one, in order.
     */
    fun toSpeakersWithDetails(speakersResponse: List<SpeakerResponse>): ArrayList<SpeakerWithDetails> {
        return speakersResponse.map { response ->
            toSpeakerWithDetails(response)
        } as ArrayList<SpeakerWithDetails>
    }

    /**
     * Domain check-in tickets in response order, with badge data and user mapped only when
     * present.
     */
    fun toCheckInAgendaTickets(
            response: List<CheckInAgendaTicketResponse>
        ): ArrayList<CheckInAgendaTicketDomainModel> {
        return response.map { checkInTicketResponse ->
            CheckInAgendaTicketDomainModel(
                id = checkInTicketResponse.id,
                uuid = checkInTicketResponse.uuid,
                ticketName = checkInTicketResponse.ticketName,
                badgeData = checkInTicketResponse.badgeData?.let(::toDomainTicketBadgeData),
                checkedIn = checkInTicketResponse.checkedIn,
                user = checkInTicketResponse.user?.let(::toUserDomainFromCheckIn)
            )
        } as ArrayList<CheckInAgendaTicketDomainModel>
    }

    /**
     * Same as toCheckInAgendaTickets for event tickets; each addon's name is asserted non-null, so
     * an addon without a name throws NullPointerException.
     */
    fun toCheckInEventTickets(
            response: List<CheckInEventTicketResponse>
        ): ArrayList<CheckInEventTicketDomainModel> {
        return response.map { checkInTicketResponse ->
            CheckInEventTicketDomainModel(
                id = checkInTicketResponse.id,
                uuid = checkInTicketResponse.uuid,
                eventTicketName = checkInTicketResponse.ticketName,
                badgeData = checkInTicketResponse.badgeData?.let(::toDomainTicketBadgeData),
                addons = checkInTicketResponse.eventAddons.map { eventAddonResponse: EventAddonResponse ->
                    EventAddonDomainModel(
                        id = eventAddonResponse.id,
                        name = eventAddonResponse.name!!
                    )
                },
                checkedIn = checkInTicketResponse.checkedIn,
                user = checkInTicketResponse.user?.let(::toUserDomainFromCheckIn)
            )
        } as ArrayList<CheckInEventTicketDomainModel>
    }

    /**
     * The component label becomes the title and componentName becomes the type; the icon block is
     * read without a null check.
     */
    fun toComponentDomains(components: List<RestComponent>): ArrayList<ComponentDomainModel> =
        components.map { component ->
            ComponentDomainModel(
                id = component.id,
                eventId = component.eventId,
                title = component.label,
                type = component.componentName,
                order = component.order,
                isDefault = component.isDefault,
                isVisibleInApp = component.isVisibleInApp,
                additionalInfo = component.additionalInfo,
                uuid = component.uuid,
                icon = ComponentIconDomainModel(
                    uuid = component.icon.uuid,
                    url = component.icon.url
                )
            )
        } as ArrayList<ComponentDomainModel>

    /**
     * Nested mapping of consents: the display config becomes a config model, the optional
     * expandable section becomes its own model or stays null, and both placeholder lists go
     * through toConsentPlaceholders.
     */
    fun toConsentDomains(consentsResponses: List<ConsentResponse>): ArrayList<ConsentDomainModel> =
        consentsResponses.map { consentResponse: ConsentResponse ->
            ConsentDomainModel(
                id = consentResponse.id,
                consentType = consentResponse.consentType,
                eventConsentType = consentResponse.eventConsentType,
                displayType = consentResponse.displayType,
                required = consentResponse.required,
                versionNumber = consentResponse.versionNumber,
                changelog = consentResponse.changelog,
                consentConfigDomain = consentResponse.displayConfig.let { consentConfigResponse: ConsentConfigResponse ->
                    ConsentConfigDomainModel(
                        text = consentConfigResponse.text,
                        placeholders = toConsentPlaceholders(
                            placeholdersResponse = consentConfigResponse.placeholders
                        ),
                        consentConfigExpandableDomain = consentConfigResponse.consentConfigExpandable?.let { consentConfigExpandable ->
                            ConsentConfigExpandableDomainModel(
                                text = consentConfigExpandable.text,
                                buttonText = consentConfigExpandable.buttonText,
                                placeholders = toConsentPlaceholders(
                                    placeholdersResponse = consentConfigExpandable.placeholders
                                )
                            )
                        }
                    )
                }
            )
        } as ArrayList<ConsentDomainModel>

    /**
     * Turns placeholders into a label-to-value map in list order. A repeated label keeps its first
     * position but takes the last value: (name, A), (x, B), (name, C) gives {name=C, x=B}.
     */
    fun toConsentPlaceholders(placeholdersResponse: List<ConsentConfigPlaceholderResponse>): LinkedHashMap<String, String> =
        placeholdersResponse.associate { configPlaceholderResponse ->
            configPlaceholderResponse.label to configPlaceholderResponse.value
        } as LinkedHashMap<String, String>
}
