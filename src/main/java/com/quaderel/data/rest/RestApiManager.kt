package com.quaderel.data.rest

import com.quaderel.data.database.model.forms.FormDB
import com.quaderel.data.rest.model.forms.SubmitFormRequestBody
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import leaderboard.LeaderBoardEntryDomainModel
import com.quaderel.data.database.model.leadscan.LeadScanDB
import com.quaderel.data.rest.model.leadscan.EditLeadRequestBody
import com.quaderel.data.rest.model.leadscan.LeadScanFormRequestBody
import com.quaderel.data.rest.model.leadscan.SaveLeadRequestBody
import leadscan.LeadScanFormWrapper
import speaker.SpeakerWithDetails
import user.FullUserWrapper
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.domain.attachment.AttachmentDomainModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import attachments.AttachmentDeletionRequest
import app.domain.event.AttendEventDomainBody
import app.domain.event.EventIdDomainBody
import app.domain.event.ValidateAccessCodeDomainBody
import com.quaderel.data.database.model.banner.BannerDB
import app.domain.event.EventListDomainModel
import app.domain.event.GetEventsByLocationDomainBody
import app.domain.requests.AcceptedConsentDomainBody
import app.domain.ticket.BadgeSortDomainBody
import app.domain.ticket.CheckInAgendaSessionTicketDomainBody
import app.domain.ticket.CheckOutAgendaSessionTicketDomainBody
import app.domain.ticket.CheckOutEventTicketDomainBody
import app.domain.ticket.TicketReservationDomainBody
import app.domain.ticket.UserCredentialsDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.melrovio.model.EventCouponDomainModel
import app.domain.ticket.GetUserAgendaTicketsDomainBody
import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import app.checkin4.EventCheckInInsertModel
import app.rest.EventApi
import bookingrequests.BookingSyncBody
import bralavo.BralaVoCommentWrapper
import bralavo.BralaVoThreadWrapper
import bookingrequests.CancelReservationBody
import bookingrequests.CreateReservationBody
import checkinbody.AgendaTicketsPageDomainBody
import com.quaderel.data.database.model.eventcoupon.EventCouponDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import agenda.AgendaSessionInsertModel
import com.quaderel.data.database.model.attendee.SessionAttendanceDB
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.LoadAttendeesFromEventDomainBody
import app.attendee.domain.SearchAttendeesDomainBody
import app.attendee.domain.SearchComponentAttendeesDomainBody
import app.checkin4.AgendaCheckInInsertModel
import app.checkin4.CheckInEventTicketFullDB
import app.domain.event.PersonsSearchResultDomainModel
import app.domain.event.SearchForEventsDomainBody
import app.domain.ticket.SearchWithPagingDomainBody
import app.domain.ticket.SearchWithoutPagingDomainBody
import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import friendsearch.SearchFriendsParams
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.BrileTiaResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.booking.BookingSlotResponse
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.consent.ConsentRequestModel
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import app.jalvetec.JalveTecCategoriesWithJalveTec
import app.ondevice.ServiceMapper
import com.quaderel.data.database.model.jalvetec.AudioVisualDB
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB
import com.quaderel.data.database.model.interactivemap.InteractiveMapsRowsDB
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB
import socialmedia.PagedSocialMediaNewsDB
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import meeting.MeetingSuggestionDomainModel
import com.quaderel.data.rest.model.leadscan.GetEventUserRequestBody
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.domain.user.model.EventUserDomainModel
import inbox.InboxMessageWrapper
import inbox.InboxThreadsWrapper
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse
import com.quaderel.data.rest.model.melrovio.EventCouponCategoryResponse
import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse
import com.quaderel.data.rest.model.notification.DeleteNotificationResponse
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.data.database.model.notification.NotificationDB
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import com.quaderel.data.rest.model.taxi.TaxiOrderRequestBody
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import couponbody.EventCouponCategoriesDomainBody
import eventcouponmodel.RedeemUserCouponDomainBody
import feedwallparams.BralaVoThreadParams
import discussion.DeleteSessionDiscussionPostArgument
import ej.BrileTiaRequest
import filterrequests.LoadBusinessMatchingFiltersRequest
import filterrequests.SaveBusinessMatchingFiltersRequest
import io.reactivex.Single
import meetingparams.CreateMeetingParams
import meetingparams.MeetingsParams
import meetingparams.PelraVanAcceptParams
import meetingparams.PelraVanDeleteParams
import meetingparams.RejectMeetingParams
import meetingparams.RescheduleMeetingParams
import meetingparams.SessionsParams
import photoboothparams.PrivaRioAddParams
import photoboothparams.PrivaRioDeleteParams
import photoboothparams.PrivaRioLikeParams
import photoboothparams.PrivaRioPageParams
import photoboothparams.PrivaRioReportParams
import queries.ReservationQuery
import remote.RemoteDataSource
import repository.StorageRepository
import restdomain.RestDomainRepository
import tickets.BuySessionTicketDomainBody
import tickets.SessionDomainBody

/**
 * The app's REST client over [EventApi]: every storage and use case that holds a RemoteDataSource or
 * a RestDomainRepository casts it to this class and calls the member it needs. Each member calls
 * one endpoint and maps the response with the RestApiManager<Method><n> / *Mapping classes or
 * RestModelMapper; a response a storage maps itself is passed on as it came.
 *
 * Calls that take no event id (quizzes, partners) ask [storageRepository] for the current event.
 */
class RestApiManager(
    private val eventApi: EventApi,
    private val storageRepository: StorageRepository,
) : RemoteDataSource, RestDomainRepository {

    // Events

    /** The events start screen: the event lists with their events (InitializationUseCase). */
    fun initialize(): Single<List<EventListDomainModel>> =
        eventApi.getInit().map(RestApiManagerInitialize1())

    /** One page of an event list; a null [nextPageEventId] asks for the first page (dashboard). */
    fun getEvents(eventListId: Int, nextPageEventId: Int?): Single<List<EventDomainModel>> =
        eventApi.getEvents(eventListId, nextPageEventId).map { RestModelMapper.toDomainEvents(it) }

    /** One page of the events near the given coordinates (dashboard, "near you"). */
    fun getEventsNearYou(body: GetEventsByLocationDomainBody): Single<List<EventDomainModel>> =
        eventApi.getEventsByLocation(body.longitude, body.latitude, body.lastEventId)
            .map { RestModelMapper.toDomainEvents(it) }

    // Search (the search screen's server searches)

    /** The events whose name holds the text (within the event list [SearchForEventsDomainBody.typeId], when given). */
    fun searchEvents(body: SearchForEventsDomainBody): Single<List<EventDomainModel>> =
        eventApi.searchEvents(body.text, body.typeId).map { RestModelMapper.toDomainEvents(EventListResponse(it.events)) }

    /** The user's friends whose name holds the text, after the friend [SearchFriendsParams.lastViewedPage] (null: from the first). */
    fun searchFriends(params: SearchFriendsParams): Single<PersonsSearchResultDomainModel> =
        eventApi.searchFriends(params.searchQuery, params.limit, params.lastViewedPage ?: "")
            .map(RestModelMapper::toPersonSearchResults)

    /** The attendees of an event (of one component when given) or of a session whose name holds the text, after maxId. */
    fun searchAttendees(body: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        (if (body.sessionId != null) {
            eventApi.searchAgendaSessionAttendees(body.eventId, body.sessionId, body.searchQuery, body.limit, body.maxId ?: "")
        } else {
            @Suppress("UNCHECKED_CAST")
            eventApi.searchEventUsers(body.eventId, body.searchQuery, body.limit, body.maxId ?: "", body.componentId,
                (body.filterTagIds ?: emptyList<Int>()) as List<Int>)
        }).map(RestModelMapper::toPersonSearchResults)

    /** The attendees of a component whose name holds the text, after maxId. */
    fun searchAttendeesFromComponent(body: SearchComponentAttendeesDomainBody): Single<PersonsSearchResultDomainModel> =
        eventApi.searchEventUsersWithComponent(body.eventId, body.componentId, body.searchQuery, body.limit, body.maxId ?: "")
            .map(RestModelMapper::toPersonSearchResults)

    /** One page of the event's ticket reservations matching the text in the fields [SearchWithoutPagingDomainBody.searchFilters] names, with their users. */
    @Suppress("UNCHECKED_CAST")
    fun searchCheckInEventTickets(body: SearchWithoutPagingDomainBody): Single<List<CheckInEventTicketDomainModel>> =
        eventApi.getEventTicketReservationsSearch(body.eventId, body.searchQuery, body.pageSize, body.pageNumber, body.searchFilters as List<String>)
            .map(RestApiManagerLoadCheckInEventTicketsPage1())
            .map { page ->
                val users = page.users as List<CheckInUserDB>
                (page.eventTickets as List<CheckInEventTicketDB>).map { ticket ->
                    BookingReservationMapper.toCheckInEventTicketDomainModel(
                        CheckInEventTicketFullDB(ticket, users.firstOrNull { it.id == ticket.userId })
                    )
                }
            }

    /** One page ([SearchWithPagingDomainBody.pageNumber]) of a session's ticket reservations matching the text, with their users. */
    @Suppress("UNCHECKED_CAST")
    fun searchCheckInAgendaTickets(body: SearchWithPagingDomainBody): Single<List<CheckInAgendaTicketDomainModel>> =
        eventApi.getAgendaSessionTicketReservations(body.eventId, body.componentId, body.agendaSessionId, body.searchQuery,
            body.pageSize, body.pageNumber, body.searchFilters as List<String>)
            .map(RestApiManagerLoadCheckInAgendaTicketsPage1())
            .map { page ->
                val users = page.users as List<CheckInUserDB>
                (page.agendaTickets as List<CheckInAgendaTicketDB>).map { ticket ->
                    AgendaCheckInDomainMapping(
                        AgendaCheckInInsertModel(listOfNotNull(users.firstOrNull { it.id == ticket.userId }), listOf(ticket), false, page.currentPage)
                    ) as CheckInAgendaTicketDomainModel
                }
            }

    /** The events the user joined (EventsStorage.loadMyEvents maps them). */
    fun getMyEvents(): Single<List<EventResponse>> = eventApi.getMyEvents()

    /** One event (EventsStorage zips it with [getComponents]). */
    fun getEvent(eventId: Int): Single<EventResponse> = eventApi.getEvent(eventId)

    /** The components of one event. */
    fun getComponents(eventId: Int): Single<List<RestComponent>> = eventApi.getEventComponents(eventId)

    /** The days of the event (EventsStorage.loadEventDays). */
    fun getEventDays(body: EventIdDomainBody): Single<List<AgendaSessionDayResponse>> =
        eventApi.getAgendaSessionDays(body.eventId)

    /** The banners of an event's banner component, as rows to store (EventsStorage.loadBanners). */
    fun loadBanners(eventId: Int, componentId: Int): Single<List<BannerDB>> =
        eventApi.getBanners(eventId, componentId).map(RestApiManagerLoadBanners1())

    /** Checks an access code of the event (ValidateAccessCodeUseCase); true when the server accepts it. */
    override fun validateAccessCode(body: ValidateAccessCodeDomainBody): Single<Boolean> =
        eventApi.checkEventAccessCode(body.eventId, body.accessCode).map { true }

    /** Asks the event's organisers to put the user on its white list (WhiteListViewModel); true once sent. */
    override fun requestJoinEvent(body: EventIdDomainBody): Single<Boolean> =
        eventApi.requestJoinEvent(body.eventId).map { true }

    /** Joins the event with the answered consents (AttendEventUseCase); true once accepted. */
    override fun attendEvent(attendEventDomainBody: AttendEventDomainBody): Single<Boolean> =
        eventApi.joinEvent(
            attendEventDomainBody.eventId,
            SubmitConsentsRequestBody(
                attendEventDomainBody.consents.filterIsInstance<AcceptedConsentDomainBody>().map {
                    ConsentRequestModel(it.consentSchemaId, it.versionNumber, it.accepted)
                },
            ),
        ).map(RestApiManagerAttendEvent2)

    /** The user's unavailable ranges in the event (UnavailabilityStorage maps them to its days). */
    fun getUnavailabilities(body: EventIdDomainBody): Single<List<UnavailabilityResponse>> =
        eventApi.getUnavailabilities(body.eventId)

    /** Sends the user's unavailable ranges, which replace those on the server; the answer is the stored ranges. */
    fun sendUnavailability(eventId: Int, body: UnavailabilityListRequestBody): Single<List<UnavailabilityResponse>> =
        eventApi.postUnavailability(eventId, body)

    /** Leaves the event (EventsStorage.leaveEvent); true once done. */
    fun leaveFromEvent(eventId: Int): Single<Any> = eventApi.leaveEvent(eventId).map(RestApiManagerLeaveFromEvent1)

    /** The badge layout of the event (EventBadgeStorage). */
    fun getEventBadgeConfig(body: EventIdDomainBody): Single<EventBadgeConfigResponse> =
        eventApi.getEventBadgeConfig(body.eventId)

    /** The moderator rights of the user in the event (ModeratorStorage). */
    fun getModeratorAccesses(body: EventIdDomainBody): Single<ModeratorAccessesResponse> =
        eventApi.getModeratorAccesses(body.eventId)

    /** Marks an exhibitor sold out or not (ModeratorStorage). */
    fun setExhibitorSoldOutStatus(body: exhibitor.SetExhibitorSoldOutStatusDomainBody): Single<ExhibitorResponse?> =
        eventApi.updateExhibitorSoldOut(body.eventId, body.exhibitorId, ExhibitorSoldOutStatusRequestBody(body.soldOutStatus))

    // Agenda sessions (AgendaStorage, AgendaBrileTiaStorage)

    /** Buys a session ticket: the ticket and the new reservation. */
    fun buySessionTicket(body: BuySessionTicketDomainBody) =
        eventApi.buyAgendaSessionTicket(body.eventId, body.componentId, body.sessionId, body.ticketId)
            .map(RestApiManagerBuyAgendaSessionTicket1)

    /** The sessions of an agenda component (with their nested sessions), as rows to store. */
    fun getAgendaSessions(eventId: Int, componentId: Int, speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        eventApi.getAgendaSessions(eventId, componentId)
            .map { RestModelMapper.toAgendaSessionsDB(it, speakerComponentIds) }

    /** One session (with its nested sessions), as rows to store. */
    fun getAgendaSession(eventId: Int, componentId: Int, sessionId: Int, speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        eventApi.getAgendaSession(eventId, componentId, sessionId)
            .map { RestModelMapper.toAgendaSessionsDB(listOf(it), speakerComponentIds) }

    /** The sessions of the event in the user's schedule, as rows to store. */
    fun getMySessions(eventId: Int, speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        eventApi.getMySessions(eventId)
            .map { RestModelMapper.toAgendaSessionsDB(it, speakerComponentIds) }

    /** Checks the user in to the session of the QR hash: that session, as rows to store. */
    fun agendaSessionSelfCheckIn(eventId: Int, agendaSessionHash: String, speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        eventApi.getAgendaSessionBySelfHash(eventId, agendaSessionHash)
            .map(RestApiManagerAgendaSessionSelfCheckIn1(speakerComponentIds))
            .map { it as AgendaSessionInsertModel }

    /** Sends attend/leave actions; the server answers with the sessions concerned, as rows to store. */
    fun sendSessionsAttendances(eventId: Int, attendances: List<SessionAttendanceDB>, speakerComponentIds: List<Int>): Single<AgendaSessionInsertModel> =
        eventApi.postAgendaSessionAttendances(
            eventId,
            AttendancesResponse(attendances.map { AttendancesResponse.Attendance(it.agendaSessionId, it.actionType, it.updatedAt) }),
        ).map { RestModelMapper.toAgendaSessionsDB(it, speakerComponentIds) }

    /** Gives a session ticket back; true once done. */
    fun deleteSessionTicket(body: SessionDomainBody): Single<Boolean> =
        eventApi.returnAgendaSessionTicket(body.eventId, body.componentId, body.sessionId, body.ticketId)
            .map(RestApiManagerDeleteAgendaSessionTicket1)

    /** The discussion questions of a session, each with its author. */
    fun loadSessionDiscussionPosts(eventId: Int, componentId: Int, sessionId: Int) =
        eventApi.getSessionDiscussionQuestions(eventId, componentId, sessionId)
            .map { posts -> posts.map { RestModelMapper.toSessionDiscussionPostWrapper(it) } }

    /** Posts a question to a session discussion, anonymously or not. */
    fun sendSessionDiscussionPost(eventId: Int, componentId: Int, sessionId: Int, message: String, isAnonymous: Boolean) =
        eventApi.postDiscussionQuestion(eventId, componentId, sessionId, SendDiscussionQuestionBody(message, isAnonymous))
            .map { RestModelMapper.toSessionDiscussionPostWrapper(it) }

    /** Deletes the user's own discussion question; true once done. */
    fun deleteSessionDiscussionPost(argument: DeleteSessionDiscussionPostArgument): Single<Boolean> =
        eventApi.deleteDiscussionQuestion(argument.eventId, argument.componentId, argument.sessionId, argument.postId)
            .map { true }

    /** Likes ([isLiked] true) or unlikes a discussion question. */
    fun updateSessionDiscussionPostIsLikedStatus(
        eventId: Int,
        componentId: Int,
        sessionId: Int,
        postId: Int,
        isLiked: Boolean,
    ): Single<SessionDiscussionPostRatingResponse> =
        if (isLiked) {
            eventApi.likeSessionDiscussionPost(eventId, componentId, sessionId, postId)
        } else {
            eventApi.unlikeSessionDiscussionPost(eventId, componentId, sessionId, postId)
        }

    /** The ratings the user gave the session (the storage reads the raw answers). */
    fun loadMyRatingForSession(request: BrileTiaRequest): Single<List<AgendaSessionMyRatingResponse>> =
        eventApi.getAgendaSessionMyRating(request.eventId, request.componentId, request.sessionId)

    /** The rating form and average of a session (the storage maps it). */
    fun getRatingForSession(eventId: Int, componentId: Int, sessionId: Int): Single<BrileTiaResponse> =
        eventApi.getAgendaBrileTia(eventId, componentId, sessionId)

    /** Sends the user's answers to a session's rating form; true once the server took them. */
    fun postAgendaSessionRatings(eventId: Int, componentId: Int, sessionId: Int,
                                 body: com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody): Single<Boolean> =
        eventApi.postAgendaSessionRatings(eventId, componentId, sessionId, body).map { it.isSuccessful }

    // Speakers (SpeakersStorage)

    /** The speakers of a speakers component (SpeakersStorage maps and stores them). */
    fun getSpeakers(eventId: Int, componentId: Int): Single<List<com.quaderel.data.rest.model.speakers.SpeakerResponse>> =
        eventApi.getSpeakers(eventId, componentId)

    /** One speaker of a speakers component with its details, as rows to store. */
    fun getSpeaker(eventId: Int, componentId: Int, speakerId: Int): Single<SpeakerWithDetails> =
        eventApi.getSpeaker(eventId, componentId, speakerId)
            .map(SpeakerMapping())
            .map { it as SpeakerWithDetails }

    // Check-in (CheckInStorage)

    fun checkInAgendaTicketWithReservationToken(body: CheckInAgendaSessionTicketDomainBody) =
        eventApi.postCheckInAgendaTicket(body.eventId, body.componentId, body.agendaSessionId, body.ticketReservationUuid)
            .map(RestApiManagerCheckInAgendaTicketWithReservationToken1())

    fun checkInEventTicketWithReservationToken(body: TicketReservationDomainBody) =
        eventApi.checkInEventReservation(
            body.eventId,
            body.ticketReservationId,
            CheckInUserTicketRequestBody(body.ticketReservationUuid),
        ).map(RestApiManagerCheckInEventTicketWithReservationToken1())

    fun checkOutAgendaTicket(body: CheckOutAgendaSessionTicketDomainBody) =
        eventApi.checkoutAgendaSessionTicket(body.eventId, body.componentId, body.agendaSessionId, body.agendaTicketUUID)
            .map(RestApiManagerCheckOutAgendaTicket1())

    fun checkOutEventTicket(body: CheckOutEventTicketDomainBody) =
        eventApi.checkoutEventTicket(body.eventId, body.eventTicketUUID)
            .map(RestApiManagerCheckOutEventTicket1())

    /** One page of a session's ticket reservations, with their users. */
    fun loadCheckInAgendaTicketsPage(body: AgendaTicketsPageDomainBody) =
        eventApi.getCheckInAgendaTicketReservations(
            body.eventId,
            body.componentId,
            body.agendaSessionId,
            body.sortField,
            body.sortDirection,
            body.page,
            body.limit,
        ).map(RestApiManagerLoadCheckInAgendaTicketsPage1())

    /** One page of the event's ticket reservations, with their users. */
    fun loadCheckInEventTicketsPage(body: BadgeSortDomainBody) =
        eventApi.getCheckInEventTickets(body.eventId, body.sortField, body.sortDirection, body.page, body.limit)
            .map(RestApiManagerLoadCheckInEventTicketsPage1())

    /** A session ticket looked up for check-in, with its user. */
    fun getUserForAgendaCheckIn(eventId: Int, componentId: Int, agendaSessionId: Int, ticketUuid: String): Single<Any> =
        eventApi.getCheckInAgendaTicket(eventId, componentId, agendaSessionId, ticketUuid)
            .map { UserForAgendaCheckInMapping()(it)!! }
            .map { AgendaCheckInDomainMapping(it)!! }

    /**
     * An event ticket reservation looked up by its id and token (the user/ticket check-in path),
     * with its user, as the check-in domain model.
     */
    fun getUserForCheckInByTicket(body: TicketReservationDomainBody): Single<Any> =
        eventApi.checkInUserTicket(
            body.eventId,
            body.ticketReservationId,
            CheckInUserTicketRequestBody(body.ticketReservationUuid),
        ).map { UserForCheckInByTicketMapping()(it) as EventCheckInInsertModel }
            .map(RestApiManagerGetUserForCheckInByTicket2)

    /** The event tickets of the user named by a scanned QR code (uuid and hash), as check-in domain models. */
    fun getCheckInUserTickets(body: UserCredentialsDomainBody): Single<List<Any>> =
        eventApi.checkInEventUser(body.eventId, body.userUUID, CheckInUserRequestBody(body.userHash))
            .map { tickets -> tickets.map { RestApiManagerGetUserForCheckInByTicket2(UserForCheckInByTicketMapping()(it) as EventCheckInInsertModel) } }

    /** The tickets of a session held by the user named by a scanned QR code, as check-in domain models. */
    fun getAgendaCheckInUserTickets(body: GetUserAgendaTicketsDomainBody): Single<List<Any>> =
        eventApi.getCheckInAgendaSessionUserTickets(body.eventId, body.componentId, body.agendaSessionId, body.userUUID)
            .map { tickets -> tickets.map { AgendaCheckInDomainMapping(UserForAgendaCheckInMapping()(it))!! } }

    // Booking (BookingStorage)

    /** The free slots of a booking component (the storage maps them). */
    fun getAvailableBookingSlots(query: ReservationQuery): Single<List<BookingSlotResponse>> =
        eventApi.getBookingSlots(query.eventId, query.componentId)

    fun createBookingReservation(body: CreateReservationBody) =
        eventApi.createBookingOrder(
            body.eventId,
            body.componentId,
            body.bookingSessionId,
            CreateBookingReservationRequestBody(body.timeStart, body.timeEnd),
        ).map(RestApiManagerCreateBookingReservation1())

    /** Cancels a booking order; true once done. */
    fun cancelBookingReservation(body: CancelReservationBody): Single<Boolean> =
        eventApi.cancelBookingOrder(body.eventId, body.componentId, body.bookingSessionId, body.reservationId)
            .map(RestApiManagerCancelBookingReservation1)

    /** The user's booking orders of a component. */
    fun loadBookingReservations(body: BookingSyncBody) =
        eventApi.getBookingOrders(body.eventId, body.componentId).map(RestApiManagerLoadBookingReservations1())

    // Business matching (PelraVanStorage)

    /** The user's ingoing and outgoing meeting invitations (the storage maps them). */
    fun getMeetings(params: MeetingsParams): Single<PelraVanInvitationsResponse> =
        eventApi.getPelraVanInvitations(params.eventId, params.componentId)

    /** The times the user and [toUserId] are both free in the component's meeting sessions, with their places. */
    fun getMeetingSuggestions(eventId: Int, componentId: Int, toUserId: String): Single<List<MeetingSuggestionDomainModel>> =
        eventApi.getPelraVanSuggestedAvailability(eventId, componentId, toUserId)
            .map { answer -> answer.suggestions.map { RestModelMapper.toMeetingSuggestion(it) } }

    /** The places free for a meeting with [toUserId] from [timeStart] to [timeEnd] (ISO), as suggestions. */
    fun getMeetingFreePlaces(eventId: Int, componentId: Int, toUserId: String, timeStart: String, timeEnd: String): Single<List<MeetingSuggestionDomainModel>> =
        eventApi.getPelraVanFreePlaces(eventId, componentId, toUserId, timeStart, timeEnd)
            .map { answer -> answer.suggestions.map { RestModelMapper.toMeetingSuggestion(it) } }

    /** The meeting sessions of a business-matching component (the storage maps them). */
    fun getMeetingSessions(params: SessionsParams): Single<List<MeetingSessionResponse>> =
        eventApi.getPelraVanMeetings(params.eventId, params.componentId)

    fun createMeeting(params: CreateMeetingParams): Single<Any> =
        eventApi.createPelraVanMeeting(
            params.eventId,
            params.componentId,
            PelraVanCreateMeetingRequestBody(params.toUserUuid, params.timeStart, params.timeEnd, params.placeId, params.message, params.customPlaceName),
        ).map(RestApiManagerCreateMeeting1(params))

    fun acceptMeeting(params: PelraVanAcceptParams): Single<Any> =
        eventApi.acceptPelraVanMeeting(
            params.eventId,
            params.componentId,
            params.meetingId,
            PelraVanAcceptMeetingRequestBody(params.placeId, params.customPlaceName),
        ).map(RestApiManagerAcceptMeeting1(params))

    fun rescheduleMeeting(params: RescheduleMeetingParams) =
        eventApi.reschedulePelraVanMeeting(
            params.eventId,
            params.componentId,
            params.meetingId,
            PelraVanRescheduleMeetingRequestBody(params.timeStart, params.timeEnd, params.placeId, params.message, params.customPlaceName),
        ).map { RestModelMapper.toPelraVanMeetings(listOf(it), params.pelraVanType) }

    /** Declines a meeting invitation (the storage maps the returned meeting). */
    fun rejectMeeting(params: RejectMeetingParams) =
        eventApi.declinePelraVanMeeting(params.eventId, params.componentId, params.meetingId)

    /** Deletes a meeting; true once done. */
    fun deleteMeeting(params: PelraVanDeleteParams): Single<Boolean> =
        eventApi.deletePelraVanMeeting(params.eventId, params.componentId, params.meetingId)
            .map(RestApiManagerDeleteMeeting1)

    fun loadPelraVanFilters(request: LoadBusinessMatchingFiltersRequest): Single<Any> =
        eventApi.getUserPelraVanFilters(request.eventId).map(RestApiManagerLoadPelraVanFilters1)

    fun savePelraVanFilters(request: SaveBusinessMatchingFiltersRequest): Single<Any> =
        eventApi.savePelraVanFilters(request.eventId, SavePelraVanFiltersRequestBody(request.responses))
            .map(RestApiManagerLoadPelraVanFilters1)

    // Photo booth (PrivaRioStorage)

    /** Publishes an uploaded image: the photo and its author. */
    fun addPhoto(params: PrivaRioAddParams) =
        eventApi.createPrivaRioPhoto(params.eventId, params.componentId, params.attachmentId)
            .map(RestApiManagerAddPhoto1(params))

    /** The photos of a photo booth (the storage maps them). */
    fun getPrivaRioPhotos(params: PrivaRioPageParams): Single<List<PrivaRioResponse>> =
        eventApi.getPrivaRio(params.eventId, params.componentId)

    /** Deletes the user's photo; true once done. */
    fun deletePhoto(params: PrivaRioDeleteParams): Single<Boolean> =
        eventApi.deletePrivaRioPhoto(params.eventId, params.componentId, params.photoId).map { true }

    /** Reports a photo; true once done. */
    fun reportPhoto(params: PrivaRioReportParams): Single<Boolean> =
        eventApi.reportPrivaRioPhoto(params.eventId, params.componentId, params.photoId).map { true }

    /** Likes (isLiked true) or unlikes a photo. */
    fun updatePhotoIsLikedStatus(params: PrivaRioLikeParams) =
        if (params.isLiked) {
            eventApi.likePrivaRioPhoto(params.eventId, params.componentId, params.photoId)
        } else {
            eventApi.unlikePrivaRioPhoto(params.eventId, params.componentId, params.photoId)
        }

    // Coupons, quizzes, partners, notifications

    /** The coupon categories of an exhibitor (EventCouponStorage maps them). */
    fun getEventCouponCategories(body: EventCouponCategoriesDomainBody): Single<List<EventCouponCategoryResponse>> =
        eventApi.getEventCouponCategories(body.eventId, body.exhibitorId)

    /** Redeems a scanned coupon at the exhibitor; true once done. */
    fun redeemEventCoupon(body: RedeemUserCouponDomainBody): Single<Boolean> =
        eventApi.redeemEventCoupon(body.eventId, body.exhibitorId, body.couponUuid).map { true }

    /** The coupon of the event with this uuid (scanned by an exhibitor), as the coupon frame shows it. */
    @Suppress("UNCHECKED_CAST")
    fun getEventCoupon(eventId: Int, couponUuid: String): Single<EventCouponDomainModel> =
        eventApi.getEventCoupon(eventId, couponUuid).map { response ->
            (UserCouponsMapping()(listOf(response)) as List<EventCouponDB>).first().let { coupon ->
                EventCouponDomainModel(coupon.id, coupon.eventId, coupon.name, coupon.description, coupon.expiresAt,
                    coupon.isUsed, coupon.qrCode, BookingReservationMapper.toDomainAttachment(coupon.picture))
            }
        }

    /** Scans a treasure of a treasure hunt component by its QR uuid; the treasure as it now stands for the user. */
    fun submitTreasure(eventId: Int, componentId: Int, qrUuid: String): Single<TreasureHuntTreasureDomainModel> =
        eventApi.submitTreasure(eventId, componentId, qrUuid).map { RestModelMapper.toDomainTreasureHuntTreasure(it) }

    /** The current user's coupons. */
    @Suppress("UNCHECKED_CAST")
    fun getUserCoupons(): Single<List<EventCouponDB>> =
        eventApi.getCurrentUserCoupons().map { UserCouponsMapping()(it) as List<EventCouponDB> }

    /** The quizzes of a quiz component of the current event (the endpoint is not paged; page is unused). */
    fun getQuizzes(componentId: Int, page: Int): Single<List<QuizResponse>> =
        eventApi.getSurveyQuizzes(storageRepository.currentEventId, componentId)

    /** The user's result of a survey quiz of the current event (QuizStorage). */
    fun getQuizResult(componentId: Int, quizId: Int): Single<QuizResultResponse> =
        eventApi.getSurveyQuizResults(storageRepository.currentEventId, componentId, quizId)

    /** Sends the user's answers to a survey quiz of the current event; the answer is the result (QuizStorage). */
    fun submitQuiz(componentId: Int, quizId: Int, body: SubmitQuizRequestBody): Single<QuizResultResponse> =
        eventApi.submitSurveyQuizResponses(storageRepository.currentEventId, componentId, quizId, body)

    /** The partner categories of a partners component of the current event (the endpoint takes no sync date). */
    fun getPartners(componentId: Int, lastUpdateDateForSync: Any?): Single<List<PartnersCategoryResponse>> =
        eventApi.getPartnerCategories(storageRepository.currentEventId, componentId)

    /** One page of notifications older than [lastNotificationTimestamp] (null: the newest). */
    fun getNotifications(lastNotificationTimestamp: Long?): Single<Any> =
        eventApi.getNotifications(NOTIFICATIONS_PAGE_SIZE, lastNotificationTimestamp)
            .map { UpdatedNotificationsMapping()(it)!! }

    fun deleteNotification(notificationId: Int): Single<DeleteNotificationResponse> =
        eventApi.deleteNotification(notificationId)

    /** The notifications newer than [firstNotificationTimestamp] (null: the newest), ready to store. */
    fun getNotificationsUpdate(firstNotificationTimestamp: Long?): Single<List<NotificationDB>> =
        eventApi.getNotificationsUpdate(null, firstNotificationTimestamp)
            .map { response -> response.notifications.map { RestModelMapper.toNotificationDB(it) } }

    /** Marks the notifications read; the marked ones with their read time, ready to store. */
    fun updateNotificationsIsReadStatus(notificationIds: List<Int>): Single<List<NotificationDB>> =
        eventApi.patchNotificationsRead(PatchNotificationsIsReadRequestBody(notificationIds))
            .map { response -> response.notifications.map { RestModelMapper.toNotificationDB(it) } }

    // Friends

    fun addUserToFriends(userUuid: String) =
        eventApi.sendFriendInvitation(userUuid).map(RestApiManagerAddUserToFriends1())

    fun acceptInvitationFromUser(userUuid: String) =
        eventApi.acceptFriendInvitation(userUuid).map(RestApiManagerAcceptInvitationFromUser1())

    fun cancelInvitationFromUser(userUuid: String) =
        eventApi.declineFriendInvitation(userUuid).map(RestApiManagerCancelInvitationFromUser1())

    /**
     * One page of the user's friends, ready to store: [limit] friends after [lastFriendId] (null:
     * the first page, sent as an empty max_id).
     */
    fun getMyFriends(limit: Int, lastFriendId: String?) =
        eventApi.getFriends(limit, lastFriendId ?: "").map { RestModelMapper.toPaginatedUsers(it) }

    /**
     * The user's friends changed since [lastUpdateTimestamp] (null: all of them), ready to store.
     */
    fun updateMyFriends(lastUpdateTimestamp: Long?) =
        eventApi.getFriendsUpdate(lastUpdateTimestamp).map { RestModelMapper.toPaginatedUsers(it) }

    /** The open friend invitations (received and sent) with their users, ready to store. */
    fun loadFriendInvitations() =
        eventApi.getPendingFriends().map { RestModelMapper.toFriendInvitations(it) }

    /** Removes a friend; the server answers with the remaining friends (nothing reads them). */
    fun deleteUserFromFriends(userUuid: String) =
        eventApi.removeFriend(userUuid)

    // Inbox

    /** Opens an inbox thread: the thread with its users and message, ready to store. */
    fun createInboxThread(body: CreateInboxThreadBody) =
        eventApi.createInboxThread(body).map(RestApiManagerCreateInboxThread1())

    /** One inbox thread with its users and latest message, ready to store. */
    fun getInboxThread(threadId: Int) =
        eventApi.getInboxThread(threadId).map(RestApiManagerCreateInboxThread1())

    /**
     * A page of the user's inbox threads (archived ones when [archived]), [limit] of them after the
     * thread [lastThreadId] (null: the first page), ready to store.
     */
    fun getInboxThreads(limit: Int, lastThreadId: Int?, archived: Boolean): Single<InboxThreadsWrapper> =
        (if (archived) eventApi.getArchivedInboxThreads(limit, lastThreadId) else eventApi.getInboxThreads(limit, lastThreadId))
            .map { RestModelMapper.toInboxThreads(it, archived) }

    /**
     * A page of the thread's messages, newest first: older than [timestamp] (ms; null: the newest),
     * or with [update] the ones newer than it.
     */
    fun getInboxMessages(threadId: Int, limit: Int?, timestamp: Long?, update: Boolean): Single<InboxMessagesResponse> =
        if (update) eventApi.getInboxMessagesUpdate(threadId, limit, timestamp) else eventApi.getInboxMessages(threadId, limit, timestamp)

    /** Sends a message to the thread; the server's message with its author, ready to store. */
    fun postInboxResponse(threadId: Int, message: String, tempId: String): Single<InboxMessageWrapper> =
        eventApi.postInboxResponse(threadId, message, tempId).map { RestModelMapper.toInboxMessageWrapper(it, threadId) }

    /** Tells the server the user read the thread at [timestamp] (ms). True once done. */
    fun markInboxThreadAsRead(threadId: Int, timestamp: Long): Single<Boolean> =
        eventApi.markInboxThreadAsRead(threadId, timestamp).map(RestApiManagerArchiveInboxThread1)

    /** Archives the thread ([archive]) or takes it out of the archive. True once done. */
    fun archiveInboxThread(threadId: Int, archive: Boolean): Single<Boolean> =
        (if (archive) eventApi.archiveInboxThread(threadId) else eventApi.unarchiveInboxThread(threadId))
            .map(RestApiManagerArchiveInboxThread1)

    /** The call asking for the thread of exactly these users and the user (404 when there is none). */
    fun checkInboxThreads(usersIds: List<String>) = eventApi.checkInboxThreads(usersIds)

    // Attachments

    /** Deletes an uploaded attachment; the server's success flag. */
    fun deleteAttachment(attachmentId: Int): Single<Boolean> =
        eventApi.deleteAttachment(attachmentId).map(RestApiManagerDeleteAttachment1)

    // Components' content

    fun cancelTaxi(eventId: Int, componentId: Int, orderId: Int) =
        eventApi.cancelTaxiOrder(eventId, componentId, orderId).map(RestApiManagerCancelTaxi1())

    /** The places a taxi of the component can be ordered to. */
    fun getTaxiDestinations(eventId: Int, componentId: Int): Single<List<TaxiDestinationDomainModel>> =
        eventApi.getTaxiDestinations(eventId, componentId).map { list -> list.map { RestModelMapper.toTaxiDestination(it) } }

    /** The user's taxi orders of the component. */
    fun getTaxiOrders(eventId: Int, componentId: Int): Single<List<TaxiOrderDomainModel>> =
        eventApi.getTaxiUserOrders(eventId, componentId).map { list -> list.map { RestModelMapper.toTaxiOrder(it) } }

    /** Orders a taxi; the server's order. */
    fun orderTaxi(eventId: Int, componentId: Int, body: TaxiOrderRequestBody): Single<TaxiOrderResponse> =
        eventApi.orderTaxi(eventId, componentId, body)

    /** The current user's event tickets with add-ons and session ticket reservations. */
    fun getUserTickets() = eventApi.getCurrentUserTickets().map(RestApiManagerGetUserTickets1())

    /** The channels of a social-media component, as rows. */
    @Suppress("UNCHECKED_CAST")
    fun getSocialMediaChannels(eventId: Int, componentId: Int): Single<List<SocialMediaChannelDB>> =
        eventApi.getSocialMediaChannels(eventId, componentId).map { SocialMediaChannelsMapping()(it) as List<SocialMediaChannelDB> }

    /** A page of a social-media component's news created before [timestamp] (null: the newest), as rows. */
    fun getSocialMediaNews(eventId: Int, componentId: Int, limit: Int, timestamp: Long?): Single<PagedSocialMediaNewsDB> =
        eventApi.getNewsSocialMediaList(eventId, componentId, limit, timestamp).map { SocialMediaNewsMapping()(it) as PagedSocialMediaNewsDB }

    /** The categories of an audio-visual component with their items, as rows. */
    fun getJalveTec(eventId: Int, componentId: Int): Single<JalveTecCategoriesWithJalveTec> =
        eventApi.getJalveTec(eventId, componentId).map { categories ->
            JalveTecCategoriesWithJalveTec(
                ArrayList(categories.map { JalveTecCategoryDB(it.id, componentId, it.name, it.order) }),
                ArrayList(categories.flatMap { category ->
                    category.audioVisuals.map {
                        AudioVisualDB(it.id, category.id, it.order, it.title, it.type, it.linkUrl, RestModelMapper.toAttachmentDB(it.attachment))
                    }
                })
            )
        }

    /** The maps of an interactive map component with their locations, shapes and the exhibitors at each location, as rows. */
    fun getInteractiveMaps(eventId: Int, componentId: Int): Single<InteractiveMapsRowsDB> =
        eventApi.getInteractiveMaps(eventId, componentId).map { maps ->
            val locations = maps.flatMap { map -> map.locations.map { map.id to it } }
            InteractiveMapsRowsDB(
                maps.map { InteractiveMapDB(it.id, componentId, it.name, it.order, RestModelMapper.toAttachmentDB(it.image)) },
                locations.map { (mapId, location) -> InteractiveMapLocationDB(location.id, mapId, location.name) },
                locations.flatMap { (_, location) ->
                    location.shapes.map {
                        InteractiveMapShapeDB(it.id, location.id, ServiceMapper.stringToShapeType(it.type), it.color, it.thickness,
                            it.angle, it.isTransparent, it.points, it.center, it.size, it.radius)
                    }
                },
                locations.flatMap { (_, location) ->
                    location.exhibitorIds.orEmpty().map { InteractiveMapLocationExhibitorJoinDB(location.id, it) }
                }
            )
        }

    /** The exhibitors of an exhibitors component with their contact persons and files. */
    fun getExhibitors(eventId: Int, componentId: Int): Single<List<ExhibitorResponse>> =
        eventApi.getExhibitors(eventId, componentId)

    /** The venue categories of a venues component with their venues. */
    fun getVenues(eventId: Int, componentId: Int) =
        eventApi.getVenues(eventId, componentId).map(RestApiManagerGetVenues1())

    /** The signed-in user's profile (GET current_user), as a user row with its details row. */
    fun getMyProfile(): Single<FullUserWrapper> =
        eventApi.getCurrentUser().map { RestModelMapper.toFullUserWrapper(it) }

    /** Saves the signed-in user's profile (PUT current_user): the profile as the server keeps it. */
    fun updateMyProfile(body: UpdateUserBody): Single<FullUserWrapper> =
        eventApi.updateCurrentUser(body).map { RestModelMapper.toFullUserWrapper(it) }

    /** Uploads a JPEG picture (POST attachments, multipart "file"): the new attachment. */
    fun uploadAttachment(jpegBytes: ByteArray): Single<AttachmentDomainModel> =
        eventApi.uploadAttachment(
            MultipartBody.Part.createFormData(
                "file", "picture.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpegBytes)
            )
        ).map { RestModelMapper.toAttachmentDomainModel(it)!! }

    /** Registers this install's push token for the signed-in user (POST current_user/devices). */
    fun postRegistrationToken(registrationToken: String): Single<Boolean> =
        eventApi.postRegistrationToken(registrationToken).map { true }
    /** Another user's profile (GET user/{token}), as a user row with its details row. */
    fun getUser(userUuid: String): Single<FullUserWrapper> =
        eventApi.getUser(userUuid).map { RestModelMapper.toFullUserWrapper(it) }

    /** An event's attendee named by a badge QR code (uuid and hash), with the event's components they take part in. */
    fun getEventUser(body: GetEventUserDomainBody): Single<EventUserDomainModel> =
        eventApi.getEventUser(body.eventId, GetEventUserRequestBody(body.userUuid, body.userHash)).map { answer ->
            EventUserDomainModel(
                body.eventId,
                BookingReservationMapper.toDomainUser(RestModelMapper.toFullUserWrapper(answer.user)),
                RestModelMapper.toComponentDomains(answer.components)
            )
        }

    /** The components of the event both the user and [userUuid] take part in. */
    fun getCommonComponents(eventId: Int, userUuid: String): Single<List<ComponentDomainModel>> =
        eventApi.getUsersSimilarComponents(eventId, userUuid).map { RestModelMapper.toComponentDomains(it) }

    /** The business-matching filter tags both the user and [userUuid] chose in the event. */
    fun getCommonFilterTags(eventId: Int, userUuid: String): Single<List<PelraVanFilterTagDomainModel>> =
        eventApi.getUsersSimilarFilterTags(eventId, userUuid).map { tags -> tags.map { RestModelMapper.toPelraVanFilterTagDomain(it) } }

    /** Tells the server the user joins a video call with [userUuid]; true once it has. */
    fun joinVideoCall(userUuid: String): Single<Boolean> =
        eventApi.joinVideoCall(userUuid).map { true }

    /** Deletes an attachment (DELETE attachments/{id}, DeleteAvatarUseCase): whether the server did. */
    fun deleteAttachment(request: AttachmentDeletionRequest): Single<Boolean> =
        eventApi.deleteAttachment(request.attachmentId).map { it.success }
    // Feed wall (BralaVoStorage)

    /** The channels of a feed-wall component. */
    fun getBralaVoChannels(eventId: Int, componentId: Int): Single<List<BralaVoChannelResponse>> =
        eventApi.getBralaVoChannels(eventId, componentId)

    /** The newest page of a channel's threads, as rows to store (each with its author and last comment). */
    fun getBralaVoThreads(eventId: Int, componentId: Int, channelId: Int): Single<List<BralaVoThreadWrapper>> =
        eventApi.getBralaVoThreads(eventId, componentId, channelId, null, BRALAVO_PAGE_SIZE)
            .map { response -> response.bralaVoThreads.map { RestModelMapper.toBralaVoThread(it, channelId) } }

    /** Posts a thread in a channel; the new thread as rows to store. */
    fun createBralaVoThread(eventId: Int, componentId: Int, channelId: Int, imageId: Int?, message: String): Single<BralaVoThreadWrapper> =
        eventApi.createBralaVoThread(eventId, componentId, channelId, imageId, message)
            .map { RestModelMapper.toBralaVoThread(it, channelId) }

    /** Edits a thread's message and image; the thread as rows to store. */
    fun updateBralaVoThread(params: BralaVoThreadParams, imageId: Int?, message: String): Single<BralaVoThreadWrapper> =
        eventApi.updateBralaVoThread(params.eventId, params.componentId, params.channelId, params.threadId, imageId, message)
            .map { RestModelMapper.toBralaVoThread(it, params.channelId) }

    /** Deletes the user's thread; true once done. */
    fun deleteBralaVoThread(params: BralaVoThreadParams): Single<Boolean> =
        eventApi.deleteBralaVoPost(params.eventId, params.componentId, params.channelId, params.threadId)
            .map(RestApiManagerDeleteBralaVoThread1)

    /** Likes (isLiked true) or unlikes a thread. */
    fun updateBralaVoThreadIsLikedStatus(params: BralaVoThreadParams, isLiked: Boolean): Single<BralaVoThreadLikeResponse> =
        if (isLiked) {
            eventApi.likeBralaVoThread(params.eventId, params.componentId, params.channelId, params.threadId)
        } else {
            eventApi.unlikeBralaVoThread(params.eventId, params.componentId, params.channelId, params.threadId)
        }

    /** The newest page of a thread's comments, as rows to store. */
    fun getBralaVoComments(params: BralaVoThreadParams): Single<List<BralaVoCommentWrapper>> =
        eventApi.getBralaVoComments(params.eventId, params.componentId, params.channelId, params.threadId, null, BRALAVO_PAGE_SIZE)
            .map { response -> response.bralaVoComments.map { RestModelMapper.toBralaVoComment(it, params.threadId) } }

    /** Posts a comment on a thread; the comment as rows to store. */
    fun postBralaVoComment(params: BralaVoThreadParams, message: String): Single<BralaVoCommentWrapper> =
        eventApi.postBralaVoComment(params.eventId, params.componentId, params.channelId, params.threadId, message)
            .map { RestModelMapper.toBralaVoComment(it, params.threadId) }

    /** Deletes the user's comment; true once done. */
    fun deleteBralaVoComment(params: BralaVoThreadParams, commentId: Int): Single<Boolean> =
        eventApi.deleteBralaVoComment(params.eventId, params.componentId, params.channelId, params.threadId, commentId)
            .map(RestApiManagerDeleteBralaVoComment1)

    // Resources (ResourcesStorage)

    /** The web resources of a resources component, as rows to store (categories and resources). */
    fun getWwwResources(eventId: Int, componentId: Int) =
        eventApi.getWwwResources(eventId, componentId).map(RestApiManagerGetWwwResources1(componentId))

    // Attendees (AttendeeStorage)

    /**
     * One page of an event's attendees, ready to store: [body]'s limit after its last attendee id
     * (null: the first page, sent as an empty max_id), only those with one of its filter tags.
     */
    fun getEventAttendees(body: LoadAttendeesFromEventDomainBody) =
        eventApi.getComponentEventUsers(body.eventId, body.componentId, body.limit, body.lastAttendeeId ?: "",
            body.filterTagIds.map { it as Int }).map { RestModelMapper.toPaginatedUsers(it) }

    /** One page of an agenda session's attendees, ready to store (paged as [getEventAttendees]). */
    fun getAgendaSessionAttendees(body: LoadAttendeesFromAgendaSessionDomainBody) =
        eventApi.getAgendaSessionAttendees(body.eventId, body.agendaSessionId, body.limit, body.lastAttendeeId ?: "",
            body.filterTagIds.map { it as Int }).map { RestModelMapper.toPaginatedUsers(it) }

    // Forms (FormsStorage)

    /** The forms of a forms component, as rows to store. */
    fun getForms(eventId: Int, componentId: Int): Single<List<FormDB>> =
        eventApi.getForms(eventId, componentId).map { list -> list.map { RestModelMapper.toFormDB(it) } }

    /** Sends the user's answers to a form; the form as the server keeps it now, as a row to store. */
    fun submitForm(eventId: Int, componentId: Int, formId: Int, responses: Map<String, String>): Single<FormDB> =
        eventApi.submitForm(eventId, componentId, formId, SubmitFormRequestBody(responses)).map { RestModelMapper.toFormDB(it) }

    // Treasure hunt and leaderboards

    /** The treasure hunt's leaderboard, highest points first, equal points sharing a place. */
    @Suppress("UNCHECKED_CAST")
    fun getTreasureHuntLeaderboard(eventId: Int, componentId: Int): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> =
        eventApi.getTreasureHuntLeaderboard(eventId, componentId)
            .map { TreasureHuntLeaderBoardMapping()(it) as List<TreasureHuntLeaderBoardEntryDomainModel> }

    /** The treasures of the treasure hunt and which of them the user collected. */
    @Suppress("UNCHECKED_CAST")
    fun getTreasureHuntPoints(eventId: Int, componentId: Int): Single<List<TreasureHuntTreasureDomainModel>> =
        eventApi.getTreasureHuntPoints(eventId, componentId)
            .map { TreasureHuntMyPointsMapping()(it) as List<TreasureHuntTreasureDomainModel> }

    /** The shop leaderboard rows of the user, highest amount first. */
    fun getNaszSklepLeaderboard(eventId: Int, componentId: Int): Single<List<NaszSklepLeaderBoardEntryDomainModel>> =
        eventApi.getNaszSklepLeaderboard(eventId, componentId).map { list ->
            list.sortedByDescending { it.totalAmount }
                .map { NaszSklepLeaderBoardEntryDomainModel(it.sold, it.userId, it.companyName, it.totalAmount.toDouble()) }
        }

    /** The trade-fair leaderboard of groups, by place. */
    @Suppress("UNCHECKED_CAST")
    fun getTargiSpecjalLeaderboard(eventId: Int, componentId: Int): Single<List<LeaderBoardEntryDomainModel>> =
        eventApi.getTargiSpecjalLeaderboard(eventId, componentId)
            .map { TargiSpecjalLeaderBoardMapping()(it) as List<LeaderBoardEntryDomainModel> }
    /** The leads of a lead scan component, ready to store. */
    fun getLeadScans(eventId: Int, componentId: Int): Single<List<LeadScanDB>> =
        eventApi.getLeadScans(eventId, componentId).map { leads -> leads.map { RestModelMapper.toLeadScanDB(it) } }

    /** Saves a new lead; the stored row of what the server kept. */
    fun saveLeadScan(eventId: Int, componentId: Int, body: SaveLeadRequestBody): Single<LeadScanDB> =
        eventApi.saveLeadScan(eventId, componentId, body).map { RestModelMapper.toLeadScanDB(it) }

    /** Changes a lead's answers; the stored row of what the server kept. */
    fun updateLeadScan(eventId: Int, componentId: Int, leadId: Int, body: EditLeadRequestBody): Single<LeadScanDB> =
        eventApi.updateLeadScan(eventId, componentId, leadId, body).map { RestModelMapper.toLeadScanDB(it) }

    fun deleteLeadScan(eventId: Int, componentId: Int, leadId: Int): Single<Boolean> =
        eventApi.deleteLeadScan(eventId, componentId, leadId).map { RestApiManagerDeleteLeadScanForm1(it) }

    /** The component's leads as CSV text. */
    fun exportLeadScansCsv(eventId: Int, componentId: Int): Single<String> =
        eventApi.exportLeadScansCsv(eventId, componentId).map { it.string() }

    /** The lead forms of a lead scan component with their fields. */
    fun getLeadScanForms(eventId: Int, componentId: Int): Single<LeadScanFormWrapper> =
        eventApi.getLeadScanForms(eventId, componentId).map { RestApiManagerCreateLeadForm1()(it) }

    /** Scans a code of the QR code component: the user joins its user groups. */
    fun scanQrCode(eventId: Int, componentId: Int, qrCodeUuid: String): Single<qrcodescan.QrCodeScanResponse> =
        eventApi.scanQrCode(eventId, componentId, qrCodeUuid).map { qrcodescan.QrCodeScanResponse(it.id, it.text, it.deepLink) }

    /** A new lead form; the component's forms as the server keeps them afterwards. */
    fun createLeadScanForm(eventId: Int, componentId: Int, body: LeadScanFormRequestBody): Single<LeadScanFormWrapper> =
        eventApi.postLeadScanForms(eventId, componentId, body).map { RestApiManagerCreateLeadForm1()(it) }

    /** A changed lead form; the component's forms as the server keeps them afterwards. */
    fun updateLeadScanForm(eventId: Int, componentId: Int, formId: Int, body: LeadScanFormRequestBody): Single<LeadScanFormWrapper> =
        eventApi.updateLeadScanForm(eventId, componentId, formId, body).map { RestApiManagerCreateLeadForm1()(it) }

    /** Makes the form the component's default one (the one a new lead answers). */
    fun setDefaultLeadScanForm(eventId: Int, componentId: Int, formId: Int): Single<Boolean> =
        eventApi.resetLeadScanFormDefault(eventId, componentId, formId).map { true }

    fun deleteLeadScanForm(eventId: Int, componentId: Int, formId: Int): Single<Boolean> =
        eventApi.deleteLeadScanForm(eventId, componentId, formId).map { RestApiManagerDeleteLeadScanForm1(it) }

    companion object {
        /** Notifications asked per page (a shorter page is the last one). */
        const val NOTIFICATIONS_PAGE_SIZE = 20

        /** Feed-wall threads and comments asked per page. */
        const val BRALAVO_PAGE_SIZE = 20
    }
}
