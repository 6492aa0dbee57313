/*
 * Reads the attendees components of one event from local storage, not the network, and returns
 * them as a single list on a Single with this use case's schedulers.
 */
package attendees;

import app.domain.event.EventIdDomainBody;

import com.quaderel.domain.component.model.ComponentDomainModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import repository.EventsRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored attendees components of the event, in menu order.
 */
public final class GetAttendeeComponentsFromEventUseCase extends UseCase {

    public final EventsRepository eventsRepository;

    /**
     * Unlike most use cases, the facade comes first in this constructor.
     */
    public GetAttendeeComponentsFromEventUseCase(SchedulersFacade facade, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), facade.io(), 1);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<ComponentDomainModel>> execute(EventIdDomainBody body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // The repository's result is cast without a runtime check of the element type, so a list
        // of another type would fail only when its items are used.
        return applySchedulers((Single<List<ComponentDomainModel>>) eventsRepository.getLocalAttendeeComponents(body));
    }
}
