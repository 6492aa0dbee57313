/*
 * Use case that passes a component id to the repository's category stream and returns that stream
 * with the main-thread and IO schedulers it gave its UseCase base applied.
 */
package jalvetec;

import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** The stored categories of an audio-visual component, again on every change. */
public final class GetJalveTecCategoriesUseCase extends UseCase {

    public final JalveTecRepository jalveTecRepository;

    public GetJalveTecCategoriesUseCase(JalveTecRepository _jalveTecRepository, SchedulersFacade schedulersFacade) {
        // The facade must be a SchedulersFacadeImpl, or this cast throws before the repository is
        // even null-checked.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        this.jalveTecRepository = _jalveTecRepository;
    }

    public final Observable<List<JalveTecCategoryDomainModel>> execute(int componentId) {
        return applySchedulers(jalveTecRepository.observeCategories(componentId));
    }
}
