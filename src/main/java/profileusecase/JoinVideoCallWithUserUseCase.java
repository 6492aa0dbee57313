/*
 * Sends a join-video-call request for one other user, identified only by the uuid in the body. The
 * repository, used as a RestApiManager, performs the call, and applySchedulers wraps its Single
 * for the io scheduler and the main thread, as set in the constructor.
 */
package profileusecase;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import profilebody.UserIdDomainBody;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Tells the server the user joins a video call with another user (the profile's and the inbox thread's call button). True once done.
 */
public final class JoinVideoCallWithUserUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public JoinVideoCallWithUserUseCase(RestDomainRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
        // A facade that is not a SchedulersFacadeImpl throws ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.restDomainRepository = _restDomainRepository;
    }

    public final Single<Boolean> execute(UserIdDomainBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The event id plays no part here, unlike the common-components and common-tags use cases;
        // the cast to RestApiManager is checked at each call.
        return applySchedulers(((RestApiManager) restDomainRepository).joinVideoCall(body.userUuid));
    }
}
