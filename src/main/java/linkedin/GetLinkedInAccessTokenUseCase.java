package linkedin;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.LinkedInRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Exchanges the code of LinkedIn's sign-in redirect for an access token: the caller builds the
 * request on manager (LinkedInManager.getLinkedInAccessToken) and passes it through execute,
 * which runs it on the IO scheduler and delivers on the main thread.
 */
public final class GetLinkedInAccessTokenUseCase extends UseCase {

    public final LinkedInRepository manager;

    public GetLinkedInAccessTokenUseCase(LinkedInRepository manager, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        this.manager = manager;
    }

    public final Single execute(Single request) {
        return applySchedulers(request);
    }
}
