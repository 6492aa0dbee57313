package navmenu;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar;
import com.quaderel.instytutwolnosci.R;

import uiextensions.UiExtensionsKt;

/**
 * The main navigation's destination listener (kind 0): the toolbar takes the destination's config
 * (MainActivity restores the same after a restart), and the bottom tab of a top-level destination
 * (dashboard, friends, inbox, notifications, my profile) is shown as selected, without running the
 * tab's own action again.
 */
public final class SideNavigationManager3 implements NavController.OnDestinationChangedListener {
    public final SideNavigationManager manager;
    public final int kind;

    public SideNavigationManager3(SideNavigationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ((MeetingAppBar) manager.activity.findViewById(R.id.main_toolbar)).setupWithConfig(UiExtensionsKt.toAppBarConfig(destination));
        AHBottomNavigation bottomNavigation = manager.bottomNavHolder.bottomNavigation;
        if (bottomNavigation == null) {
            return;
        }
        int id = destination.getId();
        int position;
        if (id == R.id.dashboardFragment) {
            position = 0;
        } else if (id == R.id.myFriendsFragment) {
            position = 1;
        } else if (id == R.id.inboxFragment) {
            position = 2;
        } else if (id == R.id.notificationsFragment) {
            position = 3;
        } else if (id == R.id.myProfileFragment) {
            position = 4;
        } else {
            return;
        }
        if (bottomNavigation.getCurrentItem() != position) {
            bottomNavigation.setCurrentItem(position, false);
        }
    }
}
