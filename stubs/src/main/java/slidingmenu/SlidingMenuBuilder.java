// Stand-in for the sliding drawer menu library (see com.mobeedev.library.gravity.SlideGravity),
// which no registry serves: builds the sliding menu around an activity's content view.
package slidingmenu;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobeedev.library.gravity.SlideGravity;

import java.util.ArrayList;
import java.util.List;

import transform.ViewTransformation;

public class SlidingMenuBuilder {

    private final Activity activity;
    private boolean menuOpened;
    private boolean menuLocked;
    private int dragDistanceDp = 180;
    private SlideGravity gravity = SlideGravity.LEFT;
    private int rootViewElevationDp;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;
    private int menuLayoutRes;
    private final List<ViewTransformation> transformations = new ArrayList<>();

    public SlidingMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingMenuBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingMenuBuilder withMenuLocked(boolean locked) {
        this.menuLocked = locked;
        return this;
    }

    public SlidingMenuBuilder withDragDistance(int dp) {
        this.dragDistanceDp = dp;
        return this;
    }

    public SlidingMenuBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingMenuBuilder withRootViewElevation(int dp) {
        this.rootViewElevationDp = dp;
        return this;
    }

    public SlidingMenuBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** Kept for the library's call shape: the layout restores its own open state (view state). */
    public SlidingMenuBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingMenuBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingMenuBuilder addRootTransformation(ViewTransformation transformation) {
        transformations.add(transformation);
        return this;
    }

    /**
     * Moves the activity's content view into a new SlidingMenuLayout, with the inflated menu
     * behind it, and returns the layout. The layout gets the app's "sliding_menu_root_layout" id.
     */
    public SlidingMenuLayout inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View root = contentParent.getChildAt(0);
        contentParent.removeView(root);

        SlidingMenuLayout layout = new SlidingMenuLayout(activity);
        int id = activity.getResources().getIdentifier("sliding_menu_root_layout", "id", activity.getPackageName());
        if (id != 0) {
            layout.setId(id);
        }
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(menu.getLayoutParams());
        menuParams.gravity = gravity.getMenuGravity() | Gravity.CENTER_VERTICAL;
        layout.addView(menu, menuParams);
        layout.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setElevation(dp(rootViewElevationDp));
        contentParent.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        layout.setup(menu, root, gravity, Math.round(dp(dragDistanceDp)), contentClickableWhenMenuOpened, transformations);
        layout.setMenuLocked(menuLocked);
        layout.setOpenProgress(menuOpened ? 1f : 0f, false);
        return layout;
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
