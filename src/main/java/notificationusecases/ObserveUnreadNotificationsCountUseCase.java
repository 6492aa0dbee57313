package notificationusecases;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import storage.NotificationsDataSource;

import usecase.UseCase;

/**
 * The count of stored notifications not read yet, again on every change (the notifications tab's
 * badge: MainViewModel, AppComponent's inboxFactory14 over the notifications repository).
 */
public final class ObserveUnreadNotificationsCountUseCase extends UseCase {

    public final NotificationsDataSource notificationsRepository;

    public ObserveUnreadNotificationsCountUseCase(NotificationsDataSource _notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 14);
        Intrinsics.checkNotNullParameter(_notificationsRepository, "_notificationsRepository");
        this.notificationsRepository = _notificationsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<Long> execute() {
        return applySchedulers((Observable<Long>) notificationsRepository.observeUnreadCount());
    }
}
