package com.quaderel.app.ui.event.treasurehunt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.treasurehunt.ui.TreasureHuntFragmentArgs
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import connection.ConnectionLiveData
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import repository.StorageRepository
import treasurehunt.GetTreasureHuntLeaderBoardUseCase
import treasurehunt.GetTreasureHuntTreasuresUseCase
import treasurehunt.TreasureHuntRefreshFailed
import treasurehunt.TreasureHuntRefreshState
import treasurehunt.TreasureHuntRefreshSucceeded
import treasurehunt.TreasureHuntShowOnboarding

/**
 * Backs the treasure hunt (TreasureHuntFragment and its prizes dialog): the leaderboard with the
 * signed-in user's row, the treasures and which the user found, and the onboarding shown once. The
 * arguments come in the order AppComponent's DetailFactory case 8 passes them (the second storage
 * keeps whether the onboarding was shown).
 */
class TreasureHuntViewModel(
    context: Context,
    @JvmField val _storageRepository: StorageRepository,
    private val _onboardingRepository: StorageRepository,
    private val _getTreasureHuntLeaderBoardUseCase: GetTreasureHuntLeaderBoardUseCase,
    private val _getTreasureHuntTreasuresUseCase: GetTreasureHuntTreasuresUseCase,
) : ViewModel() {

    val leaderBoardLiveData = MutableLiveData<List<TreasureHuntLeaderBoardEntryDomainModel>>()
    /** The signed-in user's row of the leaderboard (nothing while the user found no treasure). */
    val currentUserResultLiveData = MutableLiveData<TreasureHuntLeaderBoardEntryDomainModel>()
    /** The treasures, told once per load (the prizes dialog opens with them). */
    val treasuresLiveData = EventLiveData<List<TreasureHuntTreasureDomainModel>>()
    val refreshLiveData = EventLiveData<TreasureHuntRefreshState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    private lateinit var _component: ComponentDomainModel
    private val _compositeDisposable = CompositeDisposable()

    /** The hunt's component; the first time it is opened its onboarding shows. */
    fun setTreasureHuntParameters(args: TreasureHuntFragmentArgs) {
        _component = args.component
        if (!_onboardingRepository.wasOnboardingShown(_component.id)) {
            _onboardingRepository.saveOnboardingShown(_component.id)
            refreshLiveData.postValue(TreasureHuntShowOnboarding)
        }
    }

    /** Loads the leaderboard; a refresh (notifyState) tells its outcome, a first load shows the loading screen. */
    fun loadLeaderBoard(notifyState: Boolean) {
        if (!notifyState) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getTreasureHuntLeaderBoardUseCase.execute(_component.eventId, _component.id).subscribe(
                { list ->
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) refreshLiveData.postValue(TreasureHuntRefreshSucceeded)
                    leaderBoardLiveData.postValue(list)
                    val currentUserId = _storageRepository.getCurrentUserId()
                    list.lastOrNull { currentUserId != null && it.user.id == currentUserId }
                        ?.let { currentUserResultLiveData.postValue(it) }
                },
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) refreshLiveData.postValue(TreasureHuntRefreshFailed)
                    networkLiveData.postError(it, if (notifyState) NetworkObserverMode.WITHOUT_OFFLINE else NetworkObserverMode.ALL)
                }
            )
        )
    }

    /** Loads the treasures (the prizes dialog). */
    fun loadTreasures() {
        _compositeDisposable.add(
            _getTreasureHuntTreasuresUseCase.execute(_component.eventId, _component.id).subscribe(
                { treasuresLiveData.postValue(it) },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
