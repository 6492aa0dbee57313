/*
 * Click handler for a PersonProfileLayout whose variant picks the action. Variant 0 opens the
 * profile and 1 dismisses, both through the layout's userProfileFragment, and 2 asks
 * secondaryListener to edit the own profile. Any other value toggles the tag group between
 * collapsed and expanded. The listener variants read their field at click time and throw if it is
 * unset. The toggle reads and then flips the layout's tagsCollapsed flag, so the layout holds the
 * state and each click reverses the last one.
 */
package af;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.instytutwolnosci.R;

public final class TagsExpandClickListener implements View.OnClickListener {
    public final int variant;
    public final PersonProfileLayout layout;

    public TagsExpandClickListener(PersonProfileLayout personProfileLayout, int variant) {
        this.variant = variant;
        this.layout = personProfileLayout;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        PersonProfileLayout personProfileLayout = this.layout;
        switch (variant) {
            case 0: {
                // Reads PersonProfileLayout's static field; the value is unused.
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                UserProfileListener userProfileListener = personProfileLayout.userProfileFragment;
                if (userProfileListener != null) {
                    userProfileListener.onOpenProfile();
                    return;
                }
                // Throws an UninitializedPropertyAccessException naming "_userProfileListener";
                // the throw null after it is unreachable.
                Intrinsics.throwUninitializedPropertyAccessException("_userProfileListener");
                throw null;
            }
            case 1: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                UserProfileListener userProfileListener2 = personProfileLayout.userProfileFragment;
                if (userProfileListener2 != null) {
                    userProfileListener2.onDismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_userProfileListener");
                throw null;
            }
            case 2: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                MyProfileListener myProfileListener = personProfileLayout.secondaryListener;
                if (myProfileListener != null) {
                    myProfileListener.onEditMyProfile();
                    return;
                }
                // Here the missing listener is reported as "_myProfileListener", although the
                // field read is secondaryListener.
                Intrinsics.throwUninitializedPropertyAccessException("_myProfileListener");
                throw null;
            }
            default:
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                // tagsCollapsed true means this click expands the tags.
                if (personProfileLayout.tagsCollapsed) {
                    ExpandTagsAnimation expandTagsAnimation = null;
                    // Both the tag group and the expand button are looked up by id; if either is
                    // missing no animation is built and nothing starts.
                    MeetingTagGroup meetingTagGroup = (MeetingTagGroup) personProfileLayout.getCachedView(R.id.person_profile_chip_group);
                    if (meetingTagGroup != null) {
                        ImageView imageView = (ImageView) personProfileLayout.getCachedView(R.id.person_profile_tags_expand_button);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.icon_expand_less);
                            // The icon switches to the "less" arrow, and the animation starts from
                            // the group's current pixel height and runs for 200 ms.
                            expandTagsAnimation = new ExpandTagsAnimation(meetingTagGroup, meetingTagGroup.getHeight(), personProfileLayout);
                            expandTagsAnimation.setDuration(200L);
                        }
                    }
                    if (expandTagsAnimation != null) {
                        // A non-null animation means the group lookup succeeded, so
                        // meetingTagGroup is non-null here.
                        meetingTagGroup.startAnimation(expandTagsAnimation);
                    }
                } else {
                    CollapseTagsAnimation collapseTagsAnimation = null;
                    MeetingTagGroup meetingTagGroup2 = (MeetingTagGroup) personProfileLayout.getCachedView(R.id.person_profile_chip_group);
                    if (meetingTagGroup2 != null) {
                        ImageView imageView2 = (ImageView) personProfileLayout.getCachedView(R.id.person_profile_tags_expand_button);
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.icon_expand_more);
                            // Arguments are target then start, so the group shrinks from its
                            // current height down to the layout's totalMargin over 200 ms.
                            collapseTagsAnimation = new CollapseTagsAnimation(meetingTagGroup2, personProfileLayout.totalMargin, meetingTagGroup2.getHeight());
                            collapseTagsAnimation.setDuration(200L);
                        }
                    }
                    if (collapseTagsAnimation != null) {
                        meetingTagGroup2.startAnimation(collapseTagsAnimation);
                    }
                }
                // The flag flips after either branch, even when a view was missing and no
                // animation ran.
                personProfileLayout.tagsCollapsed = !personProfileLayout.tagsCollapsed;
                return;
        }
    }
}
