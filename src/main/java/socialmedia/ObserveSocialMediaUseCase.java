/*
 * Hands out the repository's paged data-source factory for one social-media component, so a paged
 * list can read the stored news.
 */
package socialmedia;

import androidx.paging.DataSource;
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored news of a social-media component, newest first, in pages (the paged list reads them off the main thread). */
public final class ObserveSocialMediaUseCase extends UseCase {

    public final SocialMediaRepository socialMediaRepository;

    public ObserveSocialMediaUseCase(SocialMediaRepository _socialMediaRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        // A null repository throws here, after the base constructor has already cast the facade.
        Intrinsics.checkNotNullParameter(_socialMediaRepository, "_socialMediaRepository");
        this.socialMediaRepository = _socialMediaRepository;
    }

    /**
     * The factory is returned as it is, without applySchedulers, and only the component id selects
     * the news.
     */
    public final DataSource.Factory<Integer, SocialMediaNewsDomainModel> invoke(int componentId) {
        return socialMediaRepository.getNews(componentId);
    }
}
