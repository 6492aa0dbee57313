// Stand-in for the sliding drawer menu library (see com.mobeedev.library.gravity.SlideGravity),
// which no registry serves: the layout that holds the menu behind the activity's content and
// slides the content aside to show it.
package slidingmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mobeedev.library.gravity.SlideGravity;

import java.util.ArrayList;
import java.util.List;

import transform.ViewTransformation;

public class SlidingMenuLayout extends FrameLayout {

    private View menuView;
    private View rootView;
    private SlideGravity gravity = SlideGravity.LEFT;
    private int dragDistance;
    private boolean menuLocked;
    private boolean contentClickableWhenMenuOpened = true;
    private final List<ViewTransformation> transformations = new ArrayList<>();
    private float openProgress;
    private ValueAnimator animator;

    public SlidingMenuLayout(Context context) {
        super(context);
    }

    void setup(View menuView, View rootView, SlideGravity gravity, int dragDistance,
               boolean contentClickableWhenMenuOpened, List<ViewTransformation> transformations) {
        this.menuView = menuView;
        this.rootView = rootView;
        this.gravity = gravity;
        this.dragDistance = dragDistance;
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
        this.transformations.addAll(transformations);
    }

    public View getMenuView() {
        return menuView;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isMenuLocked() {
        return menuLocked;
    }

    /** A locked menu is not opened by dragging; opening it from code still works. */
    public void setMenuLocked(boolean locked) {
        this.menuLocked = locked;
    }

    public boolean isMenuOpened() {
        return openProgress >= 1f;
    }

    public boolean isMenuClosed() {
        return openProgress <= 0f;
    }

    public float getOpenProgress() {
        return openProgress;
    }

    /** Moves the menu to the progress (0 closed, 1 open), animated or at once. */
    public void setOpenProgress(float progress, boolean animated) {
        float target = Math.max(0f, Math.min(1f, progress));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animated && target != openProgress) {
            animator = ValueAnimator.ofFloat(openProgress, target);
            animator.setDuration(250L);
            animator.addUpdateListener(a -> applyProgress((Float) a.getAnimatedValue()));
            animator.start();
        } else {
            applyProgress(target);
        }
    }

    private void applyProgress(float progress) {
        openProgress = progress;
        if (rootView == null) {
            return;
        }
        rootView.setTranslationX(0f);
        for (ViewTransformation transformation : transformations) {
            transformation.transform(progress, rootView);
        }
        rootView.setTranslationX(rootView.getTranslationX() + gravity.getLeftAfterDrag(progress, dragDistance));
        if (menuView != null) {
            menuView.setVisibility(progress > 0f ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putFloat("open_progress", openProgress);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            setOpenProgress(bundle.getFloat("open_progress"), false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /** While the menu is open, a touch on the content closes it instead of reaching the content. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!contentClickableWhenMenuOpened && openProgress > 0f && rootView != null && isOverRoot(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * This stub tracks no drag at all: it reads touches only to close an open menu when the
     * content is set not clickable. Unlike the library, where dragging the content opens and
     * closes the menu, here the menu moves only through setOpenProgress, whether or not it is
     * locked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!contentClickableWhenMenuOpened && openProgress > 0f && rootView != null && isOverRoot(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                setOpenProgress(0f, true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOverRoot(MotionEvent ev) {
        float x = ev.getX();
        float left = rootView.getLeft() + rootView.getTranslationX();
        float width = rootView.getWidth() * rootView.getScaleX();
        return x >= left && x <= left + width;
    }
}
