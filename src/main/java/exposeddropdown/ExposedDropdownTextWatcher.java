package exposeddropdown;

import android.text.Editable;
import android.text.TextWatcher;

import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2;

/**
 * Text watcher of a filter group's dropdown field (kind 2): typing clears a field's error, so the
 * group's error state is applied again after each change.
 */
public final class ExposedDropdownTextWatcher implements TextWatcher {

    public final ChooseFilterGroupView2 groupView;
    public final int kind;

    public ExposedDropdownTextWatcher(ChooseFilterGroupView2 groupView, int kind) {
        this.groupView = groupView;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        groupView.updateErrorState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
