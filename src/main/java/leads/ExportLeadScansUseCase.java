package leads;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The leads of a lead scan component as CSV text, to share (LeadScanViewModel); the graph hands it
 * the REST repository (LeadScanFactory kind 1 over service5).
 */
public final class ExportLeadScansUseCase extends UseCase {

    public final RestDomainRepository restRepository;

    public ExportLeadScansUseCase(RestDomainRepository _restRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_restRepository, "_restRepository");
        this.restRepository = _restRepository;
    }

    public final Single<String> execute(ComponentDomainModel component) {
        return applySchedulers(((RestApiManager) restRepository).exportLeadScansCsv(component.eventId, component.id));
    }
}
