/*
 * Grows a MeetingTagGroup's layout height from startHeight toward the owning PersonProfileLayout's
 * visibleTagCount, which serves as the end height. On the final frame it releases the height to
 * WRAP_CONTENT so the group sizes itself to its content. Each frame rewrites the height and
 * requests layout.
 */
package af;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;

public final class ExpandTagsAnimation extends Animation {
    public final MeetingTagGroup group;
    public final PersonProfileLayout layout;
    public final int startHeight;

    public ExpandTagsAnimation(MeetingTagGroup group, int startHeight, PersonProfileLayout layout) {
        this.group = group;
        this.startHeight = startHeight;
        this.layout = layout;
    }

    /**
     * visibleTagCount is read on every frame, so a change to it mid-animation moves the end point;
     * e.g. start 100, visibleTagCount 400 and time 0.25 give (int) (300 * 0.25) + 100 = 175.
     */
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ViewGroup.LayoutParams layoutParams = group.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = interpolatedTime == 1.0f ? -2 : (int) ((layout.visibleTagCount - startHeight) * interpolatedTime) + startHeight;
        group.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
