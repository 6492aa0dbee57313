package app.ui.listeners2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import math.MathUtils;

/**
 * On each app bar offset change, moves pinned and parallax children and updates the collapsing
 * text and scrim fractions.
 */
public final class CollapsingOffsetListener implements OffsetChangedListener {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbarLayout = collapsingToolbarLayout;
    }


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.toolbarLayout;
        collapsingToolbarLayout.J = i;
        // Without window insets the top inset counts as 0.
        int systemWindowInsetTop = collapsingToolbarLayout.L != null ? collapsingToolbarLayout.L.getSystemWindowInsetTop() : 0;
        int childCount = collapsingToolbarLayout.getChildCount();
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            View childAt = collapsingToolbarLayout.getChildAt(index);
            CollapsingParams params = (CollapsingParams) childAt.getLayoutParams();
            OffsetHelper offsetHelper = CollapsingToolbarLayout.b(childAt);
            int collapseMode = params.collapseMode;
            if (collapseMode == 1) {
                // Pinned child: keep it in place while staying inside the layout
                OffsetHelper pinnedHelper = CollapsingToolbarLayout.b(childAt);
                FrameLayout.LayoutParams layoutParams = (CollapsingParams) childAt.getLayoutParams();
                // Limits the shift so the child's bottom margin stays inside the layout. For
                // example, height 300, layoutTop 0, child height 56 and margin 0 give a range of 0
                // to 244. An offset of -100 shifts the child by 100.
                offsetHelper.setOffset(MathUtils.clamp(-i, 0, collapsingToolbarLayout.getHeight() - pinnedHelper.layoutTop - childAt.getHeight() - layoutParams.bottomMargin));
            } else if (collapseMode == 2) {
                // Parallax child: move by a fraction of the offset
                offsetHelper.setOffset(Math.round(((float) (-i)) * params.parallaxMultiplier));
            }
            index++;
        }
        collapsingToolbarLayout.d();
        if (!(collapsingToolbarLayout.C == null || systemWindowInsetTop <= 0)) {
            ViewCompat.postInvalidateOnAnimation(collapsingToolbarLayout);
        }
        int height = collapsingToolbarLayout.getHeight();
        int minimumHeight = (height - ViewCompat.getMinimumHeight(collapsingToolbarLayout)) - systemWindowInsetTop;
        float totalHeight = (float) height;
        float scrimVisibleHeightTrigger = (float) collapsingToolbarLayout.getScrimVisibleHeightTrigger();
        float scrollRange = (float) minimumHeight;
        // Capped at 1. For example, height 300, trigger 120 and range 200 give 0.9.
        float min = Math.min(1.0f, (totalHeight - scrimVisibleHeightTrigger) / scrollRange);
        com.google.android.material.internal.b_2 textHelper = collapsingToolbarLayout.x;
        textHelper.e = min;
        textHelper.f = android.support.v4.media.SharedHelpers.subtractMultiplyAdd(1.0f, min, 0.5f, min);
        textHelper.g = collapsingToolbarLayout.J + minimumHeight;
        // The share of the range scrolled. For example, -100 over 200 is 0.5.
        textHelper.n(((float) Math.abs(i)) / scrollRange);
    }
}
