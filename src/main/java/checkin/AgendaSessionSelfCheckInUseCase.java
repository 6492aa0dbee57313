package checkin;

import agendamodel.AgendaSessionSelfCheckInDomainBody;
import com.quaderel.data.storage.agenda.AgendaStorage;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import repository.AgendaRepository;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Checks the user in to the agenda session of a scanned self check-in QR code (the server checks
 * the user's ticket of it in; the stored session follows). AppComponent builds it from the agenda
 * repository (CheckInFactory kind 6); the session description passes its own call through buildSingle.
 */
public final class AgendaSessionSelfCheckInUseCase extends UseCase {

    public final AgendaRepository repository;

    public AgendaSessionSelfCheckInUseCase(AgendaRepository repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.repository = repository;
    }

    /** True once checked in. */
    public final Single<Boolean> selfCheckIn(AgendaSessionSelfCheckInDomainBody body) {
        return ((AgendaStorage) repository).selfCheckInSession(new SelfCheckInArgument(body.eventId, body.token)).map(sessionId -> true);
    }

    /** The session screen's own check-in call on [repository], on this use case's schedulers. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Single buildSingle(Single call) {
        return applySchedulers(call);
    }
}
