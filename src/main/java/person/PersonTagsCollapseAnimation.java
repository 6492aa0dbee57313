/*
 * Animates the person row's tag chip group from its collapsed tagHeight up to its full height,
 * writing the height into the layout params on each frame and laying the group out again. It reads
 * tagHeight and fullTagHeight from the PersonView, so fullTagHeight must already be measured, as
 * GlobalLayoutAction case 0 does.
 */
package person;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.instytutwolnosci.R;

public final class PersonTagsCollapseAnimation extends Animation {
    public final PersonView personView;

    public PersonTagsCollapseAnimation(PersonView personView) {
        this.personView = personView;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "t");
        PersonView view = this.personView;
        ViewGroup.LayoutParams layoutParams = ((MeetingTagGroup) view.findCachedView(R.id.person_layout_chip_group))
                .getLayoutParams();
        int height;
        // The final frame uses -2, so the group afterwards follows its content and not a fixed
        // pixel height.
        if (interpolatedTime == 1.0f) {
            // Ends at wrap_content.
            height = -2;
        } else {
            int collapsedHeight = view.tagHeight;
            // Linear interpolation: with tagHeight 60, fullTagHeight 160 and time 0.5, height is
            // (int)(100 * 0.5) + 60 = 110.
            height = ((int) ((view.fullTagHeight - collapsedHeight) * interpolatedTime)) + collapsedHeight;
        }
        layoutParams.height = height;
        ((MeetingTagGroup) view.findCachedView(R.id.person_layout_chip_group)).requestLayout();
    }

    /**
     * Tells the animation framework that this animation changes the view's size on each frame.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
