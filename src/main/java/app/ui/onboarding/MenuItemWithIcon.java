package app.ui.onboarding;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

/** A side menu row of a component that is not selected: its icon and title in the menu colours. */
public final class MenuItemWithIcon extends MenuItem2 {
    public MenuItemWithIcon(ComponentDomainModel component, EventColorsDomainModel eventColors) {
        super(component, eventColors);
    }
}
