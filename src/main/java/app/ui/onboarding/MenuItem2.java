package app.ui.onboarding;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

/**
 * One row of the side menu: a component of the current event and the event's colours. The row's
 * class says how it is drawn (MenuItemBold: the selected component; MenuItemWithIcon: the others).
 */
public abstract class MenuItem2 {
    public final ComponentDomainModel component;
    public final EventColorsDomainModel eventColors;

    protected MenuItem2(ComponentDomainModel component, EventColorsDomainModel eventColors) {
        this.component = component;
        this.eventColors = eventColors;
    }
}
