package eventlist;

import android.view.View;

import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig;
import com.quaderel.domain.event.model.EventDomainModel;

/**
 * What the dashboard's event lists call back (DashboardFragment implements it): open an event with
 * its row as the shared element, show the whole of a list, and the my-events row's options.
 */
public interface DashboardHost {
    void openEvent(EventDomainModel event, View view, String transitionName);

    void showAllEvents(SeeAllEventsConfig config);

    void leaveEvent(EventDomainModel event);
}
