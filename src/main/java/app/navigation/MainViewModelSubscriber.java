/*
 * Supplies the subscribe step of an RxJava Single that reads from the given MainViewModel. Kind 0
 * has the static helper emit the current event, and any other kind emits the current user.
 * Signalling success or failure through the emitter is left to those helpers.
 */
package app.navigation;

import com.quaderel.app.ui.main.MainViewModel;

public final class MainViewModelSubscriber implements io.reactivex.SingleOnSubscribe {
    public final int kind;

    public final MainViewModel viewModel;

    public MainViewModelSubscriber(MainViewModel mainViewModel, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        int type = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        switch (type) {
            case 0:
                MainViewModel.emitCurrentEvent(mainViewModel, emitter);
                return;
            default:
                MainViewModel.emitCurrentUser(mainViewModel, emitter);
                return;
        }
    }
}
