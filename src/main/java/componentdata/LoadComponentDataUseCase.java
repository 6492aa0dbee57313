/*
 * Same lookup as CheckSessionComponentUseCase: the id is wrapped in a ComponentIdDomainBody,
 * passed to getLocalComponent, and the Single goes through applySchedulers.
 */
package componentdata;

import app.domain.requests.ComponentIdDomainBody;
import com.quaderel.domain.component.model.ComponentDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import repository.EventsRepository;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** A stored component of the current event by its id (the map opens an exhibitor in its own component). */
public final class LoadComponentDataUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    public LoadComponentDataUseCase(SchedulersFacade schedulersFacade, EventsRepository _eventsRepository) {
        // Unlike CheckSessionComponentUseCase, the facade is cast to SchedulersFacadeImpl before
        // io(). Passing another implementation throws ClassCastException at construction.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<ComponentDomainModel> execute(int componentId) {
        // The cast to Single<ComponentDomainModel> is unchecked, so a wrong element type fails
        // only when the value is used.
        return applySchedulers((Single<ComponentDomainModel>) eventsRepository.getLocalComponent(new ComponentIdDomainBody(componentId)));
    }
}
