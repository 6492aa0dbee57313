/*
 * Fetches one page of attendees for one component of an event through the attendee storage. The
 * request body names the component and page, and the paged model comes back through
 * applySchedulers.
 */
package attendeeusecase;

import app.attendee.domain.LoadAttendeesFromComponentDomainBody;
import app.users.paging.PagedUsersDomainModel;

import io.reactivex.Single;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads one page of the attendees of an event's component (AgendaFactory(attendeesRepository, app0, 17)), stored
 * for the lists that observe them.
 */
public final class LoadAttendeesFromComponentUseCase extends UseCase {

    public final AttendeeStorage repository;

    /**
     * The base use case gets the main-thread scheduler and the facade's io scheduler. A null
     * storage is rejected before the field is set.
     */
    public LoadAttendeesFromComponentUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Single<PagedUsersDomainModel> execute(LoadAttendeesFromComponentDomainBody body) {
        // Nothing loads until the returned Single is subscribed.
        return applySchedulers(repository.loadAttendeesFromComponent(body));
    }
}
