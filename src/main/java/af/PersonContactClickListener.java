/*
 * Click handler that opens one of a person's social profiles with the clicked ImageView's context.
 * Variant 0 opens the Facebook profile and any other variant the Twitter profile, both through
 * SocialProfilesKt helpers. The chosen URL must be non-null, since a missing one throws before any
 * helper runs.
 */
package af;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.common.IPerson;

import extensions.ContactIntentsKt;
import u0.SocialProfilesKt;

public final class PersonContactClickListener implements View.OnClickListener {
    public final int variant;
    public final ImageView imageView;
    public final IPerson person;

    /**
     * imageView supplies only the Context for the launch; person supplies the URL.
     */
    public PersonContactClickListener(ImageView imageView, IPerson iPerson, int variant) {
        this.variant = variant;
        this.imageView = imageView;
        this.person = iPerson;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        ImageView imageView = this.imageView;
        IPerson iPerson = this.person;
        switch (variant) {
            case 0: {
                // Reads PersonProfileLayout's static field; the value is unused.
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                // The check below throws if the image view returns no context.
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                String facebookUrl = iPerson.getFacebookProfile();
                // Throws if the person has no Facebook profile, so this variant depends on that
                // link existing.
                Intrinsics.checkNotNull(facebookUrl);
                SocialProfilesKt.openFacebookProfile(context, facebookUrl);
                return;
            }
            default: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                Context context2 = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                String twitterUrl = iPerson.getTwitterProfile();
                // Same rule for Twitter: a null URL throws here before anything opens.
                Intrinsics.checkNotNull(twitterUrl);
                SocialProfilesKt.openTwitterProfile(context2, twitterUrl);
                return;
            }
        }
    }
}
