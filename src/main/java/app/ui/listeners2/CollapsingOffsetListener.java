package app.ui.listeners2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * On each app bar offset change, moves pinned and parallax children and shows or hides the
 * scrims.
 */
public final class CollapsingOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbarLayout = collapsingToolbarLayout;
    }


    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.toolbarLayout;
        // Without window insets (or when the layout does not fit system windows) the top inset counts as 0.
        WindowInsetsCompat insets = collapsingToolbarLayout.getFitsSystemWindows() ? ViewCompat.getRootWindowInsets(collapsingToolbarLayout) : null;
        int systemWindowInsetTop = insets != null ? insets.getSystemWindowInsetTop() : 0;
        int childCount = collapsingToolbarLayout.getChildCount();
        int index = 0;
        while (true) {
            if (index >= childCount) {
                break;
            }
            View childAt = collapsingToolbarLayout.getChildAt(index);
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) childAt.getLayoutParams();
            OffsetHelper offsetHelper = OffsetHelper.of(childAt);
            int collapseMode = params.getCollapseMode();
            if (collapseMode == 1) {
                // Pinned child: keep it in place while staying inside the layout
                OffsetHelper pinnedHelper = OffsetHelper.of(childAt);
                FrameLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) childAt.getLayoutParams();
                // Limits the shift so the child's bottom margin stays inside the layout. For
                // example, height 300, layoutTop 0, child height 56 and margin 0 give a range of 0
                // to 244. An offset of -100 shifts the child by 100.
                offsetHelper.setOffset(MathUtils.clamp(-i, 0, collapsingToolbarLayout.getHeight() - pinnedHelper.layoutTop - childAt.getHeight() - layoutParams.bottomMargin));
            } else if (collapseMode == 2) {
                // Parallax child: move by a fraction of the offset
                offsetHelper.setOffset(Math.round(((float) (-i)) * params.getParallaxMultiplier()));
            }
            index++;
        }
        // The scrims show once the visible height falls below the trigger.
        if (collapsingToolbarLayout.getContentScrim() != null || collapsingToolbarLayout.getStatusBarScrim() != null) {
            collapsingToolbarLayout.setScrimsShown(collapsingToolbarLayout.getHeight() + i < collapsingToolbarLayout.getScrimVisibleHeightTrigger());
        }
        if (!(collapsingToolbarLayout.getStatusBarScrim() == null || systemWindowInsetTop <= 0)) {
            ViewCompat.postInvalidateOnAnimation(collapsingToolbarLayout);
        }
        // The collapsing title's fractions for this offset are set by the layout's own listener:
        // its text helper is not public.
    }
}
