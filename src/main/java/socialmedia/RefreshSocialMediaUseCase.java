/*
 * Wraps the repository's loadOlderNews call, which fetches the next page older than the stored
 * news, and returns its Single through the use case base, which gets the main-thread and io
 * schedulers.
 */
package socialmedia;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Loads the next page of older news of a social-media component; whether the server has more. */
public final class RefreshSocialMediaUseCase extends UseCase {

    public final SocialMediaRepository socialMediaRepository;

    public RefreshSocialMediaUseCase(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulersFacade) {
        // The facade must be a SchedulersFacadeImpl, or the cast fails before the repository is
        // checked for null.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        this.socialMediaRepository = _socialMediaRepository;
    }

    public final Single<Boolean> invoke(int eventId, int componentId) {
        return applySchedulers(socialMediaRepository.loadOlderNews(eventId, componentId));
    }
}
