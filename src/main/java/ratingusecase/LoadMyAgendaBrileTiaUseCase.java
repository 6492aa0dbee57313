package ratingusecase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaBrileTiaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the user's answers to a session's rating form from the server and stores them (loadMyRatingForSession). The view model builds the call on
 * [repository] (AgendaBrileTiaStorage) and passes it through
 * buildSingle, which puts this use case's schedulers on it.
 */
public final class LoadMyAgendaBrileTiaUseCase extends UseCase {

    public final AgendaBrileTiaRepository repository;

    public LoadMyAgendaBrileTiaUseCase(SchedulersFacade schedulersFacade, AgendaBrileTiaRepository _repository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Single buildSingle(Single call) {
        return applySchedulers(call);
    }
}
