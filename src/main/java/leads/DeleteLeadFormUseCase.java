/*
 * Use case that hands the component and form id to the lead scan storage's form deletion and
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
 * Deletes a lead form of the component on the server (LeadScanFormsListViewModel).
 */
public final class DeleteLeadFormUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public DeleteLeadFormUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        // io() is called through the SchedulersFacade interface, so any facade implementation is
        // accepted.
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    public final Single<Boolean> execute(ComponentDomainModel component, int formId) {
        return applySchedulers(leadScanStorage.deleteLeadForm(component, formId));
    }
}
