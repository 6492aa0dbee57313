package com.quaderel.app.ui.event.gamification.timer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Backs the game's countdown (GamificationTimerFragment): the time left until the game ends, told
 * once a second and 0 when it is over (AppComponent's GamificationTimerViewModelFactory).
 */
class GamificationTimerViewModel : ViewModel() {

    /** Milliseconds left, never below 0. */
    val remainingLiveData = MutableLiveData<Long>()

    private var _timer: Disposable? = null

    /** Counts down to endMillis (epoch milliseconds), from now on. */
    fun startTimer(endMillis: Long) {
        _timer?.dispose()
        remainingLiveData.value = remainingUntil(endMillis)
        _timer = Observable.interval(1, TimeUnit.SECONDS)
            .map { remainingUntil(endMillis) }
            .takeUntil { it == 0L }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { remainingLiveData.value = it }
    }

    private fun remainingUntil(endMillis: Long) = maxOf(endMillis - System.currentTimeMillis(), 0L)

    override fun onCleared() {
        super.onCleared()
        _timer?.dispose()
    }
}
