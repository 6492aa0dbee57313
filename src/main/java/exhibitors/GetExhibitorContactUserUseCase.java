/*
 * Fetches an exhibitor contact user's profile: execute checks the body (event id and user id),
 * asks the exhibitors repository for it and wraps the Single with applySchedulers, using the
 * main-thread and IO schedulers given to UseCase.
 */
package exhibitors;

import com.quaderel.domain.user.UserDomainModel;
import exhibitorbody.ExhibitorContactBody;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** An exhibitor's contact user of the event, as their profile shows them (the user profile screen). */
public final class GetExhibitorContactUserUseCase extends UseCase {

    public final ExhibitorsRepository exhibitorsRepository;

    public GetExhibitorContactUserUseCase(ExhibitorsRepository _exhibitorsRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast to SchedulersFacadeImpl, so any other SchedulersFacade implementation
        // fails here with a ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 1);
        Intrinsics.checkNotNullParameter(_exhibitorsRepository, "_exhibitorsRepository");
        this.exhibitorsRepository = _exhibitorsRepository;
    }

    public final Single<UserDomainModel> execute(ExhibitorContactBody body) {
        // A null body fails here, before the repository is called.
        Intrinsics.checkNotNullParameter(body, "body");
        return applySchedulers(exhibitorsRepository.getExhibitorContactUser(body));
    }
}
