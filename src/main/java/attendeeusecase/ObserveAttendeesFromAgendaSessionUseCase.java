package attendeeusecase;

import app.attendee.domain.ObserveAttendeesFromAgendaSessionDomainBody;

import com.quaderel.domain.common.IPerson;

import io.reactivex.Observable;

import java.util.List;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored attendees of an agenda session: as the people the attendee list shows (execute), or as the storage gives them, with this use case's schedulers (buildObservable).
 */
public final class ObserveAttendeesFromAgendaSessionUseCase extends UseCase {

    public final AttendeeStorage repository;

    public ObserveAttendeesFromAgendaSessionUseCase(AttendeeStorage _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Observable<List<IPerson>> execute(ObserveAttendeesFromAgendaSessionDomainBody body) {
        return applySchedulers(repository.observeAttendeesFromAgendaSession(body).map(ObserveAttendeesFromEventUseCase::toPeople));
    }

    public final <T> Observable<T> buildObservable(Observable<T> observable) {
        return applySchedulers(observable);
    }
}
