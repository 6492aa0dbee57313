/*
 * Keeps the per-day unavailability of the current event and shows it to the UI as availability
 * items for the selected day and as a list of days. observeAvailability fills the shared days
 * list, while loadAvailability only starts loading and reports errors. Each new days list is
 * switch-mapped into availabilityLiveData: the selected day is resolved, with a default chosen the
 * first time, and its unavailability is converted to availability. selectDay and sendAvailability
 * convert edited availability back to unavailability and write it into the shared list, which
 * triggers that conversion again. sendAvailability then sends the unavailability of every day.
 */
package com.quaderel.app.ui.event.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import scheduleitem.AvailabilityItem
import unavailability.DayAvailability
import unavailability.UnavailabilityDomainBody
import scheduleitem.UnavailabilityItem

import day.DayHeaderItem
import day.DayItem
import day.DayViewItem

import app.time.AgendaDateFormatter

import schedulebody.AvailabilityBody
import schedulebody.UnavailabilityBody

import calendar.SelectedDay

import repository.StorageRepository

import app.domain.event.EventIdDomainBody

import usecase.ObserveDaysWithUnavailabilityUseCase
import usecase.SendUnavailabilityUseCase

import availabilitystate.AvailabilitySentState

import livedata.toLiveData

import livedata.StateLiveData
import observer.EventLiveData
import com.quaderel.app.base.networkobserver.NetworkUIModel

class AvailabilityViewModel(
    private val loadUnavailabilityUseCase: LoadUnavailabilityUseCase,
    private val observeDaysWithUnavailabilityUseCase: ObserveDaysWithUnavailabilityUseCase,
    private val sendUnavailabilityUseCase: SendUnavailabilityUseCase,
    private val transformAvailabilityToUnavailabilityUseCase: TransformAvailabilityToUnavailabilityUseCase,
    private val transformUnavailabilityToAvailabilityUseCase: TransformUnavailabilityToAvailabilityUseCase,
    private val storageRepository: StorageRepository
) : ViewModel() {

    /**
     * Holds every subscription started here, so that onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val stateLiveData = StateLiveData<AvailabilitySentState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    private val daysWithUnavailabilityLiveData = MutableLiveData<List<DayAvailability>>()
    /**
     * Edits held for the current day; they are set back to null once the edits have been converted
     * and stored in the days list.
     */
    private var savedCurrentAvailability: List<AvailabilityItem>? = null

    /**
     * Because this is a switchMap, each new days list replaces the source, and the result for the
     * earlier list is dropped.
     */
    val availabilityLiveData: LiveData<List<AvailabilityItem>> =
        Transformations.switchMap(daysWithUnavailabilityLiveData, this::createAvailabilityLiveData)

    private val currentlySelectedDayLiveData = MutableLiveData<SelectedDay>()
    /**
     * Rebuilt only when the selected day changes, not when the days list changes. The first
     * selection is made in resolveSelectedAvailability, after the days list already has a value.
     */
    private var daysLiveData: LiveData<List<DayItem>> = Transformations.map(currentlySelectedDayLiveData) {
        buildDayItems(it)
    }

    val currentDay get() = currentlySelectedDayLiveData.value
    val eventTimeZone get() = storageRepository.eventTimezone

    private fun buildDayItems(currentDay: SelectedDay?): List<DayItem> {
        // Days are sorted by date, and only the selected day becomes a header. For example, dates
        // 3, 1, 2 with 2 selected give View(1), Header(2), View(3).
        return daysWithUnavailabilityLiveData.value!!.sortedBy { it.day.date }
            .map { dayItem ->
                val day = dayItem.day
                if (day.date == currentDay?.date) {
                    DayHeaderItem(day)
                } else {
                    DayViewItem(day)
                }
            }
    }

    /**
     * The Single emits the selected day together with its unavailability. flatMap then converts
     * that unavailability into availability items in the event time zone.
     */
    private fun createAvailabilityLiveData(daysWithUnavailability: List<DayAvailability>?): LiveData<List<AvailabilityItem>> {
        return Single.create<DayAvailability> { emitter ->
            resolveSelectedAvailability(daysWithUnavailability!!, emitter)
        }.flatMap { (day, unavailability) ->
            transformUnavailabilityToAvailabilityUseCase.execute(
                UnavailabilityBody(
                    unavailability,
                    day,
                    storageRepository.eventTimezone!!
                )
            )
        }.toLiveData()
    }

    private fun resolveSelectedAvailability(
        daysWithUnavailability: List<DayAvailability>,
        emitter: SingleEmitter<DayAvailability>
    ) {
        // A default day is chosen only while nothing is selected and the list is not empty, so a
        // day the user has picked stays selected when the list is refreshed.
        if (currentlySelectedDayLiveData.value == null && daysWithUnavailability.isNotEmpty()) {
            val eventTimeZone = storageRepository.eventTimezone!!
            currentlySelectedDayLiveData.value =
                AgendaDateFormatter.createSelectedDay(
                    eventTimeZone,
                    false,
                    daysWithUnavailability.map { it.day })
        }

        // The selected day is matched by id, not by date.
        val dayWithAvailability =
            daysWithUnavailability.find { it.day.id == currentlySelectedDayLiveData.value!!.id }
        emitter.onSuccess(dayWithAvailability!!)
    }

    fun selectDay(day: SelectedDay, availabilityFromPreviousDay: List<AvailabilityItem>) {
        // The outgoing day is read before the selection is replaced, so the edited availability is
        // stored against the day being left and not the new one.
        val previousSelectedDay = currentlySelectedDayLiveData.value!!
        currentlySelectedDayLiveData.value = day
        val dayTimeZone = storageRepository.eventTimezone!!

        // Stores the availability edited on the previously selected day as its unavailability
        compositeDisposable += transformAvailabilityToUnavailabilityUseCase.execute(
            AvailabilityBody(
                availabilityFromPreviousDay,
                previousSelectedDay,
                dayTimeZone
            )
        ).subscribe({
            // Runs only when the conversion succeeds; the empty error handler means a failed
            // conversion leaves the old unavailability in place.
            savedCurrentAvailability = null
            updateUnavailability(previousSelectedDay, it)
        }, {})
    }

    fun sendAvailability(currentDayAvailability: List<AvailabilityItem>) {
        currentlySelectedDayLiveData.value?.let { day ->
            val dayTimeZone = storageRepository.eventTimezone!!

            compositeDisposable += transformAvailabilityToUnavailabilityUseCase.execute(
                AvailabilityBody(
                    currentDayAvailability,
                    day,
                    dayTimeZone
                )
            ).flatMap {
                // The current day's edits are written into the shared list before all days are
                // collected, so the request includes them.
                updateUnavailability(day, it)
                savedCurrentAvailability = null
                sendUnavailabilityUseCase.execute(
                    UnavailabilityDomainBody(
                        storageRepository.currentEventId!!,
                        getUnavailabilityFromAllDays()
                    )
                )
            }.subscribe({ stateLiveData.postValue(AvailabilitySentState) }, { networkLiveData.postError(it) })
        }
    }

    private fun getUnavailabilityFromAllDays(): List<UnavailabilityItem> {
        // Joins the lists in the stored day order. For example, days with 2 and 3 items give 5
        // items.
        return daysWithUnavailabilityLiveData.value!!
            .fold(mutableListOf<UnavailabilityItem>()) { acc, (_, unavailability) ->
                acc.apply {
                    addAll(unavailability)
                }
            }
    }

    private fun updateUnavailability(
        day: SelectedDay,
        unavailability: List<UnavailabilityItem>
    ) {
        // Swaps in a copied list instead of changing the old one; this new value triggers the
        // switchMap. If the list is null, it stays null.
        daysWithUnavailabilityLiveData.value = daysWithUnavailabilityLiveData.value?.let {

            val dayWithUnavailabilityIndex = it.indexOfFirst { dayWithUnavailability ->
                dayWithUnavailability.day.id == day.id
            }

            it.toMutableList().apply {
                this[dayWithUnavailabilityIndex] =
                    this[dayWithUnavailabilityIndex].copy(unavailability = unavailability)
            }
        }
    }

    fun setSavedCurrentAvailability(savedCurrentAvailability: List<AvailabilityItem>?) {
        this.savedCurrentAvailability = savedCurrentAvailability
    }

    fun getSavedCurrentAvailability() = savedCurrentAvailability

    fun setDaysLiveData(daysLiveData: LiveData<List<DayItem>>) {
        this.daysLiveData = daysLiveData
    }

    fun getDaysLiveData() = daysLiveData

    fun getStateLiveData() = stateLiveData

    /**
     * The success handler is empty because the data reaches the UI through observeAvailability.
     */
    fun loadAvailability() {
        storageRepository.currentEventId?.let {
            compositeDisposable += loadUnavailabilityUseCase.execute(
                EventIdDomainBody(
                    it.toInt()
                )
            ).subscribe({

            }, {
                networkLiveData.postError(it)
            })
        }
    }

    fun observeAvailability() {
        storageRepository.currentEventId?.let {
            compositeDisposable += observeDaysWithUnavailabilityUseCase.execute(
                EventIdDomainBody(
                    it.toInt()
                )
            ).subscribe({
                // Empty emissions are skipped, so the last non-empty list stays in place.
                if (it.isNotEmpty()) {
                    daysWithUnavailabilityLiveData.postValue(it)
                }
            }, {
            })
        }
    }

    public override fun onCleared() {
        // Subscriptions are disposed before the base class is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
