/*
 * Fetches the components that two users share in an event. execute takes the event id and the
 * other user's uuid from the body and asks the repository, used as a RestApiManager, for them. It
 * then wraps the Single with the inherited applySchedulers, which the constructor set up with the
 * io scheduler for the work and the main thread for the result.
 */
package profileusecase;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.Single;

import java.util.List;

import profilebody.CommonComponentBody;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The components of the event that the user and another user both take part in (the profile's business-matching button).
 */
public final class GetCommonComponentListUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public GetCommonComponentListUseCase(RestDomainRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
        // Any facade other than SchedulersFacadeImpl ends construction here with
        // ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.restDomainRepository = _restDomainRepository;
    }

    public final Single<List<ComponentDomainModel>> execute(CommonComponentBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // A repository that is not a RestApiManager throws ClassCastException on each execute
        // call, not at construction.
        return applySchedulers(((RestApiManager) restDomainRepository).getCommonComponents(body.eventId, body.userUuid));
    }
}
