/*
 * Streams the stored leads of one component from LeadScanStorage.observeLeadScans, wrapped in the
 * use case's schedulers. It pairs with LoadLeadScansUseCase, whose server load changes the stored
 * leads that this stream reports.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import io.reactivex.Observable;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The stored leads of a lead scan component, newest first, again on every change (LeadScanViewModel).
 */
public final class ObserveLeadScansUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public ObserveLeadScansUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * This returns an Observable rather than a Single, so it can emit many lists. The caller owns
     * the subscription and disposes it when the screen no longer needs the leads.
     */
    public final Observable<List<LeadScanDomainModel>> execute(ComponentDomainModel component) {
        return applySchedulers(leadScanStorage.observeLeadScans(component));
    }
}
