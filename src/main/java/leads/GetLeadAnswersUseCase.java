package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The answers a stored lead gave to the lead form, field id to answer (NewLeadViewModel fills the
 * form with them when a lead is edited).
 */
public final class GetLeadAnswersUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public GetLeadAnswersUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    public final Single<Map<String, String>> execute(int leadId) {
        return applySchedulers(leadScanStorage.getLeadScan(leadId).map(lead -> lead.answers));
    }
}
