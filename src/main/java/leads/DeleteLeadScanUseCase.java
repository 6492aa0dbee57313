/*
 * Use case that hands the component and lead id to the lead scan storage's lead deletion and
 * returns its Single with the main-thread and IO schedulers given to UseCase applied.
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
 * Deletes a lead on the server and from the device (LeadScanViewModel).
 */
public final class DeleteLeadScanUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public DeleteLeadScanUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * The component and lead id are passed through unchanged; the Boolean result comes from the
     * storage call.
     */
    public final Single<Boolean> execute(ComponentDomainModel component, int leadId) {
        return applySchedulers(leadScanStorage.deleteLeadScan(component, leadId));
    }
}
