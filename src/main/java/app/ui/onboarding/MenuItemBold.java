package app.ui.onboarding;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

/** The side menu row of the selected component: bold, in the event's highlight colours. */
public final class MenuItemBold extends MenuItem2 {
    public MenuItemBold(ComponentDomainModel component, EventColorsDomainModel eventColors) {
        super(component, eventColors);
    }
}
