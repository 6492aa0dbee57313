/*
 * Declares the Retrofit service interface through which the app talks to its backend, one HTTP
 * endpoint per method. Annotations give each method its verb and path, and say where each argument
 * goes: path segment, query string, form field, multipart part, header or converter-serialized
 * body. Paths are relative to the base URL of the Retrofit instance that builds this interface,
 * except geocode, which names an absolute URL and so bypasses that base. All methods but
 * checkInboxThreads return an RxJava Single that sends its request when subscribed; that one
 * returns a Call. Lists are paged by max_id cursors, by timestamps or by page and per_page pairs,
 * and Retrofit drops any query argument passed as null.
 */
package app.rest

import com.quaderel.data.rest.model.admin.body.CheckInUserRequestBody
import com.quaderel.data.rest.model.admin.body.CheckInUserTicketRequestBody
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import com.quaderel.data.rest.model.agenda.AttendancesResponse
import com.quaderel.data.rest.model.agenda.SendDiscussionQuestionBody
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostRatingResponse
import com.quaderel.data.rest.model.agenda.SessionDiscussionPostResponse
import com.quaderel.data.rest.model.agenda.BrileTiaResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionRatingsRequestBody
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.data.rest.model.jalvetec.JalveTecCategoryResponse
import com.quaderel.data.rest.model.auth.IsSuccessResponse
import com.quaderel.data.rest.model.banner.BannerResponse
import com.quaderel.data.rest.model.booking.BookingReservationResponse
import com.quaderel.data.rest.model.booking.BookingSlotResponse
import com.quaderel.data.rest.model.booking.CreateBookingReservationRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanAcceptMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanCreateMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse
import com.quaderel.data.rest.model.pelravan.PelraVanFilterTagResponse
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanRescheduleMeetingRequestBody
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.pelravan.SavePelraVanFiltersRequestBody
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketResponse
import com.quaderel.data.rest.model.checkin.CheckInAgendaTicketsPaginatedResponse
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse
import com.quaderel.data.rest.model.checkin.CheckInEventTicketsPaginatedResponse
import com.quaderel.data.rest.model.component.RestComponent
import com.quaderel.data.rest.model.consent.SubmitConsentsRequestBody
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse
import com.quaderel.data.rest.model.melrovio.EventCouponCategoryResponse
import com.quaderel.data.rest.model.melrovio.EventCouponResponse
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoCommentsWithMetaResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeleteCommentResponse
import com.quaderel.data.rest.model.bralavo.BralaVoDeletePostResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadResponse
import com.quaderel.data.rest.model.bralavo.BralaVoThreadsWithMetaResponse
import com.quaderel.data.rest.model.forms.FormResponse
import com.quaderel.data.rest.model.forms.SubmitFormRequestBody
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.data.rest.model.inbox.InboxMessageResponse
import com.quaderel.data.rest.model.inbox.InboxMessagesResponse
import com.quaderel.data.rest.model.inbox.InboxThreadResponse
import com.quaderel.data.rest.model.inbox.InboxThreadsResponse
import com.quaderel.data.rest.model.interactivemaps.InteractiveMapResponse
import com.quaderel.data.rest.model.leadscan.EditLeadRequestBody
import com.quaderel.data.rest.model.leadscan.GetEventUserRequestBody
import com.quaderel.data.rest.model.leadscan.LeadScanFormRequestBody
import com.quaderel.data.rest.model.leadscan.LeadScanFormResponse
import com.quaderel.data.rest.model.leadscan.LeadScanResponse
import com.quaderel.data.rest.model.leadscan.SaveLeadRequestBody
import com.quaderel.data.rest.model.moderator.ExhibitorSoldOutStatusRequestBody
import com.quaderel.data.rest.model.moderator.ModeratorAccessesResponse
import com.quaderel.data.rest.model.naszsklep.NaszSklepLeaderBoardEntryResponse
import com.quaderel.data.rest.model.notification.DeleteNotificationResponse
import com.quaderel.data.rest.model.notification.NotificationsResponse
import com.quaderel.data.rest.model.notification.PatchNotificationsIsReadRequestBody
import com.quaderel.data.rest.model.notification.PatchNotificationsResponse
import com.quaderel.data.rest.model.partners.PartnersCategoryResponse
import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse
import com.quaderel.data.rest.model.privario.PrivaRioResponse
import com.quaderel.data.rest.model.qrcode.QrCodeResponse
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.data.rest.model.quiz.SubmitQuizRequestBody
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import com.quaderel.data.rest.model.targispecjal.TargiSpecjalLeaderBoardEntryResponse
import com.quaderel.data.rest.model.taxi.GeocodingResponse
import com.quaderel.data.rest.model.taxi.TaxiDestinationResponse
import com.quaderel.data.rest.model.taxi.TaxiOrderRequestBody
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import com.quaderel.data.rest.model.tickets.UserTicketReservationsResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse
import com.quaderel.data.rest.model.unavailability.UnavailabilityListRequestBody
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import com.quaderel.data.rest.model.user.EventUserResponse
import com.quaderel.data.rest.model.user.UpdateUserBody
import com.quaderel.data.rest.model.user.UserResponse
import com.quaderel.data.rest.model.user.UserSpecificFieldsRootResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.quaderel.data.rest.model.venues.VenuesCategoryResponse

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Retrofit generates the implementation of this interface at runtime. The interface keeps no state
 * of its own, so any ordering between calls comes only from values the caller carries from one
 * reply into the next request, such as paging cursors, attachment ids, meeting ids, reservation
 * ids and ticket uuids.
 */
interface EventApi {

    // INIT / APP INIT
    @GET("init")
    fun getInit(): Single<List<InitResponse>>

    // COMPONENTS
    @GET("events/{event_id}/components")
    fun getEventComponents(
        @Path("event_id") eventId: Int
    ): Single<List<RestComponent>>

    // BANNERS
    @GET("events/{event_id}/components/{component_id}/banners")
    fun getBanners(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<BannerResponse>>

    // EVENTS
    @GET("events/text")
    fun searchEvents(
        @Query("text") phrase: String,
        @Query("type_id") typeId: Int?,
    ): Single<SearchEventsResponse>

    /**
     * Pages events of one type by cursor. A null cursor is left out of the URL, so getEvents(3,
     * null) requests events?type_id=3. getEvents(3, 57) requests events?type_id=3&max_id=57, since
     * query keys are appended in parameter order.
     */
    @GET("events")
    fun getEvents(
        @Query("type_id") typeId: Int,
        @Query("max_id") nextPageEventId: Int?,
    ): Single<EventListResponse>

    /**
     * Uses the same events path as getEvents but sends lon, lat and the optional max_id instead of
     * type_id, so the two requests differ only in their query keys. lon comes before lat because
     * parameters are appended in declaration order.
     */
    @GET("events")
    fun getEventsByLocation(
        @Query("lon") lon: Double,
        @Query("lat") lat: Double,
        @Query("max_id") nextPageEventId: Int?,
    ): Single<EventListResponse>

    /**
     * Sends no event id and no paging arguments. The reply is one unpaged list of the same
     * EventResponse type that getEvent returns for a single id.
     */
    @GET("my_events")
    fun getMyEvents(): Single<List<EventResponse>>

    /**
     * The event id fills the path segment, so each id maps to its own URL. The reply is a single
     * EventResponse, the model also used by getMyEvents.
     */
    @GET("events/{event_id}")
    fun getEvent(
        @Path("event_id") eventId: Int,
    ): Single<EventResponse>

    // EVENT GEOCODE
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    fun geocode(
        @Query("latlng") latLng: String,
        @Query("key") key: String,
    ): Single<GeocodingResponse>

    // EVENT JOIN
    @POST("events/{event_id}/join")
    fun joinEvent(
        @Path("event_id") eventId: Int,
        @Body body: SubmitConsentsRequestBody,
    ): Single<Response<Unit?>>

    /**
     * The access code travels in a request header named AccessCode, not in the URL or a body.
     * Because the result is wrapped in Response, a non-success status arrives as a Response value
     * on the Single rather than as an error.
     */
    @POST("events/{event_id}/check_access_code")
    fun checkEventAccessCode(
        @Path("event_id") eventId: Int,
        @Header("AccessCode") accessCode: String,
    ): Single<Response<Unit?>>

    /**
     * DELETE with no body. As with joinEvent, the payload type is Unit?, so the outcome can only
     * be read from the status of the returned Response.
     */
    @DELETE("events/{event_id}/leave")
    fun leaveEvent(
        @Path("event_id") eventId: Int,
    ): Single<Response<Unit?>>

    // EVENT REQUEST JOIN
    @POST("events/{event_id}/user/request_join_to_event")
    fun requestJoinEvent(
        @Path("event_id") eventId: Int,
    ): Single<Response<Unit?>>

    // USERS
    @GET("friends")
    fun getFriends(
        @Query("limit") limit: Int,
        @Query("max_id") lastFriendId: String,
    ): Single<PaginatedUsersResponse>

    /**
     * Both the request and the reply reuse shapes from getFriends: the reply is the same
     * PaginatedUsersResponse, so the same parsing applies. A null timestamp removes the query key,
     * and the request becomes the bare friends/update path.
     */
    @GET("friends/update")
    fun getFriendsUpdate(
        @Query("timestamp") lastUpdateTimestamp: Long?,
    ): Single<PaginatedUsersResponse>

    /**
     * The event id goes into the path, and the other user's token goes into the query string as
     * user_identity_token. The reply is a plain, unpaged list of filter tags.
     */
    @GET("events/{event_id}/components/users_similar_filter_tags")
    fun getUsersSimilarFilterTags(
        @Path("event_id") eventId: Int,
        @Query("user_identity_token") userUuid: String,
    ): Single<List<PelraVanFilterTagResponse>>

    /**
     * Same path prefix and the same user_identity_token query as getUsersSimilarFilterTags. The
     * reply reuses RestComponent, the model returned by getEventComponents.
     */
    @GET("events/{event_id}/components/users_similar_components")
    fun getUsersSimilarComponents(
        @Path("event_id") eventId: Int,
        @Query("user_identity_token") userUuid: String,
    ): Single<List<RestComponent>>

    /**
     * Takes no arguments. It returns the same PendingInvitationsResponse type as
     * sendFriendInvitation, acceptFriendInvitation and declineFriendInvitation, so one model
     * covers all four replies.
     */
    @GET("friends/pending")
    fun getPendingFriends(): Single<PendingInvitationsResponse>

    /**
     * A null limit is left out of the query, but max_id is a non-null String, so the caller has to
     * supply some cursor string even for the first page. Keys are emitted in the order search,
     * limit, max_id.
     */
    @GET("friends/search")
    fun searchFriends(
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastFriendId: String,
    ): Single<PaginatedUsersResponse>

    @FormUrlEncoded
    @POST("friends")
    fun sendFriendInvitation(
        @Field("user_identity_token") userUUID: String,
    ): Single<PendingInvitationsResponse>

    /**
     * PATCH with no body, keyed by the token in the path. Path values are URL-encoded by default,
     * so a token containing a slash is escaped and stays one segment.
     */
    @PATCH("friends/accept/{user_identity_token}")
    fun acceptFriendInvitation(
        @Path("user_identity_token") userUUID: String,
    ): Single<PendingInvitationsResponse>

    /**
     * Matches acceptFriendInvitation in argument and reply type; only the decline path segment
     * differs.
     */
    @PATCH("friends/decline/{user_identity_token}")
    fun declineFriendInvitation(
        @Path("user_identity_token") userUUID: String,
    ): Single<PendingInvitationsResponse>

    @PATCH("friends/remove/{user_identity_token}")
    fun removeFriend(
        @Path("user_identity_token") userUUID: String,
    ): Single<@JvmSuppressWildcards List<UserSummaryResponse>>

    /**
     * PUT sends the whole UpdateUserBody through the converter and replies with a UserResponse,
     * the same type getCurrentUser and getUser return.
     */
    @PUT("current_user")
    fun updateCurrentUser(
        @Body user: UpdateUserBody,
    ): Single<UserResponse>

    /**
     * Sends no identifier; the fixed current_user path alone selects the user.
     */
    @GET("current_user")
    fun getCurrentUser(): Single<UserResponse>

    /**
     * Registers the push token of this install for the signed-in user.
     */
    @FormUrlEncoded
    @POST("current_user/devices")
    fun postRegistrationToken(
        @Field("registration_token") registrationToken: String,
    ): Single<Response<Unit?>>

    /**
     * The parameter is named userId, but it fills the user_identity_token path segment, so it
     * takes the token string rather than a numeric id.
     */
    @GET("user/{user_identity_token}")
    fun getUser(
        @Path("user_identity_token") userId: String,
    ): Single<UserResponse>

    /**
     * Uses POST to read: the lookup data goes in the GetEventUserRequestBody body rather than the
     * URL. The reply type is declared nullable as EventUserResponse?.
     */
    @POST("events/{event_id}/user")
    fun getEventUser(
        @Path("event_id") eventId: Int,
        @Body requestBody: GetEventUserRequestBody,
    ): Single<EventUserResponse?>

    /**
     * The reply is one root object rather than a list, unlike most readers in this interface.
     */
    @GET("events/{event_id}/specific_fields_for_user")
    fun getUserSpecificFields(
        @Path("event_id") eventId: Int,
    ): Single<UserSpecificFieldsRootResponse>

    // EVENT USERS
    @GET("events/{event_id}/users")
    fun getComponentEventUsers(
        @Path("event_id") eventId: Int,
        @Query("component_id") componentId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String,
        @Query("filter_tag_ids[]") filterTagIds: @JvmSuppressWildcards List<Int>,
    ): Single<PaginatedUsersResponse>

    /**
     * Same path as getComponentEventUsers, but componentId is nullable here, and null omits
     * component_id entirely. Each filter tag repeats the key: [4, 9] yields filter_tag_ids[]=4 and
     * filter_tag_ids[]=9. An empty list adds no such key.
     */
    @GET("events/{event_id}/users")
    fun getEventUsersFiltered(
        @Path("event_id") eventId: Int,
        @Query("component_id") componentId: Int?,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String,
        @Query("filter_tag_ids[]") filterTagIds: @JvmSuppressWildcards List<Int>,
    ): Single<PaginatedUsersResponse>

    /**
     * Search on the shared users path. Keys are appended in parameter order (search, limit,
     * max_id, component_id, then repeated filter tags), and a null limit or componentId is simply
     * left out.
     */
    @GET("events/{event_id}/users")
    fun searchEventUsers(
        @Path("event_id") eventId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String,
        @Query("component_id") componentId: Int?,
        @Query("filter_tag_ids[]") filterTagIds: @JvmSuppressWildcards List<Int>,
    ): Single<PaginatedUsersResponse>

    /**
     * Same path and search key as searchEventUsers, but componentId is required and no filter tags
     * are sent. component_id is the first key in the query because it is the first query
     * parameter.
     */
    @GET("events/{event_id}/users")
    fun searchEventUsersWithComponent(
        @Path("event_id") eventId: Int,
        @Query("component_id") componentId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String,
    ): Single<PaginatedUsersResponse>

    // DEVICE TOKEN
    @FormUrlEncoded
    @POST("user/add_firebase_token")
    fun addFirebaseToken(
        @Field("firebase_token") registrationToken: String,
    ): Single<IsSuccessResponse>

    // TICKETS / CHECK-IN
    @GET("events/{event_id}/checkin/event_ticket_reservations")
    fun getCheckInEventTickets(
        @Path("event_id") eventId: Int,
        @Query("sort_by") sortBy: String,
        @Query("sort_direction") sortDirection: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Single<CheckInEventTicketsPaginatedResponse>

    /**
     * Searches the same reservations path that getCheckInEventTickets sorts. With encoded = true,
     * the search_by[] key and each value are sent without further encoding, so the caller must
     * percent-encode reserved characters. Values a and b yield search_by[]=a&search_by[]=b, and
     * per_page is emitted before page.
     */
    @GET("events/{event_id}/checkin/event_ticket_reservations")
    fun getEventTicketReservationsSearch(
        @Path("event_id") eventId: Int,
        @Query("search_query") searchQuery: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("search_by[]", encoded = true) searchFilters: @JvmSuppressWildcards List<String>,
    ): Single<CheckInEventTicketsPaginatedResponse>

    /**
     * All four identifiers are path segments and none is optional. The reply is a list of agenda
     * tickets for that user and session rather than a single ticket.
     */
    @GET("events/{event_id}/checkin/components/{component_id}/agenda_sessions/{agenda_session_id}/users/{user_identity_token}")
    fun getCheckInAgendaSessionUserTickets(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("user_identity_token") userUuid: String,
    ): Single<List<CheckInAgendaTicketResponse>>

    /**
     * Looks a session up by a hash string in the path instead of its numeric id. It returns the
     * same AgendaSessionResponse as getAgendaSession.
     */
    @GET("events/{event_id}/checkin/agenda_session/self/{agenda_session_hash}")
    fun getAgendaSessionBySelfHash(
        @Path("event_id") eventId: Int,
        @Path("agenda_session_hash") agendaSessionHash: String,
    ): Single<AgendaSessionResponse>

    /**
     * The user uuid goes in the path and the CheckInUserRequestBody in the body. The reply is a
     * list of event tickets, not the single ticket returned by checkInUserTicket.
     */
    @POST("events/{event_id}/checkin/user/{user_uuid}")
    fun checkInEventUser(
        @Path("event_id") eventId: Int,
        @Path("user_uuid") userUuid: String,
        @Body userHash: CheckInUserRequestBody,
    ): Single<List<CheckInEventTicketResponse>>

    /**
     * Keyed by a numeric reservation id. It shares its body type and reply type with
     * checkInEventReservation; only the user/ticket versus reservation path segment separates the
     * two requests.
     */
    @POST("events/{event_id}/checkin/user/ticket/{reservation_id}")
    fun checkInUserTicket(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Body domainBody: CheckInUserTicketRequestBody,
    ): Single<CheckInEventTicketResponse>

    /**
     * The parameter is named ticketReservationUuid, but it holds the whole
     * CheckInUserTicketRequestBody, which is serialized as the request body.
     */
    @POST("events/{event_id}/checkin/reservation/{reservation_id}")
    fun checkInEventReservation(
        @Path("event_id") eventId: Int,
        @Path("reservation_id") reservationId: Int,
        @Body ticketReservationUuid: CheckInUserTicketRequestBody,
    ): Single<CheckInEventTicketResponse>

    /**
     * Check-out counterpart for event tickets: a POST with no body, keyed by a ticket uuid string,
     * while the check-in calls above are keyed by numeric reservation id.
     */
    @POST("events/{event_id}/checkout/event_ticket/{ticket_uuid}")
    fun checkoutEventTicket(
        @Path("event_id") eventId: Int,
        @Path("ticket_uuid") ticketUuid: String,
    ): Single<CheckInEventTicketResponse>

    /**
     * Shares its path with getCheckInAgendaTicketReservations, but this variant searches instead
     * of sorting. Like getEventTicketReservationsSearch, it sends search_by[] pre-encoded and
     * per_page before page.
     */
    @GET("events/{event_id}/checkin/agenda_session_ticket_reservations")
    fun getAgendaSessionTicketReservations(
        @Path("event_id") eventId: Int,
        @Query("component_id") componentId: Int,
        @Query("agenda_session_id") agendaSessionId: Int,
        @Query("search_query") searchQuery: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Query("search_by[]", encoded = true) searchFilters: @JvmSuppressWildcards List<String>,
    ): Single<CheckInAgendaTicketsPaginatedResponse>

    /**
     * Reads from the same URL that postCheckInAgendaTicket posts to. The HTTP method alone decides
     * whether a request is this read or the check-in.
     */
    @GET("events/{event_id}/checkin/components/{component_id}/agenda_sessions/{agenda_session_id}/tickets/{ticket_uuid}")
    fun getCheckInAgendaTicket(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("ticket_uuid") ticketUuid: String,
    ): Single<CheckInAgendaTicketResponse>

    /**
     * POST with no body on the getCheckInAgendaTicket path. The reply has the same
     * CheckInAgendaTicketResponse type as that read, so one model serves both.
     */
    @POST("events/{event_id}/checkin/components/{component_id}/agenda_sessions/{agenda_session_id}/tickets/{ticket_uuid}")
    fun postCheckInAgendaTicket(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("ticket_uuid") ticketUuid: String,
    ): Single<CheckInAgendaTicketResponse>

    /**
     * Same path shape as postCheckInAgendaTicket, with checkin replaced by checkout. The argument
     * list and reply type are identical, so only that segment tells the calls apart.
     */
    @POST("events/{event_id}/checkout/components/{component_id}/agenda_sessions/{agenda_session_id}/tickets/{ticket_uuid}")
    fun checkoutAgendaSessionTicket(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Path("ticket_uuid") ticketUuid: String,
    ): Single<CheckInAgendaTicketResponse>

    /**
     * Takes no event id or paging arguments; the whole reply comes back as one
     * UserTicketReservationsResponse object.
     */
    @GET("current_user/tickets")
    fun getCurrentUserTickets(): Single<UserTicketReservationsResponse>

    /**
     * Sorted, paged listing on the same path as getAgendaSessionTicketReservations. Every argument
     * is non-null, so no key is ever dropped, and page is emitted before per_page here.
     */
    @GET("events/{event_id}/checkin/agenda_session_ticket_reservations")
    fun getCheckInAgendaTicketReservations(
        @Path("event_id") eventId: Int,
        @Query("component_id") componentId: Int,
        @Query("agenda_session_id") agendaSessionId: Int,
        @Query("sort_by") sortBy: String,
        @Query("sort_direction") sortDirection: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): Single<CheckInAgendaTicketsPaginatedResponse>

    // QR CODE
    @GET("events/{event_id}/components/{component_id}/qr_code/scan/{qr_code_uuid}")
    fun scanQrCode(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("qr_code_uuid") qrCodeUuid: String,
    ): Single<QrCodeResponse>

    // LEAD SCAN
    @GET("events/{event_id}/components/{component_id}/lead_scans/export/csv")
    @Streaming
    fun exportLeadScansCsv(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<ResponseBody>

    /**
     * Creates a lead scan from the converted SaveLeadRequestBody. The reply has the same
     * LeadScanResponse type that getLeadScans lists.
     */
    @POST("events/{event_id}/components/{component_id}/lead_scan")
    fun saveLeadScan(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body requestBody: SaveLeadRequestBody,
    ): Single<LeadScanResponse>

    /**
     * Unpaged list on the plural lead_scans path, while create, update and delete use the singular
     * lead_scan path.
     */
    @GET("events/{event_id}/components/{component_id}/lead_scans")
    fun getLeadScans(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<LeadScanResponse>>

    /**
     * PATCH on the singular lead_scan path with the lead id. The collection path is plural, so the
     * two segments must not be swapped when editing either template.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scan/{lead_id}")
    fun updateLeadScan(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_id") leadId: Int,
        @Body requestBody: EditLeadRequestBody,
    ): Single<LeadScanResponse>

    /**
     * Uses the same singular path as updateLeadScan. The reply is Response<Unit?>, so success is
     * read only from its status.
     */
    @DELETE("events/{event_id}/components/{component_id}/lead_scan/{lead_id}")
    fun deleteLeadScan(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_id") leadId: Int,
    ): Single<Response<Unit?>>

    // FORMS
    @GET("events/{event_id}/components/{forms_component_id}/forms")
    fun getForms(
        @Path("event_id") eventId: Int,
        @Path("forms_component_id") componentId: Int,
    ): Single<List<FormResponse>>

    /**
     * The template names its segment forms_component_id, filled from componentId. The reply is a
     * FormResponse, the model getForms lists.
     */
    @POST("events/{event_id}/components/{forms_component_id}/form/{form_id}")
    fun submitForm(
        @Path("event_id") eventId: Int,
        @Path("forms_component_id") componentId: Int,
        @Path("form_id") formId: Int,
        @Body body: SubmitFormRequestBody,
    ): Single<FormResponse>

    /**
     * Lead-scan forms live under lead_scans/forms, apart from the generic component forms path
     * that getForms and submitForm use.
     */
    @GET("events/{event_id}/components/{component_id}/lead_scans/forms")
    fun getLeadScanForms(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<LeadScanFormResponse>>

    /**
     * Updating one form replies with the whole list of lead-scan forms rather than the edited form
     * alone, so callers receive the full set back.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}")
    fun updateLeadScanForm(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_scan_form_id") leadScanFormId: Int,
        @Body requestBody: LeadScanFormRequestBody,
    ): Single<@JvmSuppressWildcards List<LeadScanFormResponse>>

    /**
     * PATCH with no body on the form path plus /default. Unlike updateLeadScanForm, it replies
     * with only a single LeadScanFormResponse.
     */
    @PATCH("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}/default")
    fun resetLeadScanFormDefault(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_scan_form_id") leadScanFormId: Int,
    ): Single<LeadScanFormResponse>

    /**
     * Creates a form on the collection path and, like updateLeadScanForm, replies with the full
     * list.
     */
    @POST("events/{event_id}/components/{component_id}/lead_scans/forms")
    fun postLeadScanForms(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body requestBody: LeadScanFormRequestBody,
    ): Single<@JvmSuppressWildcards List<LeadScanFormResponse>>

    /**
     * DELETE on the single form path; only a status comes back.
     */
    @DELETE("events/{event_id}/components/{component_id}/lead_scans/forms/{lead_scan_form_id}")
    fun deleteLeadScanForm(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("lead_scan_form_id") leadScanFormId: Int,
    ): Single<Response<Unit?>>

    // ATTACHMENTS
    @Multipart
    @POST("attachments")
    fun uploadAttachment(
        @Part filePart: MultipartBody.Part,
    ): Single<AttachmentResponse>

    /**
     * This removes an attachment by id. An id already passed to createPrivaRioPhoto or a
     * feed-wall image refers to the same attachment.
     */
    @DELETE("attachments/{attachment_id}")
    fun deleteAttachment(
        @Path("attachment_id") attachmentId: Int,
    ): Single<IsSuccessResponse>

    // EVENT BADGE CONFIG
    @GET("events/{event_id}/badge/config")
    fun getEventBadgeConfig(
        @Path("event_id") eventId: Int,
    ): Single<EventBadgeConfigResponse>

    // QUIZ
    @GET("events/{event_id}/components/{component_id}/survey_quizzes")
    fun getSurveyQuizzes(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<QuizResponse>>

    /**
     * The quizId argument fills the survey_quiz_id segment. Note that this path uses survey_quiz
     * (singular), while getSurveyQuizzes uses survey_quizzes.
     */
    @GET("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses")
    fun getSurveyQuizResults(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("survey_quiz_id") quizId: Int,
    ): Single<QuizResultResponse>

    /**
     * Posts to the same URL that getSurveyQuizResults reads and replies with the same
     * QuizResultResponse type, so the results after submitting arrive in one call.
     */
    @POST("events/{event_id}/components/{component_id}/survey_quiz/{survey_quiz_id}/responses")
    fun submitSurveyQuizResponses(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("survey_quiz_id") quizId: Int,
        @Body submitQuizRequestBody: SubmitQuizRequestBody,
    ): Single<QuizResultResponse>

    // SESSIONS / AGENDA
    @GET("events/{event_id}/attendance/my_sessions")
    fun getMySessions(
        @Path("event_id") eventId: Int,
    ): Single<List<AgendaSessionResponse>>

    /**
     * The body is declared as AttendancesResponse and is serialized as given. The reply is a list
     * of AgendaSessionResponse, the type getMySessions returns.
     */
    @POST("events/{event_id}/attendance/agenda_sessions")
    fun postAgendaSessionAttendances(
        @Path("event_id") eventId: Int,
        @Body attendances: AttendancesResponse,
    ): Single<List<AgendaSessionResponse>>

    /**
     * The list uses the plural agenda_sessions segment; getAgendaSession below uses agenda_session
     * (singular).
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions")
    fun getAgendaSessions(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
    ): Single<List<AgendaSessionResponse>>

    /**
     * sessionId fills agenda_session_id on the singular agenda_session path.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_session/{agenda_session_id}")
    fun getAgendaSession(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("agenda_session_id") sessionId: Int,
    ): Single<AgendaSessionResponse>

    /**
     * DELETE on the business_matching meeting path. Response<Unit?> means the outcome is read from
     * the status only.
     */
    @DELETE("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}")
    fun deletePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
    ): Single<Response<Unit?>>

    /**
     * Creates a meeting from its request body. Reschedule, accept and decline all reply with the
     * same PelraVanMeetingResponse.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting")
    fun createPelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body createMeetingRequestBody: PelraVanCreateMeetingRequestBody,
    ): Single<PelraVanMeetingResponse>

    /**
     * POST to the meeting's /reschedule subpath, with its own request body type.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/reschedule")
    fun reschedulePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
        @Body rescheduleMeetingRequestBody: PelraVanRescheduleMeetingRequestBody,
    ): Single<PelraVanMeetingResponse>

    /**
     * Accept sends a PelraVanAcceptMeetingRequestBody, while decline sends no body at all.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/accept")
    fun acceptPelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
        @Body acceptMeetingRequestBody: PelraVanAcceptMeetingRequestBody,
    ): Single<PelraVanMeetingResponse>

    /**
     * Decline needs only the three path ids and sends no body.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/meeting/{meeting_id}/decline")
    fun declinePelraVanMeeting(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("meeting_id") meetingId: Int,
    ): Single<PelraVanMeetingResponse>

    /**
     * POST with no body; the other user's token goes in the query string. joinVideoCall sends the
     * same kind of request without the event and component scope.
     */
    @POST("events/{event_id}/components/{component_id}/business_matching/joined_video")
    fun joinPelraVanVideo(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("user_identity_token") toUserUuid: String,
    ): Single<Response<Unit?>>

    @GET("events/{event_id}/components/{component_id}/business_matching")
    fun getPelraVanMeetings(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<@JvmSuppressWildcards List<MeetingSessionResponse>>

    /**
     * to_user is a string query value. The reply type is shared with getPelraVanFreePlaces, so one
     * parser covers both.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/suggested_availability")
    fun getPelraVanSuggestedAvailability(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("to_user") toUserId: String,
    ): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * time_start and time_end are plain strings. Nothing here checks their format; each is
     * URL-encoded and sent as given.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/free_places")
    fun getPelraVanFreePlaces(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("to_user") toUserId: String,
        @Query("time_start") timeStart: String,
        @Query("time_end") timeEnd: String,
    ): Single<PelraVanMeetingSuggestionsResponse>

    /**
     * Every argument is non-null, so limit and max_id are always sent. An empty filterTagIds list
     * adds no filter_tag_ids[] key.
     */
    @GET("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}")
    fun getAgendaSessionAttendees(
        @Path("event_id") eventId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Query("limit") limit: Int,
        @Query("max_id") lastAttendeeId: String,
        @Query("filter_tag_ids[]") filterTagIds: @JvmSuppressWildcards List<Int>,
    ): Single<PaginatedUsersResponse>

    /**
     * Search is a separate /search subpath rather than a query flag. A null limit is left out, but
     * max_id is always sent.
     */
    @GET("events/{event_id}/attendance/agenda_sessions/{agenda_session_id}/search")
    fun searchAgendaSessionAttendees(
        @Path("event_id") eventId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Query("search") searchQuery: String,
        @Query("limit") limit: Int?,
        @Query("max_id") lastId: String,
    ): Single<PaginatedUsersResponse>

    /**
     * Event-wide list of days; no component id is involved.
     */
    @GET("events/{event_id}/days")
    fun getAgendaSessionDays(
        @Path("event_id") eventId: Int,
    ): Single<List<AgendaSessionDayResponse>>

    /**
     * Same prefix as getAgendaSessions, with the agenda_sessions_with_check_in segment in place of
     * agenda_sessions. It returns the same reply type.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions_with_check_in")
    fun getAgendaSessionsWithCheckIn(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
    ): Single<List<AgendaSessionResponse>>

    /**
     * POST with four path ids and no body. The reply is an AgendaSessionTicketReservationResponse.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{session_id}/buy_ticket/{ticket_id}")
    fun buyAgendaSessionTicket(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("ticket_id") ticketId: Int,
    ): Single<AgendaSessionTicketReservationResponse>

    /**
     * DELETE on return_ticket with the same four ids as buyAgendaSessionTicket; only a status
     * comes back.
     */
    @DELETE("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{session_id}/return_ticket/{ticket_id}")
    fun returnAgendaSessionTicket(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("ticket_id") ticketId: Int,
    ): Single<Response<Unit?>>

    /**
     * The path ends in /my, and the reply is a list of AgendaSessionMyRatingResponse for that
     * session.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/my")
    fun getAgendaSessionMyRating(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
    ): Single<List<AgendaSessionMyRatingResponse>>

    /**
     * GET on the same rating URL that postAgendaSessionRatings posts to.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/rating")
    fun getAgendaBrileTia(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
    ): Single<BrileTiaResponse>

    /**
     * Returns Response<Any?> rather than Response<Unit?>, so whatever body the converter produces
     * is exposed untyped. A non-success status still arrives as a Response value on the Single.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_sessions/{agenda_session_id}/rating")
    fun postAgendaSessionRatings(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("agenda_session_id") agendaSessionId: Int,
        @Body responses: AgendaSessionRatingsRequestBody,
    ): Single<Response<Any?>>

    // COMPONENTS
    @GET("events/{event_id}/components/{speakers_component_id}/speakers")
    fun getSpeakers(
        @Path("event_id") eventId: Int,
        @Path("speakers_component_id") speakersComponentId: Int,
    ): Single<List<SpeakerResponse>>

    /**
     * The singular speaker segment takes a speaker id; the plural speakers path above returns the
     * whole list.
     */
    @GET("events/{event_id}/components/{speakers_component_id}/speaker/{speaker_id}")
    fun getSpeaker(
        @Path("event_id") eventId: Int,
        @Path("speakers_component_id") speakersComponentId: Int,
        @Path("speaker_id") speakerId: Int,
    ): Single<SpeakerResponse>

    /**
     * Unpaged exhibitor list. ExhibitorResponse is also the reply type of updateExhibitorSoldOut.
     */
    @GET("events/{event_id}/components/{component_id}/exhibitors")
    fun getExhibitors(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<ExhibitorResponse>>

    /**
     * The reply is grouped into VenuesCategoryResponse entries rather than a flat list of venues.
     */
    @GET("events/{event_id}/components/{component_id}/venues")
    fun getVenues(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<VenuesCategoryResponse>>

    /**
     * partnersComponentId fills the component_id segment, and the path ends in partner/categories.
     */
    @GET("events/{event_id}/components/{component_id}/partner/categories")
    fun getPartnerCategories(
        @Path("event_id") eventId: Int,
        @Path("component_id") partnersComponentId: Int,
    ): Single<List<PartnersCategoryResponse>>

    /**
     * Unpaged list of interactive maps for the component.
     */
    @GET("events/{event_id}/components/{component_id}/interactive_maps")
    fun getInteractiveMaps(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<InteractiveMapResponse>>

    /**
     * Lists channels; getNewsSocialMediaList below pages items under the same path plus /get_list.
     */
    @GET("events/{event_id}/components/{component_id}/news_social_media")
    fun getSocialMediaChannels(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<SocialMediaChannelResponse>>

    /**
     * limit is always sent and timestamp only when non-null. With limit 20 and a null timestamp,
     * the query is just limit=20; a timestamp of 1700 adds timestamp=1700.
     */
    @GET("events/{event_id}/components/{component_id}/news_social_media/get_list")
    fun getNewsSocialMediaList(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("limit") limit: Int,
        @Query("timestamp") timestamp: Long?,
    ): Single<SocialMediaResponse>

    /**
     * This template names the segment bralavo_component_id, while the channel, thread and comment
     * paths below name it component_id. Each is filled from an Int argument.
     */
    @GET("events/{event_id}/components/{bralavo_component_id}/feed_wall")
    fun getBralaVoChannels(
        @Path("event_id") eventId: Int,
        @Path("bralavo_component_id") bralaVoComponentId: Int,
    ): Single<List<BralaVoChannelResponse>>

    /**
     * Pages a channel's threads by a created-at timestamp. A null value drops the key, while limit
     * is always sent.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads")
    fun getBralaVoThreads(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int,
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * This uses the same query names as getBralaVoThreads, but the timestamp holds an updated-at
     * value. The "/update" path segment is the only thing that distinguishes the two requests.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/update")
    fun getBralaVoThreadsUpdate(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int,
    ): Single<BralaVoThreadsWithMetaResponse>

    /**
     * The message and the optional image id go in the query string, not a body. A null imageId
     * leaves image out, and a long message lengthens the URL.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread")
    fun createBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String,
    ): Single<BralaVoThreadResponse>

    /**
     * The single thread is addressed as thread/{thread_id} (singular), while comment paths use
     * threads/{thread_id} (plural). The templates must keep that difference.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun getBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
    ): Single<BralaVoThreadResponse>

    /**
     * Like createBralaVoThread, this sends the new message and the optional image in the query
     * string. Passing null for imageId omits the image key.
     */
    @PATCH("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun updateBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("image") imageId: Int?,
        @Query("message") message: String,
    ): Single<BralaVoThreadResponse>

    /**
     * The method is named for a post, but the request targets the singular thread URL.
     */
    @DELETE("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}")
    fun deleteBralaVoPost(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
    ): Single<BralaVoDeletePostResponse>

    /**
     * POST with no body. Like and unlike use separate subpaths and share one reply type.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}/like")
    fun likeBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
    ): Single<BralaVoThreadLikeResponse>

    /**
     * Counterpart of likeBralaVoThread on the /unlike subpath.
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/thread/{thread_id}/unlike")
    fun unlikeBralaVoThread(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
    ): Single<BralaVoThreadLikeResponse>

    /**
     * Pages comments by a created-at timestamp under the plural threads segment, with limit always
     * sent.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comments")
    fun getBralaVoComments(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("timestamp") createdAtTimestamp: Long?,
        @Query("limit") pageSize: Int,
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * Same parameters as getBralaVoComments, except that the timestamp is an updated-at value.
     * Only the "/update" path segment tells them apart.
     */
    @GET("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comments/update")
    fun getBralaVoCommentsUpdate(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("timestamp") updatedAtTimestamp: Long?,
        @Query("limit") pageSize: Int,
    ): Single<BralaVoCommentsWithMetaResponse>

    /**
     * The comment text goes in the query string. The path combines threads (plural) with comment
     * (singular).
     */
    @POST("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment")
    fun postBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Query("message") message: String,
    ): Single<BralaVoCommentResponse>

    /**
     * The edited text goes in the query string, as on postBralaVoComment. The comment is located
     * by the full chain of path ids.
     */
    @PATCH("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment/{comment_id}")
    fun updateBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Path("comment_id") commentId: Int,
        @Query("message") message: String,
    ): Single<BralaVoCommentResponse>

    /**
     * Uses the same id chain as updateBralaVoComment. The reply is a dedicated delete type rather
     * than a bare status.
     */
    @DELETE("events/{event_id}/components/{component_id}/feed_wall/channels/{channel_id}/threads/{thread_id}/comment/{comment_id}")
    fun deleteBralaVoComment(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("channel_id") channelId: Int,
        @Path("thread_id") threadId: Int,
        @Path("comment_id") commentId: Int,
    ): Single<BralaVoDeleteCommentResponse>

    /**
     * Resources arrive grouped in categories.
     */
    @GET("events/{event_id}/components/{component_id}/www_resources")
    fun getWwwResources(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<ResourcesCategoryResponse>>

    /**
     * Event-level lookup by coupon uuid, with no component id in the path.
     */
    @GET("events/{event_id}/event_coupon/{event_coupon_uuid}")
    fun getEventCoupon(
        @Path("event_id") eventId: Int,
        @Path("event_coupon_uuid") eventCouponUuid: String,
    ): Single<EventCouponResponse>

    /**
     * Both the exhibitor id and the coupon uuid are path segments. Only a status comes back.
     */
    @POST("events/{event_id}/event_coupon/exhibitor/{exhibitor_id}/{event_coupon_uuid}/redeem")
    fun redeemEventCoupon(
        @Path("event_id") eventId: Int,
        @Path("exhibitor_id") exhibitorId: Int,
        @Path("event_coupon_uuid") eventCouponUuid: String,
    ): Single<Response<Unit?>>

    /**
     * Categories are scoped to one exhibitor through the path.
     */
    @GET("events/{event_id}/event_coupon_categories/exhibitor/{exhibitor_id}")
    fun getEventCouponCategories(
        @Path("event_id") eventId: Int,
        @Path("exhibitor_id") exhibitorId: Int,
    ): Single<List<EventCouponCategoryResponse>>

    /**
     * No event id is sent. The reply uses the same EventCouponResponse type as getEventCoupon.
     */
    @GET("current_user/coupons")
    fun getCurrentUserCoupons(): Single<List<EventCouponResponse>>

    /**
     * Discussion paths use the singular agenda_session segment. The reply is an unpaged list of
     * posts.
     */
    @GET("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/questions")
    fun getSessionDiscussionQuestions(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
    ): Single<List<SessionDiscussionPostResponse>>

    /**
     * Posts a SendDiscussionQuestionBody. The reply is the same post type that
     * getSessionDiscussionQuestions lists.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/question")
    fun postDiscussionQuestion(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Body body: SendDiscussionQuestionBody,
    ): Single<SessionDiscussionPostResponse>

    /**
     * The like path is discussion/{id}/rating/like, with no question segment, unlike
     * deleteDiscussionQuestion.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/{session_discussion_post_id}/rating/like")
    fun likeSessionDiscussionPost(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("session_discussion_post_id") sessionDiscussionPostId: Int,
    ): Single<SessionDiscussionPostRatingResponse>

    /**
     * Counterpart of likeSessionDiscussionPost on the /unlike subpath, with the same reply type.
     */
    @POST("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/{session_discussion_post_id}/rating/unlike")
    fun unlikeSessionDiscussionPost(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") sessionId: Int,
        @Path("session_discussion_post_id") sessionDiscussionPostId: Int,
    ): Single<SessionDiscussionPostRatingResponse>

    /**
     * DELETE on a path that ends in question/{id}/delete. agendaSessionId fills session_id and
     * agendaSessionQuestionId fills session_discussion_post_id.
     */
    @DELETE("events/{event_id}/components/{agenda_component_id}/agenda_session/{session_id}/discussion/question/{session_discussion_post_id}/delete")
    fun deleteDiscussionQuestion(
        @Path("event_id") eventId: Int,
        @Path("agenda_component_id") agendaComponentId: Int,
        @Path("session_id") agendaSessionId: Int,
        @Path("session_discussion_post_id") agendaSessionQuestionId: Int,
    ): Single<Response<Unit?>>

    /**
     * The invitations arrive in one object rather than a list.
     */
    @GET("events/{event_id}/components/{component_id}/business_matching/invitations")
    fun getPelraVanInvitations(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<PelraVanInvitationsResponse>

    /**
     * Unpaged list of booking slots for the component.
     */
    @GET("events/{event_id}/components/{component_id}/booking/slots")
    fun getBookingSlots(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<BookingSlotResponse>>

    /**
     * Creates an order within a booking session. The reply is a BookingReservationResponse, the
     * same type getBookingOrders lists.
     */
    @POST("events/{event_id}/components/{component_id}/booking/sessions/{booking_session_id}/orders")
    fun createBookingOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("booking_session_id") bookingSessionId: Int,
        @Body requestBody: CreateBookingReservationRequestBody,
    ): Single<BookingReservationResponse>

    /**
     * Cancelling is a POST to /cancel, not a DELETE. Only a status comes back.
     */
    @POST("events/{event_id}/components/{component_id}/booking/sessions/{booking_session_id}/orders/{booking_order_id}/cancel")
    fun cancelBookingOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("booking_session_id") bookingSessionId: Int,
        @Path("booking_order_id") bookingOrderId: Int,
    ): Single<Response<Unit?>>

    /**
     * The my_orders path carries no user id.
     */
    @GET("events/{event_id}/components/{component_id}/booking/my_orders")
    fun getBookingOrders(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<BookingReservationResponse>>

    /**
     * Unpaged list of photos for the component.
     */
    @GET("events/{event_id}/components/{component_id}/photo_booth")
    fun getPrivaRio(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<PrivaRioResponse>>

    /**
     * Sends only an attachment id, as the image query value. No file bytes and no body travel in
     * this request.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth")
    fun createPrivaRioPhoto(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Query("image") attachmentId: Int,
    ): Single<PrivaRioResponse>

    /**
     * POST with no body. Like and unlike share PrivaRioLikeResponse.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/like")
    fun likePrivaRioPhoto(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("photo_id") photoId: Int,
    ): Single<PrivaRioLikeResponse>

    /**
     * DELETE on the photo path; the reply is a bare status.
     */
    @DELETE("events/{event_id}/components/{component_id}/photo_booth/{photo_id}")
    fun deletePrivaRioPhoto(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("photo_id") photoId: Int,
    ): Single<Response<Unit?>>

    /**
     * Counterpart of likePrivaRioPhoto on the /unlike subpath.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/unlike")
    fun unlikePrivaRioPhoto(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("photo_id") photoId: Int,
    ): Single<PrivaRioLikeResponse>

    /**
     * POST with no body to /report_photo; only a status comes back.
     */
    @POST("events/{event_id}/components/{component_id}/photo_booth/{photo_id}/report_photo")
    fun reportPrivaRioPhoto(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("photo_id") photoId: Int,
    ): Single<Response<Unit?>>

    /**
     * The order details go in a TaxiOrderRequestBody, and the reply is a TaxiOrderResponse, the
     * type getTaxiUserOrders lists.
     */
    @POST("events/{event_id}/components/{component_id}/taxis/order")
    fun orderTaxi(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Body taxiOrderRequestBody: TaxiOrderRequestBody,
    ): Single<TaxiOrderResponse>

    @GET("events/{event_id}/components/{component_id}/taxis/destinations")
    fun getTaxiDestinations(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<@JvmSuppressWildcards List<TaxiDestinationResponse>>

    /**
     * Returns a list of the same TaxiOrderResponse that orderTaxi and cancelTaxiOrder return.
     */
    @GET("events/{event_id}/components/{component_id}/taxis/user")
    fun getTaxiUserOrders(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<@JvmSuppressWildcards List<TaxiOrderResponse>>

    /**
     * PATCH with no body on the order's /cancel subpath. The reply is the order itself, not a bare
     * status.
     */
    @PATCH("events/{event_id}/components/{component_id}/taxis/order/{order_id}/cancel")
    fun cancelTaxiOrder(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("order_id") orderId: Int,
    ): Single<TaxiOrderResponse>

    /**
     * The path segment is audio_visuals, and the reply is a list of categories.
     */
    @GET("events/{event_id}/components/{component_id}/audio_visuals")
    fun getJalveTec(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<@JvmSuppressWildcards List<JalveTecCategoryResponse>>

    /**
     * Event-level filters path with no component id.
     */
    @GET("events/{event_id}/filters/user")
    fun getUserPelraVanFilters(
        @Path("event_id") eventId: Int,
    ): Single<List<PelraVanFilterGroupResponse>>

    /**
     * Posts to filters/responses and replies with a list of the same group type that
     * getUserPelraVanFilters returns.
     */
    @POST("events/{event_id}/filters/responses")
    fun savePelraVanFilters(
        @Path("event_id") eventId: Int,
        @Body requestBody: SavePelraVanFiltersRequestBody,
    ): Single<List<PelraVanFilterGroupResponse>>

    /**
     * Event-level read with no component id.
     */
    @GET("events/{event_id}/moderator/accesses")
    fun getModeratorAccesses(
        @Path("event_id") eventId: Int,
    ): Single<ModeratorAccessesResponse>

    /**
     * The request body sets the status, and the reply type is declared nullable.
     */
    @POST("events/{event_id}/moderator/exhibitor/{exhibitor_id}/sold_out")
    fun updateExhibitorSoldOut(
        @Path("event_id") eventId: Int,
        @Path("exhibitor_id") exhibitorId: Int,
        @Body body: ExhibitorSoldOutStatusRequestBody,
    ): Single<ExhibitorResponse?>

    /**
     * Leaderboard entries come back as an unpaged list.
     */
    @GET("events/{event_id}/components/{component_id}/treasure_hunt/leaderboard")
    fun getTreasureHuntLeaderboard(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<@JvmSuppressWildcards List<TreasureHuntUserWithPointsResponse>>

    /**
     * Returns a list of treasures for the my_points path.
     */
    @GET("events/{event_id}/components/{component_id}/treasure_hunt/my_points")
    fun getTreasureHuntPoints(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<TreasureHuntTreasureResponse>>

    /**
     * The scanned QR uuid goes in the path, and the POST carries no body.
     */
    @POST("events/{event_id}/components/{component_id}/treasure_hunt/{qr_uuid}")
    fun submitTreasure(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
        @Path("qr_uuid") qrUuid: String,
    ): Single<TreasureHuntTreasureResponse>

    /**
     * Unpaged leaderboard list for the component.
     */
    @GET("events/{event_id}/components/{component_id}/nasz_sklep")
    fun getNaszSklepLeaderboard(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<NaszSklepLeaderBoardEntryResponse>>

    /**
     * Same shape as getNaszSklepLeaderboard on its own path, with its own entry type.
     */
    @GET("events/{event_id}/components/{component_id}/targi_specjal")
    fun getTargiSpecjalLeaderboard(
        @Path("event_id") eventId: Int,
        @Path("component_id") componentId: Int,
    ): Single<List<TargiSpecjalLeaderBoardEntryResponse>>

    // INBOX
    @POST("inbox/create")
    fun createInboxThread(
        @Body createInboxThreadBody: CreateInboxThreadBody,
    ): Single<InboxThreadResponse>

    /**
     * Reads one thread by id outside any event scope. It returns the same InboxThreadResponse that
     * createInboxThread returns.
     */
    @GET("inbox/threads/{thread_id}")
    fun getInboxThread(
        @Path("thread_id") threadId: Int,
    ): Single<InboxThreadResponse>

    /**
     * Pages threads by an Int max_id cursor that is dropped when null. limit is always sent, and
     * getArchivedInboxThreads uses the same scheme.
     */
    @GET("inbox/my_threads")
    fun getInboxThreads(
        @Query("limit") limit: Int,
        @Query("max_id") lastThreadId: Int?,
    ): Single<InboxThreadsResponse>

    /**
     * Both limit and timestamp are nullable, so a call with both null requests the bare messages
     * path.
     */
    @GET("inbox/threads/{thread_id}/messages")
    fun getInboxMessages(
        @Path("thread_id") threadId: Int,
        @Query("limit") limit: Int?,
        @Query("timestamp") timestamp: Long?,
    ): Single<InboxMessagesResponse>

    /**
     * Same arguments as getInboxMessages; only the /update segment differs.
     */
    @GET("inbox/threads/{thread_id}/messages/update")
    fun getInboxMessagesUpdate(
        @Path("thread_id") threadId: Int,
        @Query("limit") limit: Int?,
        @Query("timestamp") timestamp: Long?,
    ): Single<InboxMessagesResponse>

    /**
     * Same paging scheme as getInboxThreads on the archived path.
     */
    @GET("inbox/my_archived_threads")
    fun getArchivedInboxThreads(
        @Query("limit") limit: Int,
        @Query("max_id") lastThreadId: Int?,
    ): Single<InboxThreadsResponse>

    /**
     * POST with no body. Both the message and temp_id are non-null and go in the query string.
     */
    @POST("inbox/threads/{thread_id}/response")
    fun postInboxResponse(
        @Path("thread_id") threadId: Int,
        @Query("message") message: String,
        @Query("temp_id") tempId: String,
    ): Single<InboxMessageResponse>

    /**
     * The timestamp is a non-null Long here, so it is always sent.
     */
    @POST("inbox/threads/{thread_id}/mark_as_read")
    fun markInboxThreadAsRead(
        @Path("thread_id") threadId: Int,
        @Query("timestamp") timestamp: Long,
    ): Single<Response<Unit?>>

    /**
     * PATCH with no body; only a status comes back.
     */
    @PATCH("inbox/threads/{thread_id}/archive")
    fun archiveInboxThread(
        @Path("thread_id") threadId: Int,
    ): Single<Response<Unit?>>

    /**
     * Counterpart of archiveInboxThread on the /unarchive path.
     */
    @PATCH("inbox/threads/{thread_id}/unarchive")
    fun unarchiveInboxThread(
        @Path("thread_id") threadId: Int,
    ): Single<Response<Unit?>>

    /**
     * The only method returning a Call: nothing is sent until the caller runs execute or enqueue,
     * and a Call runs once. users[] uses encoded = true, so each id is sent as given and must
     * already be URL-safe. Ids a and b yield users[]=a&users[]=b.
     */
    @GET("inbox/check_threads")
    fun checkInboxThreads(
        @Query("users[]", encoded = true) usersIds: @JvmSuppressWildcards List<String>,
    ): Call<InboxThreadResponse>

    // VIDEO CALL
    @POST("joined_video")
    fun joinVideoCall(
        @Query("user_identity_token") toUserUuid: String,
    ): Single<Response<Unit?>>

    // UNAVAILABILITIES
    @GET("events/{event_id}/users/unavailability ")
    fun getUnavailabilities(
        @Path("event_id") eventId: Int,
    ): Single<List<UnavailabilityResponse>>

    /**
     * Same path as getUnavailabilities. POST sends the list body and replies with a list.
     */
    @POST("events/{event_id}/users/unavailability ")
    fun postUnavailability(
        @Path("event_id") eventId: Int,
        @Body unavailability: UnavailabilityListRequestBody,
    ): Single<@JvmSuppressWildcards List<UnavailabilityResponse>>

    // NOTIFICATIONS
    @PATCH("notifications")
    fun patchNotificationsRead(
        @Body notificationIds: PatchNotificationsIsReadRequestBody,
    ): Single<PatchNotificationsResponse>

    /**
     * limit is always sent, and the timestamp is added only when non-null.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("limit") limit: Int,
        @Query("timestamp") lastNotificationTimestamp: Long?,
    ): Single<NotificationsResponse>

    /**
     * Unlike getNotifications, limit is nullable here too. With both arguments null, the request
     * is the bare notifications/update path.
     */
    @GET("notifications/update")
    fun getNotificationsUpdate(
        @Query("limit") limit: Int?,
        @Query("timestamp") firstNotificationTimestamp: Long?,
    ): Single<NotificationsResponse>

    /**
     * Deletes one notification by id. The reply is a dedicated DeleteNotificationResponse rather
     * than a Response wrapper.
     */
    @DELETE("notifications/{notification_id}")
    fun deleteNotification(
        @Path("notification_id") notificationId: Int,
    ): Single<DeleteNotificationResponse>
}
