/*
 * Fetches one page of an agenda session's attendees through the attendee storage. The body says
 * which session and page to load, and the result comes back as a single paged model.
 */
package attendeeusecase;

import app.attendee.domain.LoadAttendeesFromAgendaSessionDomainBody;
import app.users.paging.PagedUsersDomainModel;

import io.reactivex.Single;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads one page of an agenda session's attendees (stored for the lists that observe them).
 */
public final class LoadAttendeesFromAgendaSessionUseCase extends UseCase {

    public final AttendeeStorage repository;

    /**
     * The base use case gets the main-thread scheduler and the facade's io scheduler. A null
     * storage fails here.
     */
    public LoadAttendeesFromAgendaSessionUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Single<PagedUsersDomainModel> execute(LoadAttendeesFromAgendaSessionDomainBody body) {
        // Each call builds a new Single, so every subscription asks for its page again.
        return applySchedulers(repository.loadAttendeesFromAgendaSession(body));
    }
}
