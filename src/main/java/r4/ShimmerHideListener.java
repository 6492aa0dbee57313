/*
 * Animator listener that reveals an event list's content once a shimmer loading animation stops.
 * Both views are held as Object and cast back when used.
 */
package r4;

import extensions.ViewExtensionsKt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout;

public final class ShimmerHideListener extends AnimatorListenerAdapter {
    public final Object shimmerView;
    public final Object eventListLayout;

    public ShimmerHideListener(ShimmerRecyclerView shimmerView, EventHorizontalListLayout eventListLayout) {
        super();
        this.shimmerView = shimmerView;
        this.eventListLayout = eventListLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // On cancel the content is shown, but the shimmer view is left visible.
        EventHorizontalListLayout.showContent((EventHorizontalListLayout) eventListLayout);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // On a normal end the shimmer is hidden first, then the content is shown.
        ViewExtensionsKt.hide((View) shimmerView);
        EventHorizontalListLayout.showContent((EventHorizontalListLayout) eventListLayout);
    }
}
