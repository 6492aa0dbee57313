/*
 * Saves a new lead through LeadScanStorage.saveLeadScan on the use case's schedulers. It emits the
 * stored lead model, the kind of value a LeadSavedState carries.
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
 * Saves the lead of a scanned person with the answers to the lead form (NewLeadViewModel).
 */
public final class SaveLeadUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public SaveLeadUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * The token and the answers map go to the storage unchanged. The map runs from field id to
     * answer, the shape GetLeadAnswersUseCase returns. UpdateLeadUseCase is the call for a lead
     * that already has an id.
     */
    public final Single<LeadScanDomainModel> execute(ComponentDomainModel component, String userIdentityToken, Map<String, String> answers) {
        return applySchedulers(leadScanStorage.saveLeadScan(component, userIdentityToken, answers));
    }
}
