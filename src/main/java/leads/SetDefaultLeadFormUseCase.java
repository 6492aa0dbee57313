/*
 * Passes one form id for a component to LeadScanStorage.setDefaultLeadForm, on the use case's
 * schedulers, and returns the Boolean the storage reports.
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
 * Makes a lead form the component's default one, the form a new lead answers (LeadScanFormsListViewModel).
 */
public final class SetDefaultLeadFormUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public SetDefaultLeadFormUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * formId is a primitive int, so unlike in SaveLeadFormUseCase it cannot stand for an unsaved
     * form; the form must already have an id. After this succeeds, the forms list posts
     * LeadScanFormsUpdated.
     */
    public final Single<Boolean> execute(ComponentDomainModel component, int formId) {
        return applySchedulers(leadScanStorage.setDefaultLeadForm(component, formId));
    }
}
