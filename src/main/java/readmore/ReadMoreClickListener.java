package readmore;

import android.view.View;

import com.quaderel.app.ui.event.forms.inputs.FormFieldView;
import com.quaderel.instytutwolnosci.R;

import extensions.ViewExtensionsKt;

/**
 * The "read more" label of a collapsible form field: a tap shows the collapsed text and hides the
 * label. Kind 0 is a checkbox field, any other kind an information field.
 */
public final class ReadMoreClickListener implements View.OnClickListener {

    public final FormFieldView view;
    public final int kind;

    public ReadMoreClickListener(FormFieldView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        boolean checkbox = this.kind == 0;
        ViewExtensionsKt.show(this.view.findViewCached(checkbox ? R.id.custom_form_checkbox_collapsed_text : R.id.custom_form_information_collapsed_text));
        ViewExtensionsKt.hide(this.view.findViewCached(checkbox ? R.id.custom_form_checkbox_read_more : R.id.custom_form_information_read_more));
    }
}
