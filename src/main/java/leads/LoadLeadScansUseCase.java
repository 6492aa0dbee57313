/*
 * Calls LeadScanStorage.loadLeadScans for one component and reports its Boolean outcome, with the
 * call wrapped in the use case's schedulers. The leads themselves come from
 * ObserveLeadScansUseCase, since this Single carries only the Boolean.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Loads the leads of a lead scan component from the server in place of the stored ones (LeadScanViewModel).
 */
public final class LoadLeadScansUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public LoadLeadScansUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * The Boolean is passed through from the storage unchanged; this method adds only the
     * schedulers.
     */
    public final Single<Boolean> execute(ComponentDomainModel component) {
        return applySchedulers(leadScanStorage.loadLeadScans(component));
    }
}
