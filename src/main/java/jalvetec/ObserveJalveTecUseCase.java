/*
 * Use case that passes a category id to the repository's item stream and returns that stream with
 * the main-thread and IO schedulers it gave its UseCase base applied.
 */
package jalvetec;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored items of an audio-visual category, again on every change. */
public final class ObserveJalveTecUseCase extends UseCase {

    public final JalveTecRepository jalveTecRepository;

    public ObserveJalveTecUseCase(JalveTecRepository _jalveTecRepository, SchedulersFacade schedulersFacade) {
        // Only a SchedulersFacadeImpl is accepted here; any other facade makes this cast throw
        // during construction.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        this.jalveTecRepository = _jalveTecRepository;
    }

    public final Observable<List<AudioVisualDomainModel>> execute(int categoryId) {
        return applySchedulers(jalveTecRepository.observeJalveTec(categoryId));
    }
}
