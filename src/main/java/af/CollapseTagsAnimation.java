/*
 * Shrinks a MeetingTagGroup's layout height from startHeight to targetHeight. Each frame writes
 * the new height into the group's layout params and requests layout so the change shows.
 * willChangeBounds returns true, telling the animation framework that the view's bounds change
 * while it runs.
 */
package af;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;

public final class CollapseTagsAnimation extends Animation {
    public final MeetingTagGroup group;
    public final int startHeight;
    public final int targetHeight;

    /**
     * Note the argument order: targetHeight comes before startHeight.
     */
    public CollapseTagsAnimation(MeetingTagGroup group, int targetHeight, int startHeight) {
        this.group = group;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        // Linear step that snaps exactly to targetHeight on the last frame; e.g. start 300, target
        // 100 and time 0.25 give 300 - (int) (200 * 0.25) = 250.
        layoutParams.height = interpolatedTime == 1.0f ? targetHeight : startHeight - (int) ((startHeight - targetHeight) * interpolatedTime);
        group.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
