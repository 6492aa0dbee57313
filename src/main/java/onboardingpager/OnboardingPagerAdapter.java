/*
 * Supplies the onboarding ViewPager with one page per layout resource in pageLayouts. A page is
 * inflated when the pager asks for it and removed when the pager drops it. The page view itself
 * serves as the pager's key object.
 */
package onboardingpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The onboarding pages: one inflated layout per page.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {

    public final Context context;
    public final List<Integer> pageLayouts;

    public OnboardingPagerAdapter(Context context, List<Integer> pageLayouts) {
        this.context = context;
        this.pageLayouts = pageLayouts;
    }

    @Override
    public final int getCount() {
        return pageLayouts.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the adapter must add the page to the container itself, and
        // does so on the next line.
        View page = LayoutInflater.from(context).inflate(pageLayouts.get(position), container, false);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        // Removes the same view that instantiateItem returned for this position.
        container.removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        // The key returned by instantiateItem is the view, so identity comparison is enough.
        return view == page;
    }
}
