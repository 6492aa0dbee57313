/*
 * Watches the stored attendees of one component and turns every list the storage emits into plain
 * people. It does this with the shared toPeople mapping from the event use case.
 */
package attendeeusecase;

import app.attendee.domain.ObserveAttendeesFromComponentDomainBody;

import com.quaderel.domain.common.IPerson;

import io.reactivex.Observable;

import java.util.List;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored attendees of an event's component (AgendaFactory(attendeesRepository, app0, 20)) as the people the
 * business-matching person list shows, again on every change.
 */
public final class ObserveAttendeesFromComponentUseCase extends UseCase {

    public final AttendeeStorage repository;

    /**
     * The base use case gets the main-thread scheduler and the facade's io scheduler. A null
     * storage fails at once.
     */
    public ObserveAttendeesFromComponentUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Observable<List<IPerson>> execute(ObserveAttendeesFromComponentDomainBody body) {
        // The map runs on each emission, so each storage change gives a fresh people list. Order
        // and duplicates are kept as the storage gives them.
        return applySchedulers(repository.observeAttendeesFromComponent(body).map(ObserveAttendeesFromEventUseCase::toPeople));
    }
}
