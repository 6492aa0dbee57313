/*
 * Keeps the booking form's choices as a cascade over one list of free slots. The list is fetched
 * once per component and replaced on each successful reload. update() derives the discipline,
 * building, room and time lists from those slots and the current choices, and drops any choice the
 * slots no longer hold. Choosing or clearing at one step clears every later step in a chain, and
 * the chain always ends in update(). Loading and errors go through a NetworkObserver into
 * networkLiveData and loadingScreenLiveData, and the chosen slot is exposed read-only.
 */
package com.quaderel.app.ui.event.booking.reservation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import booking.BookingFilter
import booking.BookingPlace
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.booking.model.BookingSlotDomainModel
import com.quaderel.domain.booking.usecase.GetAvailableSlotsUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import queries.ReservationQuery
import repository.StorageRepository
import resource.Resource
import schedulers.SchedulersFacade
import validation.MessageValidator

/**
 * The booking form of a booking component: its free slots (loaded from the server), narrowed by
 * discipline (the slot's filter), then building, then room, then the time; the chosen slot is what
 * BookingViewModel books. Constructed as AppComponent's bookingReservationViewModelFactory
 * (JoinFactory kind 1) passes its arguments; the validators, EventFactory(bookingRepository, 5)
 * and the two user use cases have no evident use in the form and are held as the graph passes them.
 */
class BookingReservationViewModel(
    private val _context: Context,
    private val _schedulersFacade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
    private val _phoneValidator: Any,
    private val _requiredFieldValidator: Any,
    private val _messageValidator: MessageValidator,
    private val _getAvailableSlotsUseCase: GetAvailableSlotsUseCase,
    private val _eventFactory5: Any,
    private val _userFactory18: Any,
    private val _userFactory23: Any
) : ViewModel() {

    /**
     * Holds the slot-load observers so that onCleared disposes them, including one still in
     * flight.
     */
    private val _compositeDisposable = CompositeDisposable()
    /**
     * Null until setup; it is the component whose slots were last requested.
     */
    private var _component: ComponentDomainModel? = null
    /**
     * The free slots of the last successful load, empty before it; every offered list is derived
     * from it.
     */
    private var _slots = emptyList<BookingSlotDomainModel>()

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** What can be chosen at each step, given the choices before it. */
    val filtersLiveData = MutableLiveData<List<BookingFilter>>()
    val buildingsLiveData = MutableLiveData<List<String>>()
    val roomsLiveData = MutableLiveData<List<BookingPlace>>()
    val timeSlotsLiveData = MutableLiveData<List<BookingSlotDomainModel>>()

    /**
     * Each choice starts as a Resource with null data, which means nothing chosen; readers compare
     * and read through .data.
     */
    val currentlySelectedFilterLiveData = MutableLiveData<Resource<BookingFilter>>(Resource(null))
    val currentlySelectedBuildingLiveData = MutableLiveData<Resource<String>>(Resource(null))
    val currentlySelectedRoomLiveData = MutableLiveData<Resource<BookingPlace>>(Resource(null))
    /**
     * Only this class sets the slot; others read it through currentlySelectedSlot.
     */
    private val _currentlySelectedSlotLiveData = MutableLiveData<Resource<BookingSlotDomainModel>>(Resource(null))

    fun setup(component: ComponentDomainModel) {
        // Calling setup again with the same component id does nothing, so the slots are loaded
        // once per component for this view model's life.
        if (_component?.id == component.id) return
        _component = component
        loadAvailableSlots()
    }

    /** Loads the component's free slots again; the choices that no longer fit are dropped. */
    fun loadAvailableSlots() {
        // No request is made without a component or a current event id.
        val component = _component ?: return
        val eventId = _storageRepository.currentEventId ?: return
        // On success the response replaces _slots, and update() recomputes every step against the
        // choices already made.
        val observer = object : NetworkObserver(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL) {
            @Suppress("UNCHECKED_CAST")
            override fun doOnSuccess(response: Any) {
                _slots = response as List<BookingSlotDomainModel>
                update()
            }
        }
        _getAvailableSlotsUseCase.execute(ReservationQuery(eventId, component.id)).subscribe(observer)
        _compositeDisposable.add(observer)
    }

    val currentlySelectedSlot: LiveData<Resource<BookingSlotDomainModel>>
        get() = _currentlySelectedSlotLiveData

    fun selectFilterOnPosition(position: Int) {
        // A position outside the offered list yields a Resource with null data, the same as no
        // choice.
        currentlySelectedFilterLiveData.value = Resource(filtersLiveData.value?.getOrNull(position))
        // Changing the discipline clears building, room and time through the deselect chain, which
        // ends in one update().
        deselectBuilding()
    }

    fun selectBuildingOnPosition(position: Int) {
        currentlySelectedBuildingLiveData.value = Resource(buildingsLiveData.value?.getOrNull(position))
        deselectRoom()
    }

    fun selectRoomOnPosition(position: Int) {
        currentlySelectedRoomLiveData.value = Resource(roomsLiveData.value?.getOrNull(position))
        deselectTimeSlot()
    }

    fun selectTimeSlotOnPosition(position: Int) {
        // No update() here, because the time is the last step and nothing is derived from it.
        _currentlySelectedSlotLiveData.value = Resource(timeSlotsLiveData.value?.getOrNull(position))
    }

    fun deselectFilter() {
        currentlySelectedFilterLiveData.value = Resource(null)
        deselectBuilding()
    }

    fun deselectBuilding() {
        currentlySelectedBuildingLiveData.value = Resource(null)
        deselectRoom()
    }

    fun deselectRoom() {
        currentlySelectedRoomLiveData.value = Resource(null)
        deselectTimeSlot()
    }

    fun deselectTimeSlot() {
        _currentlySelectedSlotLiveData.value = Resource(null)
        update()
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    /** Each step offers what the free slots hold under the choices before it; a choice not offered any more is dropped. */
    private fun update() {
        // Example: slots A(F, B1, R1), B(F, B2, R2) and C(G, B1, R1). With F chosen, the buildings
        // are [B1, B2]; with B1 also chosen, the rooms are [R1] and the times [A]. If a reload
        // leaves only C, F is not among the filters and is dropped, but B1 is still offered and
        // stays chosen.
        val filters = _slots.map { it.filter }.distinct()
        val filter = currentlySelectedFilterLiveData.value?.data?.takeIf { it in filters }
        val ofFilter = _slots.filter { filter == null || it.filter == filter }
        val buildings = ofFilter.map { it.place.buildingName }.distinct()
        val building = currentlySelectedBuildingLiveData.value?.data?.takeIf { it in buildings }
        val ofBuilding = ofFilter.filter { building == null || it.place.buildingName == building }
        val rooms = ofBuilding.map { it.place }.distinct()
        val room = currentlySelectedRoomLiveData.value?.data?.takeIf { it in rooms }
        // Times are taken from ofBuilding, so with no room chosen every slot of the chosen
        // building, or of all buildings, is offered.
        val times = ofBuilding.filter { room == null || it.place == room }
        val slot = _currentlySelectedSlotLiveData.value?.data?.takeIf { it in times }
        // The offered lists are set on every call even when unchanged, so their observers rebuild
        // the dropdowns each time.
        filtersLiveData.value = filters
        buildingsLiveData.value = buildings
        roomsLiveData.value = rooms
        timeSlotsLiveData.value = times
        // A choice is rewritten only when its data changed, that is, when it was dropped, so the
        // selection LiveData do not emit again for nothing.
        if (currentlySelectedFilterLiveData.value?.data != filter) currentlySelectedFilterLiveData.value = Resource(filter)
        if (currentlySelectedBuildingLiveData.value?.data != building) currentlySelectedBuildingLiveData.value = Resource(building)
        if (currentlySelectedRoomLiveData.value?.data != room) currentlySelectedRoomLiveData.value = Resource(room)
        if (_currentlySelectedSlotLiveData.value?.data != slot) _currentlySelectedSlotLiveData.value = Resource(slot)
    }

    companion object {
        // i9.ViewModelDispatcher kinds 4, 5 and 6: each hands the value on to its callback.
        @JvmStatic fun mapAvailableSlots(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun mapRoomFilters(value: Any?, callback: (Any?) -> Any?) = callback(value)
        @JvmStatic fun onReservationResult(value: Any?, callback: (Any?) -> Any?) { callback(value) }
    }
}
