/*
 * Sends a lead form's title and configuration through LeadScanStorage.saveLeadForm, on the use
 * case's schedulers. It hands back the list of forms that the storage emits afterwards.
 */
package leads;

import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Sends a new lead form (formId null) or the changed one; emits the component's forms afterwards (LeadScanFormEditViewModel).
 */
public final class SaveLeadFormUseCase extends UseCase {

    public final LeadScanStorage leadScanStorage;

    public SaveLeadFormUseCase(LeadScanStorage _leadScanStorage, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_leadScanStorage, "_leadScanStorage");
        this.leadScanStorage = _leadScanStorage;
    }

    /**
     * formId is a boxed Integer so that it can be null. For example, formId null with title
     * "Visitors" creates a form, and formId 7 changes form 7. formConfig goes to the storage as
     * the string the caller built.
     */
    public final Single<List<LeadScanFormDomainModel>> execute(ComponentDomainModel component, Integer formId, String title, String formConfig) {
        return applySchedulers(leadScanStorage.saveLeadForm(component, formId, title, formConfig));
    }
}
