package attachmentusecase;

import io.reactivex.Observable;

import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AgendaRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored attachments of a session (AgendaStorage.observeAttachmentsFromSession). The view model builds the call on
 * [repository] (AgendaStorage) and passes it through
 * buildObservable, which puts this use case's schedulers on it.
 */
public final class ObserveAttachmentsFromAgendaSessionUseCase extends UseCase {

    public final AgendaRepository repository;

    public ObserveAttachmentsFromAgendaSessionUseCase(AgendaRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Observable<List<AgendaSessionAttachmentDomainModel>> buildObservable(Observable call) {
        return applySchedulers(call);
    }
}
