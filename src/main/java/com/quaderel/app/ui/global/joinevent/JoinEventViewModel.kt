/*
 * Drives joining an event from the UI. joinEvent first checks that any required access code is
 * stored, then decides whether the user may join; otherwise it asks the UI through
 * joinEventLiveData to authorize or enter a code. When joining is allowed, one Rx chain attends
 * the event if the user is authorized, loads the event with its components, stores it as the
 * current event, loads the default component and the banners, and prefetches the banner images.
 * validateAccessCode checks a code and saves it on success, which is the value accessCodeExists
 * reads on a later joinEvent. Every subscription goes into compositeDisposable, which onCleared
 * clears.
 */
package com.quaderel.app.ui.global.joinevent

import androidx.lifecycle.ViewModel
import banners.GetBannersFromEventDomainBody
import banners.LoadBannersDomainBody
import bannermodel.BannerDomainModel
import bannerusecase.GetBannersFromEventUseCase
import bannerusecase.LoadBannersUseCase
import app.event.factories.ViewModelResultCallback
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.AttendEventUseCase
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.squareup.picasso.Picasso
import componentmapper.ComponentMapper
import componentusecase.LoadDefaultComponentUseCase
import app.domain.event.AttendEventDomainBody
import app.domain.event.EventWithComponentsDomainModel
import app.domain.event.InsertEventWithComponentsDomainBody
import app.domain.event.LoadEventDomainBody
import app.domain.event.ValidateAccessCodeDomainBody
import observer.EventLiveData
import eventusecase.LoadEventWithComponentsUseCase
import eventusecase.ValidateAccessCodeUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import repository.AuthorizationRepository
import repository.StorageRepository
import app.domain.requests.AcceptedConsentDomainBody
import componentusecase.LoadDefaultComponentDomainBody
import livedata.StateLiveData
import work.WorkRepository

class JoinEventViewModel(
    private val _setAsCurrentEventUseCase: SetAsCurrentEventUseCase,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase,
    private val _attendEventUseCase: AttendEventUseCase,
    private val _validateAccessCodeUseCase: ValidateAccessCodeUseCase,
    private val _authorizationRepository: AuthorizationRepository,
    private val _loadDefaultComponentUseCase: LoadDefaultComponentUseCase,
    private val _loadBannersUseCase: LoadBannersUseCase,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _storageRepository: StorageRepository,
    val _workRepository: WorkRepository
) : ViewModel() {

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    /**
     * Carries the prompts the UI must act on: AuthorizeRequired, ShowAccessCodePopup and
     * JoinEventWithoutWhitelist.
     */
    val joinEventLiveData = StateLiveData<JoinEventUIState>()
    val compositeDisposable = CompositeDisposable()

    /**
     * Gives true when the event needs no access code. Otherwise it is true only when storage holds
     * a non-empty code for the event id, so a missing or empty stored code both give false.
     */
    private fun accessCodeExists(eventDomainModel: EventDomainModel) =
        if (eventDomainModel.accessCodeOn) {
            _storageRepository
                .getAccessCode(eventDomainModel.id)
                ?.isNotEmpty() == true
        } else {
            true
        }

    private fun saveAccessCode(eventId: Int, accessCode: String) =
        _storageRepository.saveAccessCode(eventId, accessCode)

    fun joinEvent(
        event: EventDomainModel,
        canJoinWithoutAuthorization: Boolean,
        acceptedConsents: List<AcceptedConsentDomainBody>
    ) {
        val eventId = event.id
        // Read once per call. The same value gates canJoin and seeds the Rx chain, so attendance
        // is requested only for a user who was authorized when joinEvent was called.
        val isAuthorized = _authorizationRepository.isAuthorized()

        if (accessCodeExists(event)) {
            // For example, an unauthorized user with accessModeType "open" may join only when
            // canJoinWithoutAuthorization is true. With "none" they always may, and any other mode
            // requires authorization.
            val canJoin = isAuthorized ||
                    event.accessModeType == "none" ||
                    (canJoinWithoutAuthorization && event.accessModeType == "open")

            if (canJoin) {
                // Each step starts only after the previous one succeeds. An error at any step ends
                // the chain and goes to the observer instead of the later steps.
                val single = Single.just(isAuthorized)
                    .flatMap<Any> { isAuthorized ->
                        if (isAuthorized) {
                            // Only authorized users are registered as attendees, with their
                            // accepted consents. Unauthorized users go straight to loading the
                            // event.
                            _attendEventUseCase.execute(
                                AttendEventDomainBody(eventId, acceptedConsents)
                            )
                        } else {
                            // The next step ignores this value and only needs the chain to
                            // continue.
                            Single.just(true)
                        }
                    }
                    .flatMap { hasJoined ->
                        _loadEventWithComponentsUseCase.execute(
                            LoadEventDomainBody(eventId, false)
                        )
                    }
                    .flatMap { eventWithComponents ->
                        _setAsCurrentEventUseCase
                            .execute(
                                InsertEventWithComponentsDomainBody(
                                    eventWithComponents.event,
                                    eventWithComponents.components
                                )
                            ).map<EventWithComponentsDomainModel> { eventWithComponents }
                    }.flatMap { eventWithComponents ->
                        val components = eventWithComponents.components
                        // Falls back to the last component when none is marked default. An event
                        // without components has none to load and no banners.
                        val defaultComponent = components.find { it.isDefault }
                            ?: components.lastOrNull() ?: return@flatMap Single.just(listOf<BannerDomainModel>())
                        // The default component is loaded before any banners are looked at. Its
                        // result is discarded by the following flatMap.
                        _loadDefaultComponentUseCase.componentUseCase
                            .execute(
                                LoadDefaultComponentDomainBody(
                                    ComponentMapper.map(defaultComponent)
                                )
                            )
                            .flatMap {
                                // Only the first component whose type is "BannerComponent" is
                                // used.
                                val bannerComponent = eventWithComponents.components
                                    .find { it.type == "BannerComponent" }

                                if (bannerComponent != null) {
                                    // Banners are loaded for that component and then read back by
                                    // event id. The list passed on comes from the read, not from
                                    // the load.
                                    _loadBannersUseCase
                                        .execute(
                                            LoadBannersDomainBody(
                                                bannerComponent.eventId,
                                                bannerComponent.id
                                            )
                                        )
                                        .flatMap {
                                            _getBannersFromEventUseCase.execute(
                                                GetBannersFromEventDomainBody(eventWithComponents.event.id)
                                            )
                                        }
                                } else {
                                    // With an empty list, nothing is prefetched below.
                                    Single.just(listOf<BannerDomainModel>())
                                }
                            }
                    }.map { banners ->
                        // Warm up the image cache for the event's banners
                        for (banner in banners) {
                            Picasso.get().load(banner.image?.fileUrl).fetch()
                        }
                        // The banner list is replaced by true, so the subscriber sees only success
                        // or failure, not the banners.
                        true
                    }

                val observer = ViewModelResultCallback(
                    event,
                    this,
                    networkLiveData,
                    loadingScreenLiveData,
                    NetworkObserverMode.ONLY_LOADING,
                    9
                )
                single.subscribe(observer)
                // The callback is both the subscriber and a Disposable, so clearing
                // compositeDisposable cancels an in-flight join.
                compositeDisposable.add(observer)
            } else {
                // Reached when a code is stored, or none is needed, but neither authorization nor
                // the access mode allows joining.
                joinEventLiveData.postValue(AuthorizeRequired)
            }
        } else {
            // joinUnavailable is false on the first prompt and true after an invalid code.
            joinEventLiveData.postValue(ShowAccessCodePopup(joinUnavailable = false))
        }
    }

    override fun onCleared() {
        // Disposes pending join and validation subscriptions so they no longer post to the live
        // data of a cleared view model.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun validateAccessCode(eventId: Int, accessCode: String) {
        compositeDisposable.add(
            _validateAccessCodeUseCase.execute(
                ValidateAccessCodeDomainBody(eventId, accessCode)
            ).subscribe({
                // The code is saved before the success state is posted, so a joinEvent triggered
                // by that state already finds it in storage.
                saveAccessCode(eventId, accessCode)
                joinEventLiveData.postValue(JoinEventWithoutWhitelist)
            }, { throwable ->
                if (throwable is RestApiException.AccessCodeInvalid) {
                    // Only AccessCodeInvalid reopens the popup with the error flag. Every other
                    // failure is reported through networkLiveData.
                    joinEventLiveData.postValue(ShowAccessCodePopup(joinUnavailable = true))
                } else {
                    networkLiveData.postError(throwable)
                }
            })
        )
    }
}
