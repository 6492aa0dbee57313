package forms;

import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadViewModel;
import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.app.ui.event.naszsklep.NaszSklepViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;

import converted.ConvertedValue;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mapped.MappedValue;

/**
 * Acts as both a consumer and a mapping function, with caseId choosing the view-model helper.
 * accept and apply handle separate sets of ids, so an instance should be used only through the
 * method its id belongs to.
 */
public final class ViewModelConsumer implements Function, Consumer {

    public final int caseId;

    public final Function1 function;

    public ViewModelConsumer(int caseId, Function1 function1) {
        this.caseId = caseId;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Ids handled here are 1, 3–6, 8–10, 14–16, 18, 19 and 21–28. Every other id, including
        // those meant for apply and 20, falls to PhotoViewModel.handleUpdate without any error.
        int caseId = this.caseId;
        Function1 function1 = this.function;
        switch (caseId) {
            case 1:
                FormResponseViewModel.handleResult(obj, function1);
                return;
            case 3:
                FormResultViewModel.handleResult(obj, function1);
                return;
            case 4:
                FormResultViewModel.handleValue(obj, function1);
                return;
            case 5:
                HelpDeskViewModel.handleResult(obj, function1);
                return;
            case 6:
                HelpDeskViewModel.handleValue(obj, function1);
                return;
            case 8:
                HelpDeskViewModel.handleUpdate(obj, function1);
                return;
            case 9:
                HelpDeskViewModel.handleData(obj, function1);
                return;
            case 10:
                EventInfoViewModel.handleResult(obj, function1);
                return;
            case 14:
                NewLeadViewModel.handleResult(obj, function1);
                return;
            case 15:
                NewLeadViewModel.handleValue(obj, function1);
                return;
            case 16:
                NewLeadViewModel.handleUpdate(obj, function1);
                return;
            case 18:
                NewLeadViewModel.handleData(obj, function1);
                return;
            case 19:
                NewLeadViewModel.handleResponse(obj, function1);
                return;
            case 21:
                ExhibitorModeratorViewModel.handleResult(obj, function1);
                return;
            case 22:
                NaszSklepViewModel.handleResult(obj, function1);
                return;
            case 23:
                NaszSklepViewModel.handleValue(obj, function1);
                return;
            case 24:
                PartnerDetailsViewModel.handleResult(obj, function1);
                return;
            case 25:
                PartnerDetailsViewModel.handleValue(obj, function1);
                return;
            case 26:
                PartnerDetailsViewModel.handleUpdate(obj, function1);
                return;
            case 27:
                PhotoViewModel.handleResult(obj, function1);
                return;
            case 28:
                PhotoViewModel.handleValue(obj, function1);
                return;
            default:
                PhotoViewModel.handleUpdate(obj, function1);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ids handled here are 0, 2, 7, 11, 12, 13 and 17. Every other id, including those meant
        // for accept, falls to ModeratorViewModel.mapResult.
        switch (this.caseId) {
            case 0:
                return FormResponseViewModel.mapResult(obj, this.function);
            case 2:
                return FormResultViewModel.mapResult(obj, this.function);
            case 7:
                return HelpDeskViewModel.mapResult(obj, this.function);
            case 11:
                // Cases 11 and 12 call the function directly. A result of another type throws
                // ClassCastException, while null passes through.
                Function1 mappedFunction = this.function;
                Intrinsics.checkNotNullParameter(mappedFunction, "$tmp0");
                return (MappedValue) mappedFunction.invoke(obj);
            case 12:
                Function1 convertedFunction = this.function;
                Intrinsics.checkNotNullParameter(convertedFunction, "$tmp0");
                return (ConvertedValue) convertedFunction.invoke(obj);
            case 13:
                return NewLeadViewModel.mapResult(obj, this.function);
            case 17:
                return NewLeadViewModel.mapValue(obj, this.function);
            default:
                return ModeratorViewModel.mapResult(obj, this.function);
        }
    }
}
