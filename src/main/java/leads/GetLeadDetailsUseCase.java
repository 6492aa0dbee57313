/*
 * Looks up one stored lead by id through LeadScanStorage.getLeadScan, on the use case's
 * schedulers. GetLeadAnswersUseCase reads the same record but keeps only its answers.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import io.reactivex.Single;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * A stored lead, for editing it (NewLeadViewModel).
 */
public final class GetLeadDetailsUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public GetLeadDetailsUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    public final Single<LeadScanDomainModel> execute(int leadId) {
        // Nothing is mapped here: the whole lead model passes through as the storage emits it, and
        // so does any error.
        return applySchedulers(leadScanStorage.getLeadScan(leadId));
    }
}
