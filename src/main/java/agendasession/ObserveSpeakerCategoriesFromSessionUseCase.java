package agendasession;

import io.reactivex.Observable;

import java.util.List;

import speakeritems.SpeakerCategoryDomainModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repositories.SpeakersRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored speakers of a session by speaker category (SpeakersStorage.observeSpeakerCategoriesFromSession). The view model builds the call on
 * [repository] (SpeakersStorage) and passes it through
 * buildObservable, which puts this use case's schedulers on it.
 */
public final class ObserveSpeakerCategoriesFromSessionUseCase extends UseCase {

    public final SpeakersRepository repository;

    public ObserveSpeakerCategoriesFromSessionUseCase(SpeakersRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Observable<List<SpeakerCategoryDomainModel>> buildObservable(Observable call) {
        return applySchedulers(call);
    }
}
