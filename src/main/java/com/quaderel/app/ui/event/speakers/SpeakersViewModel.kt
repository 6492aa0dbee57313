/*
 * Feeds the speakers screen from a single entry point, loadSpeakers, which may be called again for
 * the same or another component. It keeps one subscription to the stored speakers per component id
 * and maps each emitted list to SpeakerItem rows. On every call it also checks whether the
 * component's data is already stored, then loads the speakers from the server. That check decides
 * whether the loading screen shows and which network error mode is used. In parallel it picks the
 * event's top banner. Every subscription goes into one CompositeDisposable, which onCleared
 * clears.
 */
package com.quaderel.app.ui.event.speakers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import bannermodel.BannerDomainModel
import bannerusecase.GetBannersFromEventUseCase
import banners.GetBannersFromEventDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.EventLiveData
import placements.BannerTopPlacement
import resource.Resource
import speakeritems.SpeakerItem
import speakeritems.SpeakerListItem
import speakers.LoadSpeakersUseCase
import speakers.ObserveSpeakersUseCase

/**
 * The speakers of a speakers component: the stored ones, in their order, again on every change,
 * loaded from the server (with the loading screen when none are stored yet), and the event's top
 * banner.
 */
class SpeakersViewModel(
    private val _context: Context,
    private val _loadSpeakersUseCase: LoadSpeakersUseCase,
    private val _observeSpeakersUseCase: ObserveSpeakersUseCase,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {

    /**
     * Holds every subscription made here, including the nested server loads added from inside the
     * check's callback; clearing it in onCleared disposes them all.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Id of the component whose stored speakers are being observed; null until the first call.
     */
    private var observedComponentId: Int? = null
    /**
     * Kept so the store subscription can be taken out of the composite when the component changes.
     */
    private var speakersDisposable: Disposable? = null

    @JvmField val speakersLiveData = MutableLiveData<List<SpeakerListItem>>()
    @JvmField val bannerLiveData = MutableLiveData<Resource<BannerDomainModel>>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()

    /** Shows the component's speakers and loads them from the server again. */
    fun loadSpeakers(component: ComponentDomainModel) {
        // Calling loadSpeakers twice for component 5 keeps one store subscription. Without this
        // check each call would add another subscriber writing speakersLiveData on every change.
        if (observedComponentId != component.id) {
            observedComponentId = component.id
            // CompositeDisposable.remove also disposes the subscription, so rows of the previous
            // component stop arriving.
            speakersDisposable?.let { compositeDisposable.remove(it) }
            speakersDisposable = _observeSpeakersUseCase.execute(component.id)
                .subscribe({ speakers -> speakersLiveData.value = speakers.map { SpeakerItem(it) } }, { networkLiveData.postError(it) })
                .also { compositeDisposable.add(it) }
        }
        // Runs on every call, also for the already observed component, so each call fetches from
        // the server again.
        compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(component)).subscribe({ isLoaded ->
                if (!isLoaded) loadingScreenLiveData.value = true
                // The server load is started only inside the check's callback, because isLoaded
                // decides both the loading screen and the error mode below.
                compositeDisposable.add(
                    _loadSpeakersUseCase.execute(component.eventId, component.id).subscribe({
                        if (!isLoaded) loadingScreenLiveData.value = false
                    }, {
                        if (!isLoaded) loadingScreenLiveData.value = false
                        // With speakers already stored the stored rows stay visible, so offline
                        // errors are reported with WITHOUT_OFFLINE; with nothing stored, ALL is
                        // used.
                        networkLiveData.postError(it, if (isLoaded) NetworkObserverMode.WITHOUT_OFFLINE else NetworkObserverMode.ALL)
                    })
                )
            }, { networkLiveData.postError(it) })
        )
        // Banners are sorted by order, and the first with the top placement wins. With orders 3
        // (top), 1 (other) and 2 (top), the order-2 banner is picked. A failure posts
        // Resource(null), so the observer always receives a value.
        compositeDisposable.add(
            _getBannersFromEventUseCase.execute(GetBannersFromEventDomainBody(component.eventId)).subscribe({ banners ->
                @Suppress("UNCHECKED_CAST")
                bannerLiveData.value = Resource((banners as List<BannerDomainModel>).sortedBy { it.order }
                    .firstOrNull { it.placement == BannerTopPlacement })
            }, { bannerLiveData.value = Resource(null) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
