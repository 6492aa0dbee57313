/*
 * Hands the repository's deleteNotification result to UseCase's applySchedulers. The constructor
 * gives UseCase the main-thread and io schedulers used there.
 */
package notificationusecases;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;


import schedulers.SchedulersFacade;

import storage.NotificationsDataSource;

import usecase.UseCase;

/** Deletes the notification on the server, then its stored row. (NotificationsViewModel) */
public final class DeleteNotificationUseCase extends UseCase {

    public final NotificationsDataSource notificationsRepository;

    public DeleteNotificationUseCase(NotificationsDataSource _notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // Fails at construction on a null repository instead of later inside execute.
        Intrinsics.checkNotNullParameter(_notificationsRepository, "_notificationsRepository");
        this.notificationsRepository = _notificationsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Object> execute(int notificationId) {
        // The id is passed unchanged, and the result keeps whatever value the repository emits,
        // typed as Object.
        return applySchedulers((Single<Object>) notificationsRepository.deleteNotification(notificationId));
    }
}
