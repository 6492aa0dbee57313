/*
 * Turns the outcome of network calls into UI state for many different screens. The NetworkObserver
 * base is given a success and an error EventLiveData, and this subclass overrides doOnSuccess and
 * doOnError. Using the integer code fixed at construction, each override casts the result and the
 * held view model to the types that screen expects and posts a state to one of the model's
 * LiveData fields. Boolean, quiz and list results go through three helpers that switch on the same
 * code again, so a code must mean the same screen in doOnSuccess, doOnError and the helper it
 * reaches. doOnError handles only some codes and drops failures for the rest.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModel
import bookingstate.BookingSuccess
import changeemailstate.EmailChanged
import changepasswordstate.PasswordChanged
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModel
import com.quaderel.app.ui.event.booking.BookingViewModel
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListViewModel
import com.quaderel.app.ui.event.privario.PrivaRioViewModel
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.event.taxi.TaxiViewModel
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel
import com.quaderel.app.ui.global.consents.UserConsentsViewModel
import com.quaderel.app.ui.global.dashboard.DashboardViewModel
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel
import com.quaderel.app.ui.global.notifications.NotificationsViewModel
import com.quaderel.app.ui.global.settings.SettingsViewModel
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel
import com.quaderel.app.ui.global.user.UserActionsViewModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel
import com.quaderel.domain.user.model.EventUserDomainModel
import com.quaderel.instytutwolnosci.R
import consentsstate.ConsentsSaved
import observer.EventLiveData
import dashboard.EventListLoaded
import dashboard.LoadingFinished
import emailconfirmationstate.ConfirmationEmailSent
import emailupdate.EmailUpdated
import emailupdate.UpdateEmailResult
import forgotpasswordstate.ResetLinkSent
import formresponsestate.FormResponseSent
import leadscanstate.LeadScanFormsUpdated
import magiclinkstate.MagicLinkSent
import notificationpage.NotificationsPage
import app.notifications.MoreNotificationsLoaded
import resource.Resource
import privario.PrivaRioError
import privario.PrivaRioSuccess
import qrcodescan.QrCodeScanResponse
import qrcodestate.QrCodeError
import qrcodestate.QrCodeLoaded
import quizquestionstate.QuizQuestionSubmitSuccess
import app.quiz.state.QuizSubmitError
import app.quiz.state.QuizSubmitSuccess
import viewstate.ResourcesViewStateError
import viewstate.ResourcesViewStateSuccess
import settingsstate.SettingsSaved
import com.quaderel.data.rest.model.taxi.TaxiOrderResponse
import taxisummarystate.TaxiOrderPlaced
import useractionsstate.NotAnAttendee
import useractionsstate.UserActionError
import useractionsstate.UserNotFound

class ViewModelResponseHandler : NetworkObserver {
    /**
     * Held as the base ViewModel type and cast to a concrete class in each branch. A view model
     * that does not match the code throws ClassCastException at that cast.
     */
    val viewModel: ViewModel

    // Selects which view model's handling this instance performs
    val dispatchMethod: Int

    /**
     * The two LiveData objects go only to the NetworkObserver base, and no mode argument is
     * passed. This class keeps nothing of them.
     */
    constructor(
        viewModel: ViewModel,
        successLiveData: EventLiveData<*>,
        errorLiveData: EventLiveData<*>,
        dispatchMethod: Int
    ) :
            super(successLiveData, errorLiveData) {
        this.dispatchMethod = dispatchMethod
        this.viewModel = viewModel
    }

    /**
     * Same as the other constructor, but also forwards a NetworkObserverMode to the base class.
     */
    constructor(
        viewModel: ViewModel,
        successLiveData: EventLiveData<*>,
        errorLiveData: EventLiveData<*>,
        parameter: NetworkObserverMode,
        dispatchMethod: Int
    ) :
            super(successLiveData, errorLiveData, parameter) {
        this.dispatchMethod = dispatchMethod
        this.viewModel = viewModel
    }

    /**
     * Codes 0–5, 9, 13–17, 20, 22 and 24 expect a Boolean and go to handleFlagResponse. Codes 7
     * and 8 go to handleQuizResult, and codes 10 and 11 go to handleListResponse. Codes 6, 12, 18,
     * 19, 21, 23 and 25 are handled inline. Any other value, such as 26 or a negative code, treats
     * viewModel as MainViewModel and hands it the result as an event.
     */
    override fun doOnSuccess(t: Any) {
        when (dispatchMethod) {
            0 -> handleFlagResponse(t as Boolean)
            1 -> handleFlagResponse(t as Boolean)
            2 -> handleFlagResponse(t as Boolean)
            3 -> handleFlagResponse(t as Boolean)
            4 -> handleFlagResponse(t as Boolean)
            5 -> handleFlagResponse(t as Boolean)
            6 -> {
                // The scan response is wrapped unchanged in QrCodeLoaded, so observers get the
                // full response.
                val response = t as QrCodeScanResponse
                (viewModel as QrCodeViewModel).stateLiveData.postValue(QrCodeLoaded(response))
            }
            7 -> handleQuizResult(t as QuizResultDomainModel)
            8 -> handleQuizResult(t as QuizResultDomainModel)
            9 -> handleFlagResponse(t as Boolean)
            10 -> handleListResponse(t as List<*>)
            11 -> handleListResponse(t as List<*>)
            12 -> {
                // The cast only checks the type. The order response is not read further, and
                // TaxiOrderPlaced is posted without any of its data.
                t as TaxiOrderResponse
                (viewModel as TaxiOrderSummaryViewModel).stateLiveData.postValue(TaxiOrderPlaced)
            }
            13 -> handleFlagResponse(t as Boolean)
            14 -> handleFlagResponse(t as Boolean)
            15 -> handleFlagResponse(t as Boolean)
            16 -> handleFlagResponse(t as Boolean)
            17 -> handleFlagResponse(t as Boolean)
            18 -> {
                val response = t as EventListLoaded
                val model = viewModel as DashboardViewModel
                // The loaded event list reaches the dashboard before LoadingFinished is posted.
                // For code 18, doOnError posts the same LoadingFinished, so loading ends on either
                // outcome.
                model.onInitializationSuccess(response)
                model.statusLiveData.postValue(LoadingFinished.INSTANCE)
            }
            // The Resource is handed to the view model as is, with no state built here.
            19 -> (viewModel as AddInboxThreadViewModel).onCheckIfThreadExistsSuccess(t as Resource<*>)
            20 -> handleFlagResponse(t as Boolean)
            21 -> {
                val response = t as NotificationsPage
                val stateLiveData = (viewModel as NotificationsViewModel).stateLiveData
                // For example, a page with isLastPage false whose last notification was created at
                // time T posts MoreNotificationsLoaded(T, true). An empty final page gives
                // lastOrNull null and posts (null, false).
                val hasMore = !response.isLastPage
                val lastNotification: NotificationDomainModel? = response.notifications.lastOrNull()
                stateLiveData.postValue(MoreNotificationsLoaded(lastNotification?.createdAt, hasMore))
            }
            22 -> handleFlagResponse(t as Boolean)
            23 -> {
                val response = t as UpdateEmailResult
                // Only the EmailUpdated result is acted on. Any other UpdateEmailResult leaves
                // changeEmailLiveData untouched.
                if (response == EmailUpdated) {
                    (viewModel as ChangeEmailViewModel).changeEmailLiveData.postValue(EmailChanged)
                }
            }
            // handleFlagResponse has no branch of its own for code 24, so it reaches that method's
            // else case, which posts PasswordChanged to a ChangePasswordViewModel.
            24 -> handleFlagResponse(t as Boolean)
            // The user model is posted directly, without wrapping it in a state object.
            25 -> (viewModel as UserActionsViewModel).eventUserLiveData.postValue(t as EventUserDomainModel)
            else -> {
                (viewModel as MainViewModel).prepareEvent(t as EventDomainModel)
            }
        }
    }

    /**
     * Only codes 0, 5–9, 13, 18 and 25 produce anything on failure. For every other code the empty
     * else branch drops the error, so those screens get no error state from this observer.
     */
    override fun doOnError(t: Throwable) {
        when (dispatchMethod) {
            0 -> {
                if (t is RestApiException.RequestException) {
                    // Only the first REST error's code is examined. A RequestException with an
                    // empty error list, or with a code not matched below, posts nothing, since
                    // this inner when has no else.
                    when (t.restErrors.firstOrNull()?.code) {
                        "session_checkin.user_has_no_ticket" -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            // Each message is a string resource resolved through the view model's
                            // _context and wrapped in ErrorMessage on the same stateLiveData.
                            val string = model._context.getString(R.string.agenda_session_self_check_in_error_no_ticket)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                        "session_checkin.user_has_already_checked_in" -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            val string = model._context.getString(R.string.agenda_session_self_check_in_error_already_checked_in)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                        "session_checkin.invalid_checkin_time" -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            val string = model._context.getString(R.string.agenda_session_self_check_in_error_invalid_time)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                    }
                } else if (t is RestApiException.NotFoundException) {
                    // Every code ends in an ErrorMessage here, including null from an empty error
                    // list. Any code other than agenda_session_not_found shows the same text as
                    // tickets_not_found.
                    when (t.restErrors.firstOrNull()?.code) {
                        "session_checkin.agenda_session_not_found" -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            val string = model._context.getString(R.string.qr_code_wrong)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                        "session_checkin.tickets_not_found" -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            val string = model._context.getString(R.string.agenda_session_self_check_in_error_session_without_tickets)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                        else -> {
                            val model = viewModel as SessionDescriptionViewModel
                            val stateLiveData = model.stateLiveData
                            val string = model._context.getString(R.string.agenda_session_self_check_in_error_session_without_tickets)
                            stateLiveData.postValue(ErrorMessage(string))
                        }
                    }
                } else {
                    // Errors that are neither request nor not-found exceptions are passed with the
                    // view model's networkLiveData to EventLiveData.postError instead of becoming
                    // a screen message.
                    EventLiveData.postError((viewModel as SessionDescriptionViewModel).networkLiveData, t)
                }
            }
            5 -> (viewModel as PrivaRioViewModel).stateLiveData.postValue(PrivaRioError(t))
            6 -> (viewModel as QrCodeViewModel).stateLiveData.postValue(QrCodeError(t))
            7 -> {
                val model = viewModel as QuizViewModel
                model.stateLiveData.postValue(QuizSubmitError(t))
                // The in-progress flag is cleared after the error state is posted, in the same
                // order handleQuizResult uses on success, so the flag is reset on both outcomes.
                model._submitQuizInProgress.set(false)
            }
            // For a quiz question, a failure only clears the in-progress flag and posts no error
            // state.
            8 -> (viewModel as QuizQuestionViewModel)._submitQuizInProgress.set(false)
            9 -> (viewModel as ResourcesViewModel).getStateLiveData().postValue(ResourcesViewStateError)
            // Failure hides the loading indicator but leaves isLoaded unchanged, unlike the code
            // 13 success path.
            13 -> (viewModel as UserMelroVioViewModel).loadingIndicatorLiveData.postValue(false)
            18 -> (viewModel as DashboardViewModel).statusLiveData.postValue(LoadingFinished.INSTANCE)
            25 -> {
                if (t is RestApiException.RequestException) {
                    val model = viewModel as UserActionsViewModel
                    // Each REST error in the list posts its own state in list order, so a response
                    // with two errors posts two states, and an empty list posts none.
                    for (error in t.restErrors) {
                        when (error.code) {
                            "get_event_user.unknown_user_id", "component.similar.user_not_found" ->
                                model.stateLiveData.postValue(UserNotFound)
                            "get_event_user.not_an_attendee" ->
                                model.stateLiveData.postValue(NotAnAttendee)
                            else -> {
                                val stateLiveData = model.stateLiveData
                                val string = model._context.getString(R.string.error_server_unavailable)
                                stateLiveData.postValue(UserActionError(string))
                            }
                        }
                    }
                } else if (t is RestApiException.NoInternetException) {
                    // A missing connection gets the offline text instead of the generic server
                    // message.
                    val model = viewModel as UserActionsViewModel
                    val stateLiveData = model.stateLiveData
                    val string = model._context.getString(R.string.connection_offline_text)
                    stateLiveData.postValue(UserActionError(string))
                } else {
                    // Any other throwable gets the same server-unavailable text as an unrecognised
                    // REST error code.
                    val model = viewModel as UserActionsViewModel
                    val stateLiveData = model.stateLiveData
                    val string = model._context.getString(R.string.error_server_unavailable)
                    stateLiveData.postValue(UserActionError(string))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Code 7 targets QuizViewModel and any other code targets QuizQuestionViewModel. Both post a
     * success state wrapping the result and then clear _submitQuizInProgress.
     */
    fun handleQuizResult(response: QuizResultDomainModel) {
        when (dispatchMethod) {
            7 -> {
                val model = viewModel as QuizViewModel
                model.stateLiveData.postValue(QuizSubmitSuccess(response))
                model._submitQuizInProgress.set(false)
            }
            else -> {
                val model = viewModel as QuizQuestionViewModel
                model.stateLiveData.postValue(QuizQuestionSubmitSuccess(response))
                model._submitQuizInProgress.set(false)
            }
        }
    }

    /**
     * Code 10 posts the list unchanged to TaxiViewModel. Code 11, the other code doOnSuccess sends
     * here, builds a destination list for TaxiOrderViewModel.
     */
    fun handleListResponse(response: List<*>) {
        when (dispatchMethod) {
            10 -> (viewModel as TaxiViewModel).ordersLiveData.postValue(response)
            else -> {
                // A leading null entry stands for "no destination selected"
                val destinations = response.map<Any?, TaxiDestinationDomainModel?> { it as TaxiDestinationDomainModel }.toMutableList()
                // Inserting at index 0 shifts every real entry up by one. For example,
                // destinations [A, B] become [null, A, B], so position i in the posted list is
                // response index i − 1.
                destinations.add(0, null)
                (viewModel as TaxiOrderViewModel).taxiDestinationsLiveData.postValue(destinations)
            }
        }
    }

    /**
     * Codes 3 and 14–17 post their state only when result is true, and a false result posts
     * nothing. Codes 1 and 20 forward the Boolean itself. Every other code posts a fixed success
     * state whatever the result. Any code not listed, 24 included, goes to
     * ChangePasswordViewModel.
     */
    fun handleFlagResponse(result: Boolean) {
        when (dispatchMethod) {
            0 -> (viewModel as SessionDescriptionViewModel).stateLiveData.postValue(SelfCheckInSuccess)
            1 -> (viewModel as BrileTiaViewModel).ratingResultLiveData.postValue(result)
            2 -> (viewModel as BookingViewModel).stateLiveData.postValue(BookingSuccess)
            3 -> if (result) {
                (viewModel as FormResponseViewModel).stateLiveData.postValue(FormResponseSent)
            }
            4 -> (viewModel as LeadScanFormsListViewModel).stateLiveData.postValue(LeadScanFormsUpdated)
            5 -> (viewModel as PrivaRioViewModel).stateLiveData.postValue(PrivaRioSuccess)
            9 -> (viewModel as ResourcesViewModel).getStateLiveData().postValue(ResourcesViewStateSuccess)
            13 -> {
                val model = viewModel as UserMelroVioViewModel
                // isLoaded is set before the loading indicator is hidden.
                model.isLoaded = true
                model.loadingIndicatorLiveData.postValue(false)
            }
            14 -> if (result) {
                (viewModel as AuthorizationViewModel).magicLinkStateLiveData.postValue(MagicLinkSent)
            }
            15 -> if (result) {
                (viewModel as EmailConfirmationViewModel).statusLiveData.postValue(ConfirmationEmailSent)
            }
            16 -> if (result) {
                (viewModel as ForgotPasswordViewModel).statusLiveData.postValue(ResetLinkSent)
            }
            17 -> if (result) {
                (viewModel as UserConsentsViewModel).stateLiveData.postValue(ConsentsSaved)
            }
            20 -> (viewModel as WhiteListViewModel).successLiveData.postValue(result)
            22 -> (viewModel as SettingsViewModel).settingsLiveData.postValue(SettingsSaved)
            else -> (viewModel as ChangePasswordViewModel).stateLiveData.postValue(PasswordChanged)
        }
    }
}
