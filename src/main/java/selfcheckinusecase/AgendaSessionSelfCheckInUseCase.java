package selfcheckinusecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Checks the user in to a session by its QR hash (AgendaStorage.selfCheckInSession). The view model builds the call on
 * [repository] (AgendaStorage) and passes it through
 * buildSingle, which puts this use case's schedulers on it.
 */
public final class AgendaSessionSelfCheckInUseCase extends UseCase {

    public final AgendaRepository repository;

    public AgendaSessionSelfCheckInUseCase(AgendaRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Single buildSingle(Single call) {
        return applySchedulers(call);
    }
}
