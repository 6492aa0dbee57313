package gamificationtimer;

import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;

import dagger.internal.Factory;

/**
 * Every call to get() builds a new GamificationTimerViewModel (it takes no dependencies).
 */
public final class GamificationTimerViewModelFactory implements Factory {

    public static final GamificationTimerViewModelFactory INSTANCE = new GamificationTimerViewModelFactory();

    @Override
    public Object get() {
        return new GamificationTimerViewModel();
    }
}
