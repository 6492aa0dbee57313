/*
 * Wraps the repository's loadSocialMedia call for one component of an event and returns its Single
 * through the use case base, which is built with the main-thread scheduler and the facade's io
 * scheduler.
 */
package socialmedia;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Loads a social-media component's channels and newest news in place of the stored ones; true once stored. */
public final class GetSocialMediaUseCase extends UseCase {

    public final SocialMediaRepository socialMediaRepository;

    public GetSocialMediaUseCase(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast to SchedulersFacadeImpl, so any other facade implementation fails
        // here with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        this.socialMediaRepository = _socialMediaRepository;
    }

    public final Single<Boolean> invoke(int eventId, int componentId) {
        return applySchedulers(socialMediaRepository.loadSocialMedia(eventId, componentId));
    }
}
