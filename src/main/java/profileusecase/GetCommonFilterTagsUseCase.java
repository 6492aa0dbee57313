/*
 * Fetches the filter tags that two users share in an event. The body's event id and other-user
 * uuid go to the repository, used as a RestApiManager, and the resulting Single is wrapped by
 * applySchedulers. As set up in the constructor, the work runs on the io scheduler and the result
 * arrives on the main thread.
 */
package profileusecase;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;

import io.reactivex.Single;

import java.util.List;

import profilebody.UserTagsBody;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The business-matching filter tags that the user and another user both chose in the event (shown on the other user's profile).
 */
public final class GetCommonFilterTagsUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public GetCommonFilterTagsUseCase(RestDomainRepository _restDomainRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast before the null checks below run, so a facade of another type throws
        // ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.restDomainRepository = _restDomainRepository;
    }

    public final Single<List<PelraVanFilterTagDomainModel>> execute(UserTagsBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The cast to RestApiManager happens per call, so a repository of another type fails only
        // once execute runs.
        return applySchedulers(((RestApiManager) restDomainRepository).getCommonFilterTags(body.eventId, body.userUuid));
    }
}
