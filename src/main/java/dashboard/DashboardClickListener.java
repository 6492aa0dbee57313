/*
 * Handles a click on a dialog shown from the dashboard fragment, choosing one of two actions by
 * the classId given at construction. With classId 0 it opens the authorization screen in
 * magic-link mode and waits for its result in the hosting activity; any other value opens the
 * system location-source settings. The which argument is ignored, so the same action runs for
 * whichever dialog button this listener is attached to.
 */
package dashboard;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;

public final class DashboardClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog actions this listener performs.
    public final int classId;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment dashboardFragment, int classId) {
        this.classId = classId;
        this.fragment = dashboardFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.classId;
        DashboardFragment dashboardFragment = this.fragment;
        switch (id) {
            case 0: {
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                ComponentActivity activity = dashboardFragment.getActivity();
                // When the fragment has no activity, the click does nothing.
                if (activity != null) {
                    Intent intent = new Intent(activity, AuthorizeActivity.class);
                    intent.putExtra("authorization_mode", "authorization_mode_magic_link");
                    intent.putExtra("source_view_tag", ViewTag.DashboardViewTag.INSTANCE);
                    intent.putExtra("event_id", -1);
                    // Request code 99 lets the activity's result callback tell this result apart
                    // from other requests.
                    activity.startActivityForResult(intent, 99);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Started from the fragment and not for a result, so nothing comes back to the
                // dashboard.
                dashboardFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            }
        }
    }
}
