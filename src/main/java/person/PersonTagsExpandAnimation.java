/*
 * Animates the person row's tag chip group from a start height down to its collapsed tagHeight,
 * writing the height into the layout params on each frame and laying the group out again. The
 * start height comes from the constructor, while the end height is read from the PersonView on
 * each frame.
 */
package person;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.instytutwolnosci.R;

public final class PersonTagsExpandAnimation extends Animation {
    public final PersonView personView;
    public final int targetHeight;

    public PersonTagsExpandAnimation(PersonView personView, int targetHeight) {
        this.personView = personView;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "t");
        PersonView view = this.personView;
        ViewGroup.LayoutParams layoutParams = ((MeetingTagGroup) view.findCachedView(R.id.person_layout_chip_group))
                .getLayoutParams();
        int height;
        // The last frame sets exactly tagHeight, so no rounding is left over from the int cast.
        if (interpolatedTime == 1.0f) {
            height = view.tagHeight;
        } else {
            int collapsedHeight = view.tagHeight;
            // With a start of 160, tagHeight 60 and time 0.25, height is 160 - (int)(100 * 0.25) =
            // 135.
            int startHeight = this.targetHeight;
            // Moves from the start height towards the collapsed height.
            height = startHeight - ((int) ((startHeight - collapsedHeight) * interpolatedTime));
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
