package ratingusecase;

import io.reactivex.Observable;

import ratingmodel.AgendaSessionRatingDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaBrileTiaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored average rating of a session, again on every change (observeBrileTiaFromDB). The view model builds the call on
 * [repository] (AgendaBrileTiaStorage) and passes it through
 * buildObservable, which puts this use case's schedulers on it.
 */
public final class ObserveAgendaBrileTiaFromDbUseCase extends UseCase {

    public final AgendaBrileTiaRepository repository;

    public ObserveAgendaBrileTiaFromDbUseCase(SchedulersFacade schedulersFacade, AgendaBrileTiaRepository _repository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Observable<AgendaSessionRatingDomainModel> buildObservable(Observable call) {
        return applySchedulers(call);
    }
}
