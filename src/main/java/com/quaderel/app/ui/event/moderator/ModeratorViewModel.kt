package com.quaderel.app.ui.event.moderator

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.event.EventIdDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import io.reactivex.disposables.CompositeDisposable
import moderator.GetModeratorUseCase
import observer.EventLiveData
import result.EventResult
import storage.ModeratorDataSource

/**
 * Backs the moderator panel (ModeratorFragment): the exhibitors and speakers the signed-in user
 * moderates in the event, loaded from the server and shown from Room. The arguments come in the
 * order app/briletia/ViewModelFactory case 2 passes them.
 */
class ModeratorViewModel(
    context: Context,
    private val _getModeratorUseCase: GetModeratorUseCase,
    private val _moderatorRepository: ModeratorDataSource,
) : ViewModel() {

    val accessesLiveData = MutableLiveData<EventResult>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    private val _compositeDisposable = CompositeDisposable()

    /** Shows what is stored at once, then loads the event's accesses from the server. */
    fun loadModeratorAccesses(eventId: Int) {
        val body = EventIdDomainBody(eventId)
        _compositeDisposable.add(_getModeratorUseCase.observe(body).subscribe({ accessesLiveData.postValue(it) }, { }))
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getModeratorUseCase.load(body).subscribe(
                { loadingScreenLiveData.postValue(false) },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** A step that hands the value on to the function (ViewModelConsumer's other cases). */
        @JvmStatic
        fun mapResult(value: Any?, function: Function1<Any?, Any?>) = function(value)
    }
}
