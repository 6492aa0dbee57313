/*
 * Drives a session detail screen. getSessionData stores the event, component and session ids, then
 * starts one-shot loads for the session, the user's schedule, the attendee count and the two
 * ratings. The observe* methods and the speakers switchMap subscribe to streams and copy each
 * emission into LiveData for the screen. Every Rx subscription is added to compositeDisposable and
 * disposed in onCleared. Errors go to networkLiveData, while one-off outcomes such as a reminder
 * set or a ticket limit go to stateLiveData. Call getSessionData before the other methods, because
 * they read the ids it stores, and setSessionReminder also needs sessionLiveData to hold a
 * session.
 */
package com.quaderel.app.ui.event.agenda.session

import agendaprefs.AgendaSharedPreferencesRepository
import agendasession.AgendaSessionDomainModel
import agendasession.LoadSessionUseCase
import agendasession.NestedAgendaSessionsRequest
import agendasession.ObserveSpeakerCategoriesFromSessionUseCase
import agendasession.SessionRequest
import analytics.AnalyticsExtensions
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import attachmentusecase.ObserveAttachmentsFromAgendaSessionUseCase
import attendee.AttendeeDomainModel
import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody
import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody
import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase
import app.ui.callbacks.AttendeesCountLoaded as AttendeesCount
import app.ui.callbacks.InvalidSessionState
import app.ui.callbacks.ReminderDeleted as ReminderRemoved
import app.ui.callbacks.ReminderScheduled as ReminderSet
import app.ui.callbacks.SessionDescriptionUIModel
import app.ui.callbacks.TicketLimitExceeded as SessionLimitPlacesExceeded
import app.ui.callbacks.ViewModelResponseHandler
import com.google.android.gms.internal.measurement.h3_2
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.storage.agenda.AgendaBrileTiaStorage
import com.quaderel.data.storage.agenda.AgendaStorage
import com.quaderel.data.storage.attendee.AttendeeStorage
import com.quaderel.data.storage.speakers.SpeakersStorage
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase
import com.quaderel.domain.agenda.ObserveSessionUseCase
import com.quaderel.domain.agenda.myschedule.usecase.SetReminderForAgendaSessionUseCase
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import app.time.AgendaDateFormatter
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.observers.LambdaObserver
import livedata.toLiveData
import observer.EventLiveData
import livedata.StateLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import app.users.paging.PagedUsersDomainModel
import ratingmodel.AgendaSessionRatingDomainModel
import ej.BrileTiaRequest
import ratingusecase.LoadAgendaBrileTiaUseCase
import ratingusecase.LoadMyAgendaBrileTiaUseCase
import ratingusecase.ObserveAgendaBrileTiaFromDbUseCase
import reminder.ReminderRequest
import resource.Resource
import checkin.SelfCheckInArgument
import com.quaderel.app.base.networkobserver.NetworkUIModel
import checkin.AgendaSessionSelfCheckInUseCase
import app.briletia.RatingLoaded
import app.briletia.BrileTiaAvailableFrom
import app.briletia.BrileTiaState
import speakeritems.SpeakerCategoryDomainModel
import speakeritems.SpeakerCategoryHeaderItem
import speakeritems.SpeakerItem
import speakeritems.SpeakerListItem
import storage.StorageRepositoryImpl
import repository.StorageRepository
import ticket.AgendaSessionSelectionParams

/**
 * Several repositories are cast to concrete types (AgendaStorage, AgendaBrileTiaStorage,
 * AttendeeStorage, SpeakersStorage, StorageRepositoryImpl) before use, so each injected use case's
 * repository, and the two injected repositories, must be of those types or the call throws
 * ClassCastException.
 */
class SessionDescriptionViewModel(
    val _context: Context,
    private val _storageRepository: StorageRepository,
    private val _observeSessionUseCase: ObserveSessionUseCase,
    private val _loadSessionUseCase: LoadSessionUseCase,
    private val _observeSpeakerCategoriesFromSessionUseCase: ObserveSpeakerCategoriesFromSessionUseCase,
    private val _loadAgendaBrileTiaUseCase: LoadAgendaBrileTiaUseCase,
    private val _observeAgendaBrileTiaFromDBUseCase: ObserveAgendaBrileTiaFromDbUseCase,
    private val _loadMyAgendaBrileTiaUseCase: LoadMyAgendaBrileTiaUseCase,
    private val _loadAttendeesFromAgendaSessionUseCase: LoadAttendeesFromAgendaSessionUseCase,
    private val _observeAttendeesFromAgendaSessionUseCase: ObserveAttendeesFromAgendaSessionUseCase,
    private val _setReminderForAgendaSessionUseCase: SetReminderForAgendaSessionUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _observeAttachmentsFromAgendaSessionUseCase: ObserveAttachmentsFromAgendaSessionUseCase,
    private val _handleAgendaSessionSelectionUseCase: HandleAgendaSessionSelectionUseCase,
    private val _agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
    private val _observeNestedAgendaSessionsUseCase: ObserveNestedAgendaSessionsUseCase,
    private val _agendaSessionSelfCheckInUseCase: AgendaSessionSelfCheckInUseCase,
) : ViewModel() {

    /**
     * Public so that handlers outside this class can share it. By RxJava's contract, a disposable
     * added after onCleared has disposed this container is disposed at once instead of being kept.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * All four ids stay 0 until getSessionData sets them; loadAttendees, loadRating,
     * onAttendanceChanged and getSessionReminder read them.
     */
    private var _agendaComponentId: Int = 0
    private var _eventId: Int = 0
    /**
     * While it is still 0, observeRatingFromSession treats the rating as open, since 0 is at or
     * before now, and posts RatingLoaded before any session has arrived.
     */
    private var _ratingOpenTimestamp: Long = 0
    private var _sessionId: Int = 0

    val sessionLiveData: MutableLiveData<AgendaSessionDomainModel> = MutableLiveData()
    /**
     * Each new session posted replaces the previous speaker subscription with one for the new
     * session id, so the speakers always match the latest session.
     */
    val speakersLiveData: LiveData<List<SpeakerListItem>> =
        Transformations.switchMap(sessionLiveData) { session -> mapAgendaSession(this, session) }
    /**
     * Receives either BrileTiaAvailableFrom from onGetSessionSuccess or RatingLoaded from
     * observeRatingFromSession.
     */
    val ratingLiveData: MutableLiveData<BrileTiaState> = MutableLiveData()

    val attendeesLiveData: MutableLiveData<List<IPerson>> = MutableLiveData()
    val attachmentsLiveData: MutableLiveData<List<AgendaSessionAttachmentDomainModel>> = MutableLiveData()
    val nestedSessionsLiveData: MutableLiveData<List<AgendaSessionDomainModel>> = MutableLiveData()
    val stateLiveData: StateLiveData<SessionDescriptionUIModel> = StateLiveData()
    /**
     * Holds AttendeesCount with the response's allItems, or with null when the count request
     * fails.
     */
    val attendeesCountLiveData: StateLiveData<SessionDescriptionUIModel> = StateLiveData()

    val loadingScreenLiveData: EventLiveData<Boolean> = EventLiveData()
    val networkLiveData: EventLiveData<NetworkUIModel> = EventLiveData()

    /**
     * The last id passed to setupIsSessionInMyScheduleLiveData, used there to skip repeated posts
     * of the same id.
     */
    private val _agendaSessionIdLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Subscribes three times. Two one-shot Singles (the session and the user's schedule) ignore
     * their result and only report errors. One stream of the session feeds onGetSessionSuccess on
     * every emission. All three send errors to onGetSessionError.
     */
    private fun getSession(agendaComponentId: Int, sessionId: Int) {
        val eventId = _eventId
        val getSessionRequest = SessionRequest(eventId = eventId, agendaComponentId = agendaComponentId, id = sessionId)

        val loadSingle = _loadSessionUseCase.buildSingle(
            (_loadSessionUseCase.repository as AgendaStorage).loadSession(eventId, agendaComponentId, sessionId)
        )
        val loadObserver = ConsumerSingleObserver<Boolean>({ _ -> }, ::onGetSessionError)
        loadSingle.subscribe(loadObserver)
        compositeDisposable.add(loadObserver)
        // The user's schedule (what isSelected reads) is stored as the my-schedule sync stores it.
        val scheduleObserver = ConsumerSingleObserver<Boolean>({ _ -> }, ::onGetSessionError)
        _loadSessionUseCase.buildSingle((_loadSessionUseCase.repository as AgendaStorage).loadMySchedule(eventId)).subscribe(scheduleObserver)
        compositeDisposable.add(scheduleObserver)

        val observeSession = _observeSessionUseCase.execute(getSessionRequest)
        // Completion and the subscribe callback are no-ops, so only emissions and errors matter.
        val observeObserver = LambdaObserver<AgendaSessionDomainModel>(::onGetSessionSuccess, ::onGetSessionError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        observeSession.subscribe(observeObserver)
        compositeDisposable.add(observeObserver)
    }

    private fun loadAttendees(sessionId: Int) {
        val loadRequest = LoadAttendeesFromAgendaSessionDomainBody(_eventId, sessionId, 5, null, emptyList<Int>())

        // Only response.allItems reaches the screen; the listed items are not used.
        val loadSingle = _loadAttendeesFromAgendaSessionUseCase.execute(loadRequest)
        val observer = ConsumerSingleObserver<PagedUsersDomainModel>(
            { response ->
                attendeesCountLiveData.postValue(AttendeesCount(response.allItems))
            },
            {
                // A failure still posts a value, AttendeesCount(null), and nothing goes to
                // networkLiveData, so the count area gets an update either way.
                attendeesCountLiveData.postValue(AttendeesCount(null))
            }
        )
        loadSingle.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Two independent requests, the session rating and the user's own rating. Their
     * results are discarded and only their errors are handled here.
     */
    private fun loadRating(agendaComponentId: Int, sessionId: Int) {
        val ratingSingle = _loadAgendaBrileTiaUseCase.buildSingle(
            (_loadAgendaBrileTiaUseCase.repository as AgendaBrileTiaStorage)
                .loadRatingForSession(_eventId, agendaComponentId, sessionId)
        )
        val ratingObserver = ConsumerSingleObserver<Any>({ _ -> }, ::onLoadBrileTiaError)
        ratingSingle.subscribe(ratingObserver)
        compositeDisposable.add(ratingObserver)

        val myRatingRequest = BrileTiaRequest(
            eventId = _eventId,
            componentId = agendaComponentId,
            sessionId = sessionId
        )
        val myRatingSingle = _loadMyAgendaBrileTiaUseCase.buildSingle(
            (_loadMyAgendaBrileTiaUseCase.repository as AgendaBrileTiaStorage)
                .loadMyRatingForSession(myRatingRequest)
        )
        val myRatingObserver = ConsumerSingleObserver<Any>({ _ -> }, ::onLoadBrileTiaError)
        myRatingSingle.subscribe(myRatingObserver)
        compositeDisposable.add(myRatingObserver)
    }

    /**
     * Reloads the attendee count for the session stored by getSessionData, not for a session
     * passed in; handleSessionSelection calls it after a successful selection change.
     */
    internal fun onAttendanceChanged() {
        loadAttendees(_sessionId)
    }

    internal fun onGetSessionError(error: Throwable) {
        // WITHOUT_OFFLINE is the mode used for both session load failures and rating failures.
        networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * Besides publishing the session, it records the rating open time for
     * observeRatingFromSession. Example: if the open time is one hour from now,
     * BrileTiaAvailableFrom is posted here and later database ratings are held back. If it is
     * already past, nothing is posted here and RatingLoaded arrives from the rating stream.
     */
    internal fun onGetSessionSuccess(session: AgendaSessionDomainModel) {
        sessionLiveData.postValue(session)
        _ratingOpenTimestamp = session.ratingOpenTimestamp
        if(session.ratingOpenTimestamp > DateTime().millis) {
            ratingLiveData.postValue(BrileTiaAvailableFrom(session.ratingOpenTimestamp))
        }
    }

    internal fun onLoadBrileTiaError(error: Throwable) {
        // A not-authenticated failure is dropped without any message, and every other failure is
        // shown.
        if (error !is RestApiException.NotAuthenticatedException) {
            networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every subscription made by this class, including the session and attachment
        // streams, so no posts happen after the screen is gone.
        compositeDisposable.dispose()
    }

    fun getFormattedSessionRange(dateStartTimestamp: Long, dateEndTimestamp: Long, is24HourFormat: Boolean): String {
        // The timezone comes from storage, and the !! throws NullPointerException when none is
        // stored.
        val eventTimezone = (_storageRepository as StorageRepositoryImpl).getEventTimezone()
        return AgendaDateFormatter.formatRange(dateStartTimestamp, dateEndTimestamp, is24HourFormat, eventTimezone!!)
    }

    fun getFormattedSessionStart(timestamp: Long, is24HourFormat: Boolean): String {
        // The start is shown in the event's timezone, not the device's, so the displayed hour
        // follows the event's location.
        val eventTimezone = (_storageRepository as StorageRepositoryImpl).getEventTimezone()!!
        // Both patterns give day.month and then the time with no year. The 12-hour pattern adds an
        // AM/PM marker.
        val format = DateTimeFormat.forPattern(if (is24HourFormat) "dd.MM HH:mm" else "dd.MM hh:mm a")
        // DateTimeZone.forID throws IllegalArgumentException if the stored id is not a known zone.
        return format.print(DateTime(timestamp).withZone(DateTimeZone.forID(eventTimezone)))
    }

    fun getSessionData(agendaComponentId: Int, sessionId: Int) {
        // Throws NullPointerException if no current event id is stored. The ids are assigned
        // before the loads because the loads and later calls read the fields, not the arguments.
        _eventId = (_storageRepository as StorageRepositoryImpl).getCurrentEventId()!!
        _agendaComponentId = agendaComponentId
        _sessionId = sessionId

        getSession(
            agendaComponentId = agendaComponentId,
            sessionId = sessionId
        )
        loadAttendees(
            sessionId = _sessionId
        )
        loadRating(
            agendaComponentId = _agendaComponentId,
            sessionId = _sessionId
        )
    }

    /**
     * Reads the reminder time straight from shared preferences through StorageRepositoryImpl.
     */
    fun getSessionReminder(): Long? {
        val preferences = _agendaSharedPreferencesRepository as StorageRepositoryImpl
        // The key depends only on _sessionId, so it stays 0 if getSessionData has not run yet.
        val key = "_agenda_reminder_key-${_sessionId}"
        val time = preferences.preferences.getLong(key, -1L)

        // -1 is the default for a missing key. A stored value of exactly -1 therefore also reads
        // as no reminder.
        return if (time == -1L) null else time
    }

    /**
     * On success it logs an analytics event and refreshes the attendee count. Failures are split
     * by type and by server error code.
     */
    fun handleSessionSelection(eventId: Int, session: AgendaSessionDomainModel, isSelected: Boolean) {
        val selectionSingle = _handleAgendaSessionSelectionUseCase.execute(
            AgendaSessionSelectionParams(
                isSelected = isSelected,
                event = eventId,
                agendaComponent = session.componentId,
                agendaSession = session
            )
        )
        val observer = ConsumerSingleObserver<Boolean>(
            { _ ->
                val componenId = session.componentId
                // isSelected picks attend_agenda_session or leave_agenda_session; both carry the
                // component id and the session id.
                if (isSelected) {
                    val analyticsEvent = h3_2("attend_agenda_session", 25)
                    (analyticsEvent.d as Bundle).putInt("component_id", componenId)
                    (analyticsEvent.d as Bundle).putInt("agenda_session_id", session.id)
                    AnalyticsExtensions.firebaseAnalytics
                        .logEvent(analyticsEvent.c as String, analyticsEvent.d as Bundle)
                } else {
                    val analyticsEvent = h3_2("leave_agenda_session", 25)
                    (analyticsEvent.d as Bundle).putInt("component_id", componenId)
                    (analyticsEvent.d as Bundle).putInt("agenda_session_id", session.id)
                    AnalyticsExtensions.firebaseAnalytics
                        .logEvent(analyticsEvent.c as String, analyticsEvent.d as Bundle)
                }
                // Runs for both joining and leaving, so the count reflects the change either way.
                onAttendanceChanged()
            },
            { error ->
                when (error) {
                    is RestApiException.RequestException -> error.restErrors.forEach {
                        // Each REST error in the response is checked on its own. For example, a
                        // response with two unknown codes posts the same error to networkLiveData
                        // twice. A response holding only the already-has-ticket code posts
                        // nothing.
                        when (it.code) {
                            "buy_ticket.session_limit_places_exceeded" -> stateLiveData.postValue(SessionLimitPlacesExceeded)
                            "buy_ticket.you_have_ticket_for_this_session" -> {}
                            else -> networkLiveData.postError(error)
                        }
                    }
                    is IllegalStateException -> stateLiveData.postValue(InvalidSessionState)
                    else -> networkLiveData.postError(error)
                }
            }
        )
        selectionSingle.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Each call adds a new subscription, so calling it twice makes two subscribers post to
     * attachmentsLiveData. Only an emission consumer is given, so an error goes to RxJava's global
     * error handler and never reaches networkLiveData.
     */
    fun observeAttachmentsFromSession(agendaSessionId: Int) {
        val observable = _observeAttachmentsFromAgendaSessionUseCase.buildObservable(
            (_observeAttachmentsFromAgendaSessionUseCase.repository as AgendaStorage)
                .observeAttachmentsFromSession(agendaSessionId)
        )
        compositeDisposable.add(
            observable.subscribe { attachments: List<AgendaSessionAttachmentDomainModel> ->
                attachmentsLiveData.postValue(attachments)
            }
        )
    }

    /**
     * Posts only the person of each attendee. The list keeps the stream's order and size.
     */
    fun observeAttendeesFromSession(eventId: Int, agendaSessionId: Int) {
        val body = ObserveAttendeesFromAgendaSessionDomainBody(
            eventId,
            agendaSessionId
        )
        val observable = _observeAttendeesFromAgendaSessionUseCase.buildObservable(
            (_observeAttendeesFromAgendaSessionUseCase.repository as AttendeeStorage)
                .observeAttendeesFromAgendaSession(body)
        )
        compositeDisposable.add(
            observable.subscribe { attendees: List<AttendeeDomainModel> ->
                val attendeesList = attendees.map { it.person }
                attendeesLiveData.postValue(attendeesList)
            }
        )
    }

    /**
     * The parent component and session ids are passed in by the caller, not read from the stored
     * fields.
     */
    fun observeNestedAgendaSessions(eventId: Int, agendaComponentId: Int, sessionParentId: Int) {
        val observable = _observeNestedAgendaSessionsUseCase.execute(
            NestedAgendaSessionsRequest(
                eventId = eventId,
                parentAgendaComponentId = agendaComponentId,
                parentAgendaSessionId = sessionParentId
            )
        )
        compositeDisposable.add(
            observable.subscribe { nestedSessions: List<AgendaSessionDomainModel> ->
                nestedSessionsLiveData.postValue(nestedSessions)
            }
        )
    }

    /**
     * The sessionId argument is used for the query. The open-time gate uses the session last
     * handled by onGetSessionSuccess.
     */
    fun observeRatingFromSession(sessionId: Int) {
        val observable = _observeAgendaBrileTiaFromDBUseCase.buildObservable(
            (_observeAgendaBrileTiaFromDBUseCase.repository as AgendaBrileTiaStorage)
                .observeBrileTiaFromDB(sessionId)
        )
        compositeDisposable.add(
            observable.subscribe { rating: AgendaSessionRatingDomainModel ->
                // Before the rating opens, the not-yet-available state stays.
                if (_ratingOpenTimestamp <= DateTime().millis) ratingLiveData.postValue(RatingLoaded(rating))
            }
        )
    }

    /**
     * Requires sessionLiveData to already hold a session and the current event to have data;
     * otherwise the !! throws inside the chain. A null timestamp removes the reminder. Failures
     * are posted to networkLiveData.
     */
    fun setSessionReminder(reminderTimestamp: Long?) {
        // The current event's result is cast to Single<Resource<EventDomainModel>> before flatMap
        // chains the reminder request onto it.
        val currentEvent = _getCurrentEventUseCase.execute()
        // Sets or removes the reminder once the current event is known
        val reminderSingle = (currentEvent as Single<Resource<EventDomainModel>>).flatMap(
            { optionalEvent: Resource<EventDomainModel> ->
                val eventDomainModel = optionalEvent.data!!
                // The request reads sessionLiveData.value when the event arrives, not when this
                // method is called. A session posted in between is the one used.
                _setReminderForAgendaSessionUseCase.execute(
                    ReminderRequest(
                        event = eventDomainModel,
                        agendaSession = sessionLiveData.value!!,
                        reminder = reminderTimestamp
                    )
                )
            }
        )
        val observer = ConsumerSingleObserver<Boolean>(
            { _ ->
                if (reminderTimestamp != null) { //Set
                    // The outcome follows the argument passed in, not anything returned by the use
                    // case.
                    stateLiveData.postValue(ReminderSet)
                } else { //Remove
                    stateLiveData.postValue(ReminderRemoved)
                }
            },
            { error -> networkLiveData.postError(error) }
        )
        reminderSingle.subscribe(observer)
        compositeDisposable.add(observer)
    }

    fun setupIsSessionInMyScheduleLiveData(agendaSessionId: Int) {
        val lastAgendaSessionId = _agendaSessionIdLiveData.value
        // Posts only when the id changes. Because postValue applies later on the main thread, two
        // quick calls with the same new id can both see the old value and both post.
        if (lastAgendaSessionId == null || lastAgendaSessionId != agendaSessionId) {
            _agendaSessionIdLiveData.postValue(agendaSessionId)
        }
    }

    /**
     * The check-in request sends the event id and the scanned session hash, not a session id.
     */
    fun validateAgendaSessionSelfCheckIn(eventId: Int, agendaSessionId: Int, selfCheckInHash: String) {
        val checkInSingle = _agendaSessionSelfCheckInUseCase.buildSingle(
            (_agendaSessionSelfCheckInUseCase.repository as AgendaStorage).selfCheckInSession(
                SelfCheckInArgument(eventId = eventId, agendaSessionHash = selfCheckInHash)
            )
        )
        // The handler is passed this view model and both the network and loading LiveData, with
        // ONLY_LOADING as its mode, so it handles the response. The handler itself is the
        // subscription added below.
        val handler = ViewModelResponseHandler(
            this,
            networkLiveData,
            loadingScreenLiveData,
            NetworkObserverMode.ONLY_LOADING,
            0
        )
        checkInSingle.subscribe(handler)
        compositeDisposable.add(handler)
    }

    companion object {
        // o8.MyScheduleConsumer's ids: each hands the value to the callback it holds.
        @JvmStatic fun mapSessionData(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapLiveStreamData(value: Any?, callback: (Any?) -> Any?) = callback(value)
        /**
         * Unlike mapSessionData and mapLiveStreamData, which return the callback's result, this
         * and the remaining pass-throughs discard it and return Unit.
         */
        @JvmStatic fun onSessionLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSessionError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSpeakersLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onSpeakersError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onAttachmentsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onAttachmentsError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onFavouriteChanged(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onFavouriteError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onRatingLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onRatingError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onTicketLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onTicketError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onReminderSet(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onReminderError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onLiveStreamLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onLiveStreamError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onBookingUpdated(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onBookingError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        /** The session's speakers by category (speakersLiveData's switchMap, also run by CallbackDispatcher 0). */
        @JvmStatic
        fun mapAgendaSession(viewModel: SessionDescriptionViewModel, session: AgendaSessionDomainModel): LiveData<List<SpeakerListItem>> {
            // Reads the use case through the given viewModel because this function lives in the
            // companion object.
            val observable = viewModel._observeSpeakerCategoriesFromSessionUseCase.buildObservable(
                (viewModel._observeSpeakerCategoriesFromSessionUseCase.repository as SpeakersStorage)
                    .observeSpeakerCategoriesFromSession(session.id)
            )
            // Flattens every category into a header item followed by its speaker items
            val mapped = observable.map { speakerCategories: List<SpeakerCategoryDomainModel> ->
                val arrayList = arrayListOf<SpeakerListItem>()
                // Example: categories A with speakers s1 and s2, and B with none, give header A,
                // s1, s2, header B. A category with no speakers still gets its header.
                speakerCategories.forEach { speakerCategory ->
                    arrayList.add(SpeakerCategoryHeaderItem(speakerCategory.name))
                    arrayList.addAll(speakerCategory.speakers.map { speaker -> SpeakerItem(speaker) })
                }
                // A new ArrayList is built for every emission, so earlier lists are never changed
                // after they are posted.
                arrayList as List<SpeakerListItem>
            }

            // LATEST is the backpressure strategy used for the conversion. If lists arrive faster
            // than they are delivered, only the newest pending one is kept.
            return mapped.toLiveData(BackpressureStrategy.LATEST)
        }
    }
}
