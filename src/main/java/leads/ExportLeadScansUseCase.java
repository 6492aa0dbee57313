package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The leads of a lead scan component as CSV text, to share (LeadScanViewModel).
 */
public final class ExportLeadScansUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public ExportLeadScansUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    public final Single<String> execute(ComponentDomainModel component) {
        return applySchedulers(leadScanStorage.exportLeadScansCsv(component));
    }
}
