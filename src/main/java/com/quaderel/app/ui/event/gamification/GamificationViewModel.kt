package com.quaderel.app.ui.event.gamification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gamificationstate.GamificationFriendAdded
import gamificationstate.GamificationFriendAlreadyAdded
import gamificationstate.GamificationInvalidCode
import gamificationstate.GamificationState
import observer.EventLiveData
import preferences.GamificationPreferencesRepository

/**
 * Backs the gamification game (GamificationFragment): the people met, each known by the code of
 * theirs the user scanned, kept on this device per component (AppComponent's UnaryFactory case 0).
 */
class GamificationViewModel(
    private val _gamificationPreferencesRepository: GamificationPreferencesRepository,
) : ViewModel() {

    /** How many people the user met in the component. */
    val friendsCountLiveData = MutableLiveData<Int>()
    val stateLiveData = EventLiveData<GamificationState>()

    private var _componentId = 0

    fun setGamificationParameters(componentId: Int) {
        _componentId = componentId
        friendsCountLiveData.postValue(_gamificationPreferencesRepository.getGamificationCodes(componentId).size)
    }

    /** A code the QR reader returned ("" when the reader was left without a scan). */
    fun onCodeScanned(code: String?) {
        val trimmed = code?.trim().orEmpty()
        when {
            trimmed.isEmpty() -> stateLiveData.postValue(GamificationInvalidCode)
            !_gamificationPreferencesRepository.addGamificationCode(_componentId, trimmed) ->
                stateLiveData.postValue(GamificationFriendAlreadyAdded)
            else -> {
                val count = _gamificationPreferencesRepository.getGamificationCodes(_componentId).size
                friendsCountLiveData.postValue(count)
                stateLiveData.postValue(GamificationFriendAdded(count))
            }
        }
    }
}
