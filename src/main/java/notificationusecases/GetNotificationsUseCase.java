package notificationusecases;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import notificationpage.NotificationsPage;
import notifications.NotificationsPageDomainBody;

import schedulers.SchedulersFacade;

import storage.NotificationsDataSource;

import usecase.UseCase;

/** One page of the user's notifications from the server, stored (NotificationsPage): the newest page when the body's pageRequest is null, else the one before that timestamp. (NotificationsViewModel) */
public final class GetNotificationsUseCase extends UseCase {

    public final NotificationsDataSource notificationsRepository;

    public GetNotificationsUseCase(NotificationsDataSource _notificationsRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_notificationsRepository, "_notificationsRepository");
        this.notificationsRepository = _notificationsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<NotificationsPage> execute(NotificationsPageDomainBody body) {
        return applySchedulers((Single<NotificationsPage>) notificationsRepository.loadNotificationsPage(body));
    }
}
