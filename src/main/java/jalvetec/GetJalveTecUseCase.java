package jalvetec;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/** Loads an audio-visual component's categories and items from the server in place of the stored ones (the gallery screens and the component's data load). */
public final class GetJalveTecUseCase extends UseCase {

    public final JalveTecRepository jalveTecRepository;

    public GetJalveTecUseCase(JalveTecRepository _jalveTecRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        this.jalveTecRepository = _jalveTecRepository;
    }

    public final Single<Boolean> execute(int eventId, int componentId) {
        return applySchedulers(jalveTecRepository.loadJalveTec(eventId, componentId));
    }
}
