package menu;

import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;

import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.instytutwolnosci.R;

import eventlist.DashboardHost;

/**
 * A popup menu's item clicks, picked by kind. Kind 13: the options of a my-events row
 * (dashboard_event_actions), whose "leave" item makes the host leave the row's event.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object host;
    public final Object payload;

    public MenuItemClickListener(int kind, Object host, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind == 13 && item.getItemId() == R.id.dashboard_event_action_leave) {
            ((DashboardHost) host).leaveEvent((EventDomainModel) payload);
            return true;
        }
        return false;
    }
}
