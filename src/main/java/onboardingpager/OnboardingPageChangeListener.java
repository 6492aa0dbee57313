package onboardingpager;

import androidx.viewpager.widget.ViewPager;

import com.quaderel.app.ui.global.onboarding.OnboardingActivity;

/**
 * Keeps the activity's current page and swaps the buttons at the last page: next and skip fade
 * out and done fades in; leaving the last page does the reverse.
 */
public final class OnboardingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final OnboardingActivity activity;

    public OnboardingPageChangeListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        int previous = activity.getCurrentPage();
        activity.setCurrentPage(position);
        int last = activity.getLastPageIndex();
        if (position == last && previous != last) {
            activity._nextBtnFadeOutAnimation.start();
            activity._skipBtnFadeOutAnimation.start();
            activity._doneBtnFadeInAnimation.start();
        } else if (position != last && previous == last) {
            activity._doneBtnFadeOutAnimation.start();
            activity._nextBtnFadeInAnimation.start();
            activity._skipBtnFadeInAnimation.start();
        }
    }
}
