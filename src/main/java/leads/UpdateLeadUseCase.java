/*
 * Rewrites the answers of a lead that already exists, through LeadScanStorage.updateLeadScan on
 * the use case's schedulers. It emits the lead model that the storage returns.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Changes the answers of a stored lead (NewLeadViewModel).
 */
public final class UpdateLeadUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public UpdateLeadUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * Where SaveLeadUseCase takes the identity token, this takes the lead id. An edited lead is
     * found by that id, for example the id that GetLeadDetailsUseCase and GetLeadAnswersUseCase
     * were given when the form was filled.
     */
    public final Single<LeadScanDomainModel> execute(ComponentDomainModel component, int leadId, Map<String, String> answers) {
        return applySchedulers(leadScanStorage.updateLeadScan(component, leadId, answers));
    }
}
