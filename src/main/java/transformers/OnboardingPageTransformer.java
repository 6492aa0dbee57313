package transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a page as it slides out: fully shown in the middle, transparent one page away.
 */
public final class OnboardingPageTransformer implements ViewPager.PageTransformer {

    @Override
    public final void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
