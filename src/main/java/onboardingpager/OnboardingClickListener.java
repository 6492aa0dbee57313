/*
 * Handles the three onboarding buttons through one listener class, with the action chosen by the
 * button code given at construction. The next button moves the activity's pager one page forward,
 * starting from the page the activity stores. Every other code logs the completion event and
 * closes the activity with RESULT_OK.
 */
package onboardingpager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsExtensions;

import com.google.android.gms.internal.measurement.h3_2;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.widget.SwipeableViewPager;
import com.quaderel.instytutwolnosci.R;

/**
 * The onboarding buttons: 0 next page, 1 skip, 2 done. Skip and done log "onboarding_completed"
 * (was_skipped true / false) and end the activity with RESULT_OK, as back on the first page does.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    public final OnboardingActivity activity;
    public final int button;

    public OnboardingClickListener(OnboardingActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 has its own case, so skip, done and any other code all take the finishing branch.
        switch (button) {
            case 0: {
                SwipeableViewPager pager = activity.findViewById(R.id.onboarding_view_pager);
                // Moves to the stored current page + 1 with a smooth scroll. From the last page,
                // ViewPager clamps the index and stays on that page.
                pager.setCurrentItem(activity.getCurrentPage() + 1, true);
                return;
            }
            default: {
                h3_2 event = new h3_2("onboarding_completed", 25);
                ((Bundle) event.d).putBoolean("was_skipped", button == 1);
                AnalyticsExtensions.firebaseAnalytics.logEvent((String) event.c, (Bundle) event.d);
                // The result is set before finish so the starting activity receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
