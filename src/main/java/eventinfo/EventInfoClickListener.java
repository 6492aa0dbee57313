/*
 * Handles clicks on EventInfoFragment by calling its MainViewModel. The action number fixed at
 * construction picks which of two navigation calls is made.
 */
package eventinfo;

import android.view.View;

import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.main.MainViewModel;

public final class EventInfoClickListener implements View.OnClickListener {
    // 0 leaves the current event, otherwise goes back to the dashboard
    public final int action;
    public final EventInfoFragment fragment;

    public EventInfoClickListener(EventInfoFragment fragment, int i2) {
        this.action = i2;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EventInfoFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                ((MainViewModel) fragment.mainViewModelLazy.getValue()).leaveCurrentEvent();
                return;
            }
            default: {
                ((MainViewModel) fragment.mainViewModelLazy.getValue()).backToDashboard();
                return;
            }
        }
    }
}
