/*
 * Adapts one of two view-model mapping methods to the androidx Function interface, chosen by
 * caseId. Id 0 maps a Pair through mapFormPair, and every other id maps a FormDomainModel through
 * mapForm; the input is cast first, so a wrong type throws ClassCastException.
 */
package forms;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.domain.forms.model.FormDomainModel;

import kotlin.Pair;

public final class FormResponseFunction implements Function {

    public final int caseId;

    public final FormResponseViewModel viewModel;

    public FormResponseFunction(FormResponseViewModel formResponseViewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = formResponseViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                return FormResponseViewModel.mapFormPair(this.viewModel, (Pair) obj);
            default:
                return FormResponseViewModel.mapForm(this.viewModel, (FormDomainModel) obj);
        }
    }
}
