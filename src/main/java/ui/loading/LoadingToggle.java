/*
 * Adapts two kinds of shimmer target to LoadingIndicator's show and hide calls. The target is
 * stored as Object and cast on each call, according to the mode fixed by whichever constructor was
 * used.
 */
package ui.loading;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import paging.CheckInPaginator;

import shimmer.ShimmerToggle;

import extensions.ViewExtensionsKt;

public final class LoadingToggle implements LoadingIndicator {

    public final Object target;
    // 0 = ShimmerToggle target, 1 = ShimmerRecyclerView target
    public final int mode;

    public LoadingToggle(ShimmerRecyclerView target) {
        this.mode = 1;
        this.target = target;
    }

    /**
     * The shimmer is turned off at construction, so a paginator starts out not loading. Because
     * later calls cast it to ShimmerToggle, the paginator must implement that type.
     */
    public LoadingToggle(CheckInPaginator target) {
        this.mode = 0;
        this.target = target;
        target.setShimmerVisible(false);
    }

    @Override
    public void hideLoading() {
        switch (this.mode) {
            case 0:
                ((ShimmerToggle) target).setShimmerVisible(false);
                break;
            default:
                // For a ShimmerRecyclerView, hiding hides the whole view, not just the shimmer.
                ViewExtensionsKt.hide((ShimmerRecyclerView) target);
                break;
        }
    }

    @Override
    public void showLoading() {
        switch (this.mode) {
            case 0:
                ((ShimmerToggle) target).setShimmerVisible(true);
                break;
            default:
                ShimmerRecyclerView s = (ShimmerRecyclerView) target;
                ViewExtensionsKt.show(s);
                // The view is made visible first, then switched to its shimmer adapter.
                s.showShimmerAdapter();
                break;
        }
    }
}
