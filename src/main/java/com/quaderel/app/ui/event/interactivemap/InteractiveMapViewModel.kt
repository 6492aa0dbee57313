package com.quaderel.app.ui.event.interactivemap

import android.util.DisplayMetrics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import app.map.shape.BitmapShape
import app.map.shape.MapShape
import app.maps.InteractiveMapsSecondViewModel
import app.maps.InteractiveMapsThirdViewModel
import app.navigation.args.InteractiveMapToExhibitorDetailsAction
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.interactivemap.usecase.GetInteractiveMapsUseCase
import com.quaderel.app.ui.event.interactivemap.usecase.GetMapPointsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapExhibitorDomainModel
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDetailsDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import componentdata.LoadComponentDataUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import observer.EventLiveData
import schedulers.SchedulersFacade

/**
 * The interactive map screen: the component's maps as stored (refreshed from the server, the loading
 * screen only for a first load), the chosen map's locations as figures to draw, a tap on the map
 * hit-tested against them, the tapped location highlighted with its exhibitors, and an exhibitor
 * opened in its own component.
 */
class InteractiveMapViewModel(
    private val _schedulersFacade: SchedulersFacade,
    private val _observeInteractiveMapsUseCase: InteractiveMapsThirdViewModel,
    private val _loadInteractiveMapsUseCase: InteractiveMapsSecondViewModel,
    private val _getInteractiveMapsUseCase: GetInteractiveMapsUseCase,
    private val _getMapPointsUseCase: GetMapPointsUseCase,
    private val _loadComponentDataUseCase: LoadComponentDataUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private var _figuresDisposable: Disposable? = null
    private var _displayMetrics: DisplayMetrics? = null
    private var _deepLink: String? = null
    @Volatile
    private var _map: InteractiveMapDomainModel? = null
    @Volatile
    private var _figures: List<MapShape> = emptyList()
    @Volatile
    private var _selectedIndex: Int? = null
    /** The location asked for with the shown map, until its figures select it. */
    @Volatile
    private var _locationId: Int? = null

    val mapsLiveData = MutableLiveData<List<InteractiveMapDomainModel>>()
    val selectedMapLiveData = MutableLiveData<InteractiveMapDomainModel>()
    /** The chosen map's figures, drawn over its picture; posted again when the highlight changes. */
    val figuresLiveData = MutableLiveData<List<MapShape>>()
    val selectedLocationLiveData = MutableLiveData<InteractiveMapLocationDetailsDomainModel?>()
    val navigationLiveData = EventLiveData<NavDirections>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    fun loadInteractiveMaps(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                // The maps join only the exhibitors stored before them: the event's exhibitors are loaded first.
                val load = _checkIfComponentDataIsLoadedUseCase.applySchedulers(_checkIfComponentDataIsLoadedUseCase.exhibitorsRepository
                    .loadEventExhibitors(component.eventId)).flatMap { _loadInteractiveMapsUseCase.execute(component.eventId, component.id) }
                if (isLoaded) {
                    _compositeDisposable.add(load.subscribe({}, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }))
                } else {
                    _compositeDisposable.add(load.subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {}))
                }
            }, {})
        )
    }

    /** The stored maps; the first shown is the one [deepLink] names (with its location), else the first. */
    fun observeInteractiveMaps(componentId: Int, deepLink: String?, displayMetrics: DisplayMetrics?) {
        _deepLink = deepLink
        _displayMetrics = displayMetrics
        _compositeDisposable.add(
            _observeInteractiveMapsUseCase.execute(componentId).subscribe({ maps ->
                mapsLiveData.postValue(maps)
                val current = _map?.let { shown -> maps.firstOrNull { it.id == shown.id } }
                if (current != null) {
                    showMap(current, _locationId ?: _selectedIndex?.let { current.locations.getOrNull(it)?.location?.id })
                } else {
                    _getInteractiveMapsUseCase.execute(maps, _deepLink)?.let { showMap(it.map, it.locationId) }
                }
            }, { networkLiveData.postError(it) })
        )
    }

    fun selectMap(map: InteractiveMapDomainModel) {
        if (_map?.id != map.id) showMap(map, null)
    }

    /** The stored map holding the location, shown with the location selected. */
    fun showLocation(locationId: Int) {
        mapsLiveData.value?.firstOrNull { map -> map.locations.any { it.location.id == locationId } }?.let { showMap(it, locationId) }
    }

    /** A tap at ([x], [y]) in the figures' coordinates: the topmost location there is selected (none: cleared). */
    fun onMapTap(x: Float, y: Float) {
        val hit = _figures.lastOrNull { it !is BitmapShape && it.contains(x, y) }
        selectLocation(hit?.layerIndex)
    }

    fun onExhibitorClick(exhibitor: InteractiveMapExhibitorDomainModel) {
        _compositeDisposable.add(
            _loadComponentDataUseCase.execute(exhibitor.componentId).subscribe({ component ->
                navigationLiveData.postValue(InteractiveMapToExhibitorDetailsAction(exhibitor.id, component))
            }, { networkLiveData.postError(it) })
        )
    }

    private fun showMap(map: InteractiveMapDomainModel, locationId: Int?) {
        _map = map
        _locationId = locationId
        selectedMapLiveData.postValue(map)
        _figuresDisposable?.dispose()
        _figuresDisposable = _getMapPointsUseCase.execute(map, _displayMetrics).subscribe({ figures ->
            if (_map === map) {
                _figures = figures
                _locationId = null
                selectLocation(map.locations.indexOfFirst { it.location.id == locationId }.takeIf { it >= 0 })
            }
        }, { networkLiveData.postError(it) })
        _compositeDisposable.add(_figuresDisposable!!)
    }

    private fun selectLocation(index: Int?) {
        val map = _map ?: return
        _selectedIndex = index
        _figures.forEach { it.highlighted = index != null && it.layerIndex == index }
        figuresLiveData.postValue(_figures)
        selectedLocationLiveData.postValue(index?.let { map.locations.getOrNull(it) })
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
