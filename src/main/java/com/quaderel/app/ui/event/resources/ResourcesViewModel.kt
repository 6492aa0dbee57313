/*
 * Loads and observes a component's resource categories and exposes the results to the UI through
 * LiveData. loadResources first checks whether the component's data is already loaded, then starts
 * the same load use case either way. The two branches differ only in how they report the outcome.
 * observeResources streams the categories into their own LiveData, separately from the load. Every
 * subscription, including the nested ones, goes into one CompositeDisposable that is cleared in
 * onCleared.
 */
package com.quaderel.app.ui.event.resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import resourcerequest.ResourceLoadParams
import resources.LoadResourcesUseCase
import resources.ObserveResourcesUseCase
import app.ui.callbacks.ViewModelResponseHandler
import viewstate.ResourcesViewState
import viewstate.ResourcesViewStateError
import viewstate.ResourcesViewStateLoading

class ResourcesViewModel(
    private val _loadResourcesUseCase: LoadResourcesUseCase,
    private val _observeResourcesUseCase: ObserveResourcesUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    /**
     * The nested load subscriptions are added to this container from inside the outer callback, so
     * one clear releases both levels.
     */
    private val _compositeDisposable = CompositeDisposable()

    private val stateLiveData = MutableLiveData<ResourcesViewState>()
    fun getStateLiveData() = stateLiveData

    private val resourceCategoriesLiveData = MutableLiveData<List<ResourceCategoryDomainModel>>()
    fun getResourceCategoriesLiveData() = resourceCategoriesLiveData
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    fun loadResources(component: ComponentDomainModel) {
        // The outer subscription stays in the container until clear, even after it has delivered
        // its single result.
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(
                CheckIfComponentDataIsLoadedDomainBody(
                    component
                )
            ).onErrorReturnItem(false).subscribe(
                { isLoaded ->
                    if (isLoaded) {
                        // In the already-loaded branch, results go only to stateLiveData and
                        // networkLiveData, and loadingScreenLiveData is never touched. A failure
                        // sets the error state and reports the throwable with WITHOUT_OFFLINE
                        // mode.
                        _compositeDisposable.add(
                            _loadResourcesUseCase(
                                ResourceLoadParams(
                                    component.eventId,
                                    component.id
                                )
                            ).subscribe(
                                {
                                    // postValue may be called off the main thread. If several
                                    // posts happen before the main thread runs, only the last
                                    // value is delivered.
                                    stateLiveData.postValue(ResourcesViewStateLoading)
                                },
                                { throwable ->
                                    stateLiveData.postValue(ResourcesViewStateError)
                                    networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                                }
                            )
                        )
                    } else {
                        // In the not-loaded branch, including when the check itself failed,
                        // success and error handling go to ViewModelResponseHandler. It receives
                        // the loading-screen LiveData and ALL mode instead.
                        _compositeDisposable.add(
                            _loadResourcesUseCase(
                                ResourceLoadParams(
                                    component.eventId,
                                    component.id
                                )
                            ).subscribeWith(
                                ViewModelResponseHandler(
                                    this,
                                    networkLiveData,
                                    loadingScreenLiveData,
                                    NetworkObserverMode.ALL,
                                    9
                                )
                            )
                        )
                    }
                },
                {
                    // errors of the loaded-data check count as nothing loaded (onErrorReturnItem above)
                }
            )
        )
    }

    /**
     * Each call adds a new subscription, so calling this twice gives two streams posting into the
     * same LiveData.
     */
    fun observeResources(componentId: Int) {
        _compositeDisposable.add(
            _observeResourcesUseCase(
                componentId
            ).subscribe({
                resourceCategoriesLiveData.postValue(it)
            }, {
                // An error ends this stream, while resourceCategoriesLiveData keeps its last
                // posted list.
                stateLiveData.postValue(ResourcesViewStateError)
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription but leaves the container usable, so later add calls
        // still work.
        _compositeDisposable.clear()
    }
}
