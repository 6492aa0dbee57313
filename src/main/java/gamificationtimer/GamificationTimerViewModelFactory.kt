package gamificationtimer

import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel
import dagger.internal.Factory

/** The DI graph's provider of the game's countdown view model, which needs nothing. */
object GamificationTimerViewModelFactory : Factory<GamificationTimerViewModel> {
    override fun get() = GamificationTimerViewModel()
}
