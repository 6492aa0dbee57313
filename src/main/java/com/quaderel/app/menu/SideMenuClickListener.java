/*
 * Dispatches clicks from side-menu views to actions on a shared SideNavigationManager2, choosing
 * the action by an integer id fixed at construction. SideNavigationManager assigns these ids to
 * views: 1 to the event logo, 2 to the event title, 3 to tickets, 4 to edit profile, 5 to the QR
 * code button and 6 to sign in. Most branches read the menu's activity and throw
 * UninitializedPropertyAccessException when it is null, so the activity must be attached before
 * any click arrives.
 */
package com.quaderel.app.menu;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.functions.Function0;

import app.navigation2.Constants;

public final class SideMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 0 to 5, including the sign-in id 6,
     * falls through to the default branch.
     */
    public final int clickId;
    public final SideNavigationManager2 sideMenu;

    public SideMenuClickListener(SideNavigationManager2 sideMenuView, int clickId) {
        this.clickId = clickId;
        this.sideMenu = sideMenuView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickId = this.clickId;
        boolean isCurrent = false;
        SideNavigationManager2 sideNavigationManager2 = this.sideMenu;
        switch (clickId) {
            // Runs the menu's navigationCallback when one is set. With none set, the click does
            // nothing.
            case 0:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                Function0 navigationCallback = sideNavigationManager2.navigationCallback;
                if (navigationCallback != null) {
                    navigationCallback.invoke();
                    return;
                }
                return;
            // Ids 1 and 2 both show the event info, so the logo and the title react the same way.
            case 1:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                sideNavigationManager2.showEventInfo();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                sideNavigationManager2.showEventInfo();
                return;
            // Navigates to the tickets list only when the current destination is neither the
            // tickets fragment nor the ticket dialog, so a second copy is not stacked. The menu is
            // closed on both paths.
            case 3:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                MainActivity mainActivity = sideNavigationManager2.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
                NavController mainNavController = AppExtensionsKt.getMainNavController(mainActivity);
                NavDestination currentDestination = mainNavController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.ticketsFragment) {
                    isCurrent = true;
                }
                if (!isCurrent) {
                    NavDestination currentDestination2 = mainNavController.getCurrentDestination();
                    if (currentDestination2 != null && currentDestination2.getId() == R.id.ticketDialog) {
                        isCurrent = true;
                    }
                    if (!isCurrent) {
                        int value = Constants.value;
                        ActionOnlyNavDirections ticketsDirections = new ActionOnlyNavDirections(R.id.action_global_ticketsFragment);
                        MainActivity mainActivity2 = sideNavigationManager2.activity;
                        if (mainActivity2 != null) {
                            AppExtensionsKt.navigateSafely(mainActivity2, ticketsDirections);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("_activity");
                            throw null;
                        }
                    }
                }
                sideNavigationManager2.closeMenu(true);
                return;
            // Follows the same pattern as the tickets branch with a single check: navigate to edit
            // profile unless already there, then close the menu.
            case 4:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                MainActivity mainActivity3 = sideNavigationManager2.activity;
                if (mainActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
                NavDestination currentDestination3 = AppExtensionsKt.getMainNavController(mainActivity3).getCurrentDestination();
                if (currentDestination3 != null && currentDestination3.getId() == R.id.editProfileFragment) {
                    isCurrent = true;
                }
                if (!isCurrent) {
                    int value = Constants.value;
                    ActionOnlyNavDirections editProfileDirections = new ActionOnlyNavDirections(R.id.action_global_editProfileFragment);
                    MainActivity mainActivity4 = sideNavigationManager2.activity;
                    if (mainActivity4 != null) {
                        AppExtensionsKt.navigateSafely(mainActivity4, editProfileDirections);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_activity");
                        throw null;
                    }
                }
                sideNavigationManager2.closeMenu(true);
                return;
            // Passes a QrReaderLaunchAction to authorizeThen together with the side-menu view tag.
            // Unlike ids 3 and 4, this branch does not call closeMenu itself.
            case 5:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                MainActivity mainActivity5 = sideNavigationManager2.activity;
                if (mainActivity5 != null) {
                    AppExtensionsKt.authorizeThen(mainActivity5, ViewTag.SideMenuViewTag.INSTANCE, new QrReaderLaunchAction(sideNavigationManager2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
            // Reached by id 6, the sign-in button, and by any unmatched id. It calls authorize
            // with the side-menu view tag and passes no follow-up action.
            default:
                Intrinsics.checkNotNullParameter(sideNavigationManager2, "this$0");
                MainActivity mainActivity6 = sideNavigationManager2.activity;
                if (mainActivity6 != null) {
                    AppExtensionsKt.authorize(mainActivity6, ViewTag.SideMenuViewTag.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_activity");
                    throw null;
                }
        }
    }
}
