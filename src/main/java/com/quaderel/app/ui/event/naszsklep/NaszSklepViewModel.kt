package com.quaderel.app.ui.event.naszsklep

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel
import connection.ConnectionLiveData
import io.reactivex.disposables.CompositeDisposable
import leaderboard.GetNaszSklepLeaderBoardUseCase
import observer.EventLiveData
import repository.StorageRepository

/**
 * Backs the shop leaderboard (NaszSklepFragment): the signed-in user's sales in the component and
 * the user's result (how many sold, for how much). The arguments come in the order AppComponent's
 * DetailFactory case 4 passes them; the local-component use case and the second storage (shared
 * with the trade fair) are held, no member needs them.
 */
class NaszSklepViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _getNaszSklepLeaderBoardUseCase: GetNaszSklepLeaderBoardUseCase,
    private val _getLocalComponentUseCase: GetLocalComponentUseCase,
    private val _leaderBoardPreferences: StorageRepository,
) : ViewModel() {

    val leaderBoardLiveData = MutableLiveData<List<NaszSklepLeaderBoardEntryDomainModel>>()
    val currentUserResultLiveData = MutableLiveData<NaszSklepLeaderBoardEntryDomainModel>()
    val stateLiveData = EventLiveData<NaszSklepUIModel>()
    val refreshLiveData = EventLiveData<NaszSklepUIModel>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private lateinit var _component: ComponentDomainModel
    private val _compositeDisposable = CompositeDisposable()

    fun setNaszSklepParameters(args: NaszSklepArgs) {
        _component = args.info
    }

    /**
     * Loads the rows; a refresh (notifyState) tells its outcome, a first load shows the loading
     * screen. The user's result counts the rows and sums their amounts, under the first row's
     * seller; it is told only when a user is signed in and has rows.
     */
    fun loadLeaderBoard(notifyState: Boolean) {
        if (!notifyState) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getNaszSklepLeaderBoardUseCase.execute(_component.eventId, _component.id).subscribe(
                { list ->
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) refreshLiveData.postValue(RefreshSucceededEvent)
                    leaderBoardLiveData.postValue(list)
                    if (_storageRepository.getCurrentUserId() != null && list.isNotEmpty()) {
                        val first = list.first()
                        currentUserResultLiveData.postValue(
                            NaszSklepLeaderBoardEntryDomainModel(list.size, first.userId, first.companyName, list.sumOf { it.amount })
                        )
                    }
                },
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) refreshLiveData.postValue(RefreshFailedEvent)
                    networkLiveData.postError(it, if (notifyState) NetworkObserverMode.WITHOUT_OFFLINE else NetworkObserverMode.ALL)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** A step that hands the value on to the function (ViewModelConsumer 22). */
        @JvmStatic
        fun handleResult(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        /** A step that hands the value on to the function (ViewModelConsumer 23). */
        @JvmStatic
        fun handleValue(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }
    }
}
