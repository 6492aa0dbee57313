package com.quaderel.app.ui.event.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.domain.event.model.EventDomainModel
import events.ObserveMyEventsUseCase
import io.reactivex.BackpressureStrategy
import livedata.toLiveData

/**
 * The event info component: the stored event it belongs to (the user's events and the current
 * one are stored), again when it changes. Leaving the event and going back to the dashboard are
 * the main view model's.
 */
class EventInfoViewModel(
    private val _observeStoredEventsUseCase: ObserveMyEventsUseCase,
) : ViewModel() {

    private var _event: LiveData<EventDomainModel>? = null

    /** The stored event [eventId]; nothing while it is not stored. */
    fun event(eventId: Int): LiveData<EventDomainModel> =
        _event ?: _observeStoredEventsUseCase.execute(Unit)
            .concatMapIterable { events -> events.filter { it.id == eventId } }
            .distinctUntilChanged()
            .toLiveData(BackpressureStrategy.LATEST)
            .also { _event = it }
}
