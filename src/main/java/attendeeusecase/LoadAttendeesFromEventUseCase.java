/*
 * Fetches one page of an event's attendees through the attendee storage, with the event and page
 * given in the body. It is the event counterpart of the session and component page loaders.
 */
package attendeeusecase;

import app.attendee.domain.LoadAttendeesFromEventDomainBody;
import app.users.paging.PagedUsersDomainModel;

import io.reactivex.Single;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads one page of an event's attendees (stored for the lists that observe them).
 */
public final class LoadAttendeesFromEventUseCase extends UseCase {

    public final AttendeeStorage repository;

    /**
     * The base use case gets the main-thread scheduler and the facade's io scheduler. A null
     * storage fails at once.
     */
    public LoadAttendeesFromEventUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Single<PagedUsersDomainModel> execute(LoadAttendeesFromEventDomainBody body) {
        // Each subscription to the returned Single runs the load again.
        return applySchedulers(repository.loadAttendeesFromEvent(body));
    }
}
