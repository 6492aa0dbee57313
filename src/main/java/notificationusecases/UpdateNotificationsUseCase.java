/*
 * Passes the repository's updateNotifications result through UseCase's applySchedulers. The
 * constructor supplies the main-thread scheduler and the facade's io scheduler to UseCase.
 */
package notificationusecases;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;


import schedulers.SchedulersFacade;

import storage.NotificationsDataSource;

import usecase.UseCase;

/** Loads and stores the notifications newer than the newest stored one (pull to refresh). (NotificationsViewModel) */
public final class UpdateNotificationsUseCase extends UseCase {

    public final NotificationsDataSource notificationsRepository;

    public UpdateNotificationsUseCase(NotificationsDataSource _notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // A null repository throws here, at construction, rather than when execute is first
        // called.
        Intrinsics.checkNotNullParameter(_notificationsRepository, "_notificationsRepository");
        this.notificationsRepository = _notificationsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Object> execute() {
        // Takes no arguments: the repository itself works out what counts as newer than the stored
        // notifications.
        return applySchedulers((Single<Object>) notificationsRepository.updateNotifications());
    }
}
