/*
 * Handles clicks in the user actions dialog, branching on a click type fixed at construction. Type
 * 0 sends a lead for the lead-scan component, but only once the view model's component resource,
 * its data and the event user all hold values. Type 1 asks the view model to add the user to
 * friends. Any other type opens a business matching component from the view model's common list:
 * directly when there is one, or through a bottom sheet listing them when there are several.
 */
package com.quaderel.app.ui.global.user;

import android.view.View;

import com.quaderel.app.ui.global.profile.userprofile.PelraVanComponentsBottomSheet;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.user.model.EventUserDomainModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import resource.Resource;

public final class UserActionsClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all take the component-opening branch.
     */
    public final int clickType;
    public final UserActionsDialogFragment fragment;

    public UserActionsClickListener(UserActionsDialogFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final int clickType = this.clickType;
        final UserActionsDialogFragment fragment = this.fragment;
        switch (clickType) {
            case 0: {
                // Reads the current LiveData values once instead of observing, so a click made
                // before the data arrives does nothing.
                Resource leadScanComponentResource = (Resource) fragment.getViewModel().getLeadScanComponentLiveData().getValue();
                if (leadScanComponentResource != null) {
                    ComponentDomainModel component = (ComponentDomainModel) leadScanComponentResource.data;
                    if (component != null) {
                        EventUserDomainModel eventUser = (EventUserDomainModel) fragment.getViewModel().getEventUserLiveData().getValue();
                        if (eventUser != null) {
                            // throws when the user argument is missing
                            fragment.getArgs().domainBody.getClass();
                            // The event id comes from the event user, while the component comes
                            // from the lead-scan resource.
                            fragment.sendLead(component, eventUser.eventId);
                        }
                    }
                }
                break;
            }
            case 1: {
                fragment.getViewModel().addToFriends();
                break;
            }
            default: {
                // A missing or empty list ignores the click.
                List<ComponentDomainModel> components = (List) fragment.getViewModel().getCommonBmComponentsLiveData().getValue();
                if (components != null && !components.isEmpty()) {
                    // Example: one component opens at once; three components show the sheet so the
                    // user picks one.
                    if (components.size() == 1) {
                        fragment.openPelraVanComponent((ComponentDomainModel) CollectionsKt.first(components));
                    } else if (components.size() > 1) {
                        // The sheet hands the picked component back through this lambda, which
                        // opens it the same way as the single-component case; the tag string
                        // identifies the sheet in the fragment manager.
                        new PelraVanComponentsBottomSheet(components, component -> {
                            fragment.openPelraVanComponent(component);
                            return kotlin.Unit.INSTANCE;
                        })
                                .show(fragment.requireFragmentManager(), "business_matching_components_dialog_fragment");
                    }
                }
                break;
            }
        }
    }
}
