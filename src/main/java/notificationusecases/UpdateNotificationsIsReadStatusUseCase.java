/*
 * Wraps the repository's updateIsReadStatus result with UseCase's applySchedulers. The constructor
 * gives UseCase the main-thread scheduler and the facade's io scheduler.
 */
package notificationusecases;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;


import schedulers.SchedulersFacade;

import storage.NotificationsDataSource;

import usecase.UseCase;

/** Marks every stored unread notification read, on the server and then on the device. (NotificationsViewModel) */
public final class UpdateNotificationsIsReadStatusUseCase extends UseCase {

    public final NotificationsDataSource notificationsRepository;

    public UpdateNotificationsIsReadStatusUseCase(NotificationsDataSource _notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // Rejects a null repository when the use case is built rather than on the first execute.
        Intrinsics.checkNotNullParameter(_notificationsRepository, "_notificationsRepository");
        this.notificationsRepository = _notificationsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Object> execute() {
        // Takes no input: which notifications count as unread is decided by the repository, not
        // here.
        return applySchedulers((Single<Object>) notificationsRepository.updateIsReadStatus());
    }
}
