/*
 * Wraps LeadScanStorage.getLeadForms for one component in the use case's schedulers, so the view
 * model gets the list as a Single and handles no threads itself. LeadScanFactory builds this same
 * class under several kinds.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The lead forms of a lead scan component, in their order (NewLeadViewModel).
 */
public final class GetLeadFormsUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public GetLeadFormsUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * The component goes to the storage unchanged. Whatever list or error the storage emits
     * reaches the subscriber as it is.
     */
    public final Single<List<LeadScanFormDomainModel>> execute(ComponentDomainModel component) {
        return applySchedulers(leadScanStorage.getLeadForms(component));
    }
}
