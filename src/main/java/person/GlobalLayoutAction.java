/*
 * Runs one of four one-off reactions to a view's finished layout, chosen by classId, with target
 * holding what that reaction needs. Cases 0 and 1 use the chip group's real size to decide whether
 * the tag list is cut down and an expand button is shown, for a person row and a person profile.
 * Case 2 runs a supplied callback, and any other id starts a QR reader once its surface view has
 * been laid out. Each case unregisters the listener, so it runs on one layout pass.
 */
package person;

import extensions.ViewExtensionsKt;

import af.TagsExpandClickListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.instytutwolnosci.R;

import github.nisrulz.qreader.QREader;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the layout actions this listener performs.
    public final int classId;
    public final View view;
    public final Object target;

    public GlobalLayoutAction(ViewGroup viewGroup, int classId, Object target) {
        this.classId = classId;
        this.view = viewGroup;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int id = this.classId;
        int count = 0;
        switch (id) {
            // Unregisters before changing heights, so the requestLayout at the end of this case
            // does not run it again.
            case 0: {
                ((MeetingTagGroup) view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PersonView personView = (PersonView) target;
                // Measures the chip group at exactly its current width (1073741824 is
                // MeasureSpec.EXACTLY) and with unbounded height (mode 0 is UNSPECIFIED), so
                // measuredHeight is the height all chips need.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(((MeetingTagGroup) personView.findCachedView(R.id.person_layout_chip_group))
                        .getWidth(), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                ((MeetingTagGroup) personView.findCachedView(R.id.person_layout_chip_group)).measure(widthSpec, heightSpec);
                // The full height is saved on the PersonView, and PersonTagsCollapseAnimation
                // grows the group up to it.
                int measuredHeight = personView.fullTagHeight = ((MeetingTagGroup) personView.findCachedView(R.id.person_layout_chip_group)).getMeasuredHeight();
                int collapsedHeight = personView.tagHeight;
                // The button is shown only when the full height exceeds the collapsed height by
                // more than 10 pixels: with a collapsed height of 60, a full height of 70 hides it
                // and 71 shows it. Either way, the group is then fixed at the collapsed height and
                // laid out again.
                if (measuredHeight > collapsedHeight + 10) {
                    ImageView expandButton = (ImageView) personView.findCachedView(R.id.person_layout_tags_expand_button);
                    Intrinsics.checkNotNullExpressionValue(expandButton, "person_layout_tags_expand_button");
                    ViewExtensionsKt.show(expandButton);
                } else {
                    ImageView expandButton = (ImageView) personView.findCachedView(R.id.person_layout_tags_expand_button);
                    Intrinsics.checkNotNullExpressionValue(expandButton, "person_layout_tags_expand_button");
                    ViewExtensionsKt.hide(expandButton);
                }
                ((MeetingTagGroup) personView.findCachedView(R.id.person_layout_chip_group)).getLayoutParams().height = collapsedHeight;
                ((MeetingTagGroup) personView.findCachedView(R.id.person_layout_chip_group)).requestLayout();
                return;
            }
            // Unregisters at once, as in case 0.
            case 1: {
                ((MeetingTagGroup) view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PersonProfileLayout layout = (PersonProfileLayout) target;
                // Cached views can be null; this case then does nothing beyond unregistering.
                View chipGroup = (MeetingTagGroup) layout.getCachedView(R.id.person_profile_chip_group);
                if (chipGroup != null) {
                    ImageView expandButton = (ImageView) layout.getCachedView(R.id.person_profile_tags_expand_button);
                    if (expandButton != null) {
                        // Stores the group's current height in pixels.
                        layout.visibleTagCount = chipGroup.getHeight();
                        ViewGroup group = (MeetingTagGroup) layout.getCachedView(R.id.person_profile_chip_group);
                        if (group != null) {
                            // Counts the distinct rows by the top offsets of the chips.
                            Set tops = new LinkedHashSet<>();
                            int childCount = group.getChildCount();
                            for (; count < childCount; count++) {
                                tops.add(group.getChildAt(count).getTop());
                            }
                            // count becomes the number of distinct rows: chips with tops 0, 0, 40
                            // and 80 give 3. If the group lookup fails, count stays 0 and the tags
                            // are shown in full.
                            count = tops.size();
                        }
                        // With more than two rows, the group is clipped to layout.totalMargin, and
                        // the button is shown with the expand-more icon and a
                        // TagsExpandClickListener built with the layout and 3.
                        if (count > 2) {
                            chipGroup.getLayoutParams().height = layout.totalMargin;
                            chipGroup.requestLayout();
                            ViewExtensionsKt.show(expandButton);
                            expandButton.setImageResource(R.drawable.icon_expand_more);
                            expandButton.setOnClickListener(new TagsExpandClickListener(layout, 3));
                        } else {
                            // -2 is LayoutParams.WRAP_CONTENT, so two rows or fewer are shown
                            // whole and the button is hidden.
                            chipGroup.getLayoutParams().height = -2;
                            ViewExtensionsKt.hide(expandButton);
                        }
                    }
                }
                return;
            }
            // Unregisters before invoking, so the callback runs once even if it causes another
            // layout.
            case 2: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((Function0) target).invoke();
                return;
            }
            // The reader is initialized and started only after the surface view has a size, with
            // init called before start, and the listener is removed afterwards.
            default: {
                QREader reader = (QREader) target;
                reader.init();
                ((QREader) target).start();
                ((SurfaceView) view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
        }
    }

    /**
     * classId 3 matches none of the cases 0 to 2, so onGlobalLayout takes the QR reader branch.
     */
    public GlobalLayoutAction(QREader reader, SurfaceView surfaceView) {
        this.classId = 3;
        this.target = reader;
        this.view = surfaceView;
    }
}
