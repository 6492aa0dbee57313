package com.quaderel.app.ui.event.targispecjal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.event.naszsklep.NaszSklepUIModel
import com.quaderel.app.ui.event.naszsklep.RefreshFailedEvent
import com.quaderel.app.ui.event.naszsklep.RefreshSucceededEvent
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase
import com.quaderel.domain.user.UserDomainModel
import connection.ConnectionLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import leaderboard.GetTargiSpecjalLeaderBoardUseCase
import leaderboard.LeaderBoardEntryDomainModel
import observer.EventLiveData
import repository.StorageRepository
import user.GetMyProfileUseCase

/**
 * Backs the trade-fair leaderboard (TargiSpecjalFragment): the groups by place, the signed-in
 * user's own group and the user. The arguments come in the order AppComponent's FeatureFactory
 * case 6 passes them; the local-component use case and the second storage (shared with the shop)
 * are held, no member needs them.
 */
class TargiSpecjalViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _getTargiSpecjalLeaderBoardUseCase: GetTargiSpecjalLeaderBoardUseCase,
    private val _getLocalComponentUseCase: GetLocalComponentUseCase,
    private val _leaderBoardPreferences: StorageRepository,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
) : ViewModel() {

    val leaderBoardLiveData = MutableLiveData<List<LeaderBoardEntryDomainModel>>()
    /** The signed-in user's group (nothing while the user is in none). */
    val myGroupLiveData = MutableLiveData<LeaderBoardEntryDomainModel?>()
    val userLiveData = MutableLiveData<UserDomainModel>()
    val refreshLiveData = EventLiveData<NaszSklepUIModel>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private lateinit var _component: ComponentDomainModel
    private val _compositeDisposable = CompositeDisposable()
    private val _profileDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    fun setTargiSpecjalParameters(component: ComponentDomainModel) {
        _component = component
        _profileDisposable.set(_getMyProfileUseCase.execute().subscribe({ userLiveData.postValue(it) }, { }))
    }

    /** Loads the groups; a refresh (notifyState) tells its outcome, a first load shows the loading screen. */
    fun loadLeaderBoard(notifyState: Boolean) {
        if (!notifyState) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getTargiSpecjalLeaderBoardUseCase.execute(_component.eventId, _component.id).subscribe(
                { list ->
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) refreshLiveData.postValue(RefreshSucceededEvent)
                    leaderBoardLiveData.postValue(list)
                    myGroupLiveData.postValue(list.firstOrNull { it.isMine })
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
}
