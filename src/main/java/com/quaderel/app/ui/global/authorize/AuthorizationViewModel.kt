/*
 * Drives sign-in and sign-up by email, Facebook, LinkedIn and magic-link token, and sends magic
 * links, reporting results through its live data fields. Each login or register call builds an
 * RxJava Single from a domain use case and chains the shared post-login steps of
 * afterAuthorization onto it. It then subscribes an observer, which is also tracked in the
 * composite disposable. A shared AtomicBoolean lets only one authorization run at a time; the
 * shown code clears it again only in onAuthorizationSuccess or onAuthorizationError.
 * onAuthorizationError maps known server error codes to AuthorizationState values and sends
 * everything else to networkLiveData as an error event.
 */
package com.quaderel.app.ui.global.authorize

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.ViewModel

import analytics.AnalyticsExtensions

import authorization.AuthorizationState
import authorization.AuthorizationSucceeded
import authorization.EmailLoginObserver
import authorization.EmailNotConfirmed
import authorization.GdprNotAccepted
import authorization.MagicLinkTokenExpired
import authorization.RegisterObserver
import authorization.TokenLoginObserver

import consent.SubmitConsentsDomainBody

import com.google.android.gms.internal.measurement.h3_2
import com.google.firebase.messaging.FirebaseMessaging
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase
import com.quaderel.domain.authorization.register.RegisterUserUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException

import observer.EventLiveData

import events.LoadMyEventsUseCase

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicBoolean

import login.LoginEmailDomainBody
import login.LoginFacebookDomainBody
import login.LoginLinkedInDomainBody
import login.LoginMagicLinkDomainBody
import login.SendMagicLinkDomainBody
import login.SendMagicLinkUseCase

import notifications.SendFCMRegistrationTokenUseCase

import storage.StorageRepositoryImpl

import profile.LoadMyProfileUseCase

import register.RegisterDomainBody

import resource.Resource

import repository.AuthorizationRepository
import repository.StorageRepository

import app.ui.callbacks.ViewModelResponseHandler

import app.auth.prefs.AuthorizationLiveData

import livedata.StateLiveData

import magiclinkstate.MagicLinkState

/**
 * The context parameter is not stored; it is only passed on to build userAuthorizationLiveData.
 */
class AuthorizationViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _registerUserUseCase: RegisterUserUseCase,
    private val _loginUserWithEmailUseCase: LoginUserWithEmailUseCase,
    private val _loginUserWithFacebookUseCase: LoginUserWithFacebookUseCase,
    private val _loginUserWithLinkedInUseCase: LoginUserWithLinkedInUseCase,
    private val _loginUserWithMagicLinkUseCase: LoginUserWithMagicLinkUseCase,
    private val _assignUnassignedSessionsAttendancesUseCase: AssignUnassignedSessionsAttendancesUseCase,
    private val _sendFCMRegistrationToken: SendFCMRegistrationTokenUseCase,
    private val _loadMyEventsUseCase: LoadMyEventsUseCase,
    private val _loadMyProfileUseCase: LoadMyProfileUseCase,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _sendMagicLinkUseCase: SendMagicLinkUseCase
) : ViewModel() {

    /**
     * Every observer and handler subscribed by the entry points is added here, so onCleared can
     * cancel them all at once.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Guards against overlapping authorizations. getAndSet(true) returns the previous value, so a
     * second call made while it is true is dropped silently and posts no state at all.
     */
    @JvmField
    var _authorizationInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set through setSourceViewTag. It is read only when the email-confirmation error is logged to
     * analytics, and null skips that logging.
     */
    @JvmField
    var _sourceViewTag: ViewTag? = null

    /**
     * Receives AuthorizationSucceeded, GdprNotAccepted, EmailNotConfirmed and
     * MagicLinkTokenExpired, always through postValue, so these can come from any thread.
     */
    val stateLiveData = StateLiveData<AuthorizationState>()
    val magicLinkStateLiveData = StateLiveData<MagicLinkState>()
    /**
     * Errors that are not mapped to a state land here through handleError; it is also handed to
     * every observer together with loadingScreenLiveData.
     */
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val userAuthorizationLiveData = AuthorizationLiveData(context)

    fun loginWithEmail(email: String, password: String, isGdprAccepted: Boolean? = null) {
        // Only proceeds when the flag was false. The login result is discarded by flatMap, so the
        // observer sees success only after every afterAuthorization step has also succeeded, and a
        // failure in either part reaches it as one error.
        if (!_authorizationInProgress.getAndSet(true)) {
            val single = (_loginUserWithEmailUseCase.execute(LoginEmailDomainBody(email, password, isGdprAccepted)) as Single<Any>)
                .flatMap { afterAuthorization() }
            val observer = EmailLoginObserver(
                this,
                email, password,
                networkLiveData, loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING
            )
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    fun loginWithFacebook(facebookToken: String, isGdprAccepted: Boolean? = null) {
        if (!_authorizationInProgress.getAndSet(true)) {
            val single = (_loginUserWithFacebookUseCase.execute(LoginFacebookDomainBody(facebookToken, isGdprAccepted)) as Single<Any>)
                .flatMap { afterAuthorization() }
            // The same observer type serves the Facebook, LinkedIn and magic-link logins; only the
            // token and the trailing number differ between the three calls.
            val observer = TokenLoginObserver(
                this, facebookToken, networkLiveData, loadingScreenLiveData, 0
            )
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    fun loginWithLinkedIn(linkedInToken: String, isGdprAccepted: Boolean? = null) {
        if (!_authorizationInProgress.getAndSet(true)) {
            val single = (_loginUserWithLinkedInUseCase.execute(LoginLinkedInDomainBody(linkedInToken, isGdprAccepted)) as Single<Any>)
                .flatMap { afterAuthorization() }
            val observer = TokenLoginObserver(this, linkedInToken, networkLiveData, loadingScreenLiveData, 1)
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    fun loginWithMagicLink(magicLinkToken: String) {
        if (!_authorizationInProgress.getAndSet(true)) {
            // Unlike the other logins, this body carries no GDPR flag.
            val single = (_loginUserWithMagicLinkUseCase.execute(LoginMagicLinkDomainBody(magicLinkToken)) as Single<Any>)
                .flatMap { afterAuthorization() }
            val observer = TokenLoginObserver(this, magicLinkToken, networkLiveData, loadingScreenLiveData, 2)
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels every subscription made by the entry points; RxJava disposes anything added to
        // an already disposed composite right away.
        _compositeDisposable.dispose()
    }

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        eventId: Int?,
        domainBody: SubmitConsentsDomainBody
    ) {
        // -1 stands for "no event selected"
        var id: Int? = eventId
        // Example: eventId -1 becomes null, eventId 3 stays 3, and null stays null.
        if (id == -1) {
            id = null
        }

        if (!_authorizationInProgress.getAndSet(true)) {
            // The current event is looked up first, and its id wins over the argument. With
            // current event 7 and eventId 3, registration uses 7; with no current event data and
            // eventId -1, it uses null.
            val single = (_getCurrentEventUseCase.execute() as Single<Resource<EventDomainModel>>)
                .flatMap { optionalEvent ->
                    (_registerUserUseCase.execute(
                        RegisterDomainBody(
                            firstName, lastName, email, password,
                            optionalEvent.data?.id ?: id,
                            domainBody
                        )
                    ) as Single<Any>)
                }
                .flatMap { afterAuthorization() }
            // The observer receives the caller's original eventId, so -1 is passed through here
            // unchanged.
            val observer = RegisterObserver(
                this, firstName, lastName, email, password, eventId,
                networkLiveData, loadingScreenLiveData,
                NetworkObserverMode.ONLY_LOADING
            )
            single.subscribe(observer)
            _compositeDisposable.add(observer)
        }
    }

    fun sendMagicLink(email: String, eventId: Int?) {
        // Falls back to the stored current event id when none is given. This call is not guarded
        // by the flag, so it can run alongside a login, and repeated calls send again.
        val id: Int? = eventId ?: _storageRepository.currentEventId

        val single = _sendMagicLinkUseCase.prepare(
            _sendMagicLinkUseCase.repository.sendMagicLink(SendMagicLinkDomainBody(email, id))
        ) as Single<Any>
        // The result goes through ViewModelResponseHandler with the same network and loading live
        // data as the logins.
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 14)
        single.subscribe(handler)
        _compositeDisposable.add(handler)
    }

    fun setSourceViewTag(tag: ViewTag?) {
        _sourceViewTag = tag
    }

    fun onAuthorizationSuccess() {
        // Clearing the flag first means a new authorization attempt is accepted from this point
        // on.
        _authorizationInProgress.set(false)

        val userId = _storageRepository.currentUserId
        // Tags later analytics events with the stored user id.
        AnalyticsExtensions.firebaseAnalytics.setUserId(userId)

        stateLiveData.postValue(AuthorizationSucceeded)
    }

    @SuppressLint("CheckResult")
    fun onAuthorizationError(e: Throwable?, type: GdprSourceType?) {
        // The flag is reset and the stored authorization is cleared before any state is posted, so
        // the UI is only told of a failure after the user is already signed out.
        _authorizationInProgress.set(false)
        _authorizationRepository.clearAuthorization()

        when (e) {
            is RestApiException.NotAuthorizedException -> {
                // Each REST error is handled separately. Two known codes can post two states,
                // several unknown codes post several error events, and an empty list posts
                // nothing.
                e.restErrors.forEach {
                    when (it.code) {
                        "sign_in.no_gdpr" -> {
                            stateLiveData.postValue(GdprNotAccepted(type))
                        }
                        "user.email_need_to_be_confirmed" -> {
                            // The analytics event is logged only when a source view tag was set,
                            // and it always reports the email authorization type.
                            _sourceViewTag?.let { tag ->
                                val builder = h3_2("user_registered", 25)
                                builder.t(
                                    "source_view_tag",
                                    tag.value
                                )
                                builder.t(
                                    "authorization_type",
                                    "email"
                                )
                                AnalyticsExtensions.firebaseAnalytics
                                    .logEvent(builder.c as String, builder.d as Bundle)
                            }
                            // Only email login and registration sources carry an email; any other
                            // source type, or null, posts nothing for this code.
                            when (type) {
                                is GdprSourceType.EmailLogin -> {
                                    stateLiveData.postValue(
                                        EmailNotConfirmed(type.email)
                                    )
                                }
                                is GdprSourceType.Registration -> {
                                    stateLiveData.postValue(
                                        EmailNotConfirmed(type.email)
                                    )
                                }
                                else -> {}
                            }
                        }
                        else -> handleError(e)
                    }
                }

            }
            is RestApiException.NotAuthenticatedException -> {
                // Same per-error dispatch as above, for authentication failures, including the
                // expired magic-link token case.
                e.restErrors.forEach {
                    when (it.code) {
                        "sign_in.email_not_confirmed" -> {
                            when (type) {
                                is GdprSourceType.EmailLogin -> {
                                    stateLiveData.postValue(
                                        EmailNotConfirmed(type.email)
                                    )
                                }
                                is GdprSourceType.Registration -> {
                                    stateLiveData.postValue(
                                        EmailNotConfirmed(type.email)
                                    )
                                }
                                else -> {}
                            }
                        }
                        "sign_in.magic_link_token_expired" -> {
                            stateLiveData.postValue(MagicLinkTokenExpired)
                        }
                        else -> handleError(e)
                    }
                }
            }
            else -> handleError(e)
        }
    }

    private fun handleError(e: Throwable?) {
        // Every unmapped error from onAuthorizationError funnels through here.
        EventLiveData.postError(networkLiveData, e)
    }

    private fun afterAuthorization(): Single<Boolean> {
        // The steps run strictly in order: profile, push token, event ids, the
        // AuthorizationSubscriber over those ids, then attendance assignment. Each step starts
        // only after the previous one succeeds, and a failure skips all the later steps.
        return _loadMyProfileUseCase.prepare(_loadMyProfileUseCase.repository.getMyProfile())
            .flatMap { sendFCMRegistrationToken() }
            .flatMap { _loadMyEventsUseCase.prepare(_loadMyEventsUseCase.repository.getMyEventIds()) }
            .flatMap { eventIds -> Single.create(AuthorizationSubscriber(eventIds, 0)) as Single<Boolean> }
            .flatMap { _assignUnassignedSessionsAttendancesUseCase.execute() }
            .doOnSuccess {
                (_authorizationRepository as StorageRepositoryImpl).preferences.edit()
                    .putBoolean("_preferences_user_authorization", true).commit()
            }
            .doOnError { _authorizationRepository.clearAuthorization() }
    }

    private fun sendFCMRegistrationToken(): Single<Boolean> {
        // The token comes from a Single.create body bound to this ViewModel and is then posted to
        // the server; that post's Single supplies the Boolean result.
        return (Single.create(AuthorizationSubscriber(this, 1)) as Single<String>)
            .flatMap { registrationToken ->
                _sendFCMRegistrationToken.prepare(
                    _sendFCMRegistrationToken.repository.postRegistrationToken(registrationToken)
                )
            }
    }

    /**
     * The push registration token of this install (AuthorizationSubscriber kind 1, the
     * Single.create body of sendFCMRegistrationToken).
     */
    fun emitRegistrationToken(emitter: SingleEmitter<String>) {
        // Token retrieval is asynchronous, and the completion listener reports its outcome to the
        // emitter exactly once.
        val task = FirebaseMessaging.getInstance().token
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "getInstance().token")
        task.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            // The task's own exception is preferred over the generic Throwable. A null result also
            // becomes an error, so the emitter never emits null.
            task.exception?.let { emitter.onError(it) }
                ?: emitter.onError(Throwable("FCM registration has not been retrieved."))
        } else {
            (task.result as String?)?.let { emitter.onSuccess(it) }
                ?: emitter.onError(Throwable("FCM registration has not been retrieved."))
        }
        }
    }
}
