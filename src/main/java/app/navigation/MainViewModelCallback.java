/*
 * Maps numbered kinds to static MainViewModel helpers, so one class can act as either an RxJava
 * mapping function or a consumer. The kind fixed at construction picks the helper, and each helper
 * gets the emitted value together with the stored Kotlin callback. apply and accept use separate
 * sets of kinds: 11, 15, 24 and 28 have their own branches only in apply, and the other listed
 * kinds only in accept. Each instance must therefore be handed to the Rx operator that matches its
 * kind.
 */
package app.navigation;

import com.quaderel.app.ui.main.MainViewModel;

public final class MainViewModelCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public MainViewModelCallback(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Returns whatever the chosen mapping helper produces, so that value becomes the next item in
     * the Rx chain. Any kind other than 11, 15, 24 or 28 maps through the event helper.
     */
    @Override
    public final Object apply(Object obj) {
        int type = this.kind;
        kotlin.jvm.functions.Function1 target = this.callback;
        switch (type) {
            case 11:
                return MainViewModel.mapProfileResult(obj, target);
            case 15:
                return MainViewModel.mapLanguageResult(obj, target);
            case 24:
                return MainViewModel.mapInboxResult(obj, target);
            case 28:
                return MainViewModel.mapSessionResult(obj, target);
            default:
                return MainViewModel.mapEventResult(obj, target);
        }
    }

    /**
     * Passes the value to the chosen result or error handler and returns nothing. The kinds pair
     * up as a result kind followed by the next kind for its error, for example 0 and 1 or 25 and
     * 26; 10 pairs with 12 because 11 is skipped.
     */
    @Override
    public final void accept(Object obj) {
        int type = this.kind;
        kotlin.jvm.functions.Function1 target = this.callback;
        switch (type) {
            case 0:
                MainViewModel.onEventLoaded(obj, target);
                return;
            case 1:
                MainViewModel.onEventLoadError(obj, target);
                return;
            case 2:
                MainViewModel.onUserLoaded(obj, target);
                return;
            case 3:
                MainViewModel.onUserLoadError(obj, target);
                return;
            case 4:
                MainViewModel.onComponentsLoaded(obj, target);
                return;
            case 5:
                MainViewModel.onComponentsLoadError(obj, target);
                return;
            case 6:
                MainViewModel.onNotificationsLoaded(obj, target);
                return;
            case 7:
                MainViewModel.onNotificationsLoadError(obj, target);
                return;
            case 8:
                MainViewModel.onUnreadChatsLoaded(obj, target);
                return;
            case 9:
                MainViewModel.onUnreadChatsLoadError(obj, target);
                return;
            case 10:
                MainViewModel.onProfileUpdated(obj, target);
                return;
            case 12:
                MainViewModel.onProfileUpdateError(obj, target);
                return;
            case 13:
                MainViewModel.onPushTokenRegistered(obj, target);
                return;
            case 14:
                MainViewModel.onPushTokenRegisterError(obj, target);
                return;
            case 16:
                MainViewModel.onLanguageSynced(obj, target);
                return;
            case 17:
                MainViewModel.onLanguageSyncError(obj, target);
                return;
            case 18:
                MainViewModel.onEventJoined(obj, target);
                return;
            case 19:
                MainViewModel.onEventJoinError(obj, target);
                return;
            case 20:
                MainViewModel.onMenuLoaded(obj, target);
                return;
            case 21:
                MainViewModel.onMenuLoadError(obj, target);
                return;
            case 22:
                MainViewModel.onSyncCompleted(obj, target);
                return;
            case 23:
                MainViewModel.onSyncError(obj, target);
                return;
            case 25:
                MainViewModel.onInboxLoaded(obj, target);
                return;
            case 26:
                MainViewModel.onInboxLoadError(obj, target);
                return;
            // Kind 27 and every unlisted kind land here, so a kind such as 11 passed to accept
            // would call the logout handler.
            default:
                MainViewModel.onLogoutCompleted(obj, target);
                return;
        }
    }
}
