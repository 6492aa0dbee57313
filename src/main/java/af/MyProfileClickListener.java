/*
 * Click handler for the user's own profile that passes one value from the profile to
 * MyProfileListener.onLinkClick. Variant 0 sends the external UUID and any other variant sends the
 * QR code. The listener is the fragment given at construction.
 */
package af;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.user.UserDomainModel;

public final class MyProfileClickListener implements View.OnClickListener {
    public final int variant;
    public final MyProfileListener myProfileListener;
    public final UserDomainModel myProfile;

    /**
     * The fragment is stored as the listener, so it must implement MyProfileListener.
     */
    public MyProfileClickListener(MyProfileFragment myProfileFragment, UserDomainModel userDomainModel, int variant) {
        this.variant = variant;
        this.myProfileListener = myProfileFragment;
        this.myProfile = userDomainModel;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        UserDomainModel userDomainModel = this.myProfile;
        MyProfileListener myProfileListener = this.myProfileListener;
        switch (variant) {
            case 0: {
                // Reads PersonProfileLayout's static field; the value is unused.
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myProfileListener, "$myProfileListener");
                Intrinsics.checkNotNullParameter(userDomainModel, "$myProfile");
                // The null check below throws if the profile has no external UUID, so variant 0
                // only works on profiles where one is set.
                String externalUuid = userDomainModel.getExternalUuid();
                Intrinsics.checkNotNull(externalUuid);
                myProfileListener.onLinkClick(externalUuid);
                return;
            }
            default: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myProfileListener, "$myProfileListener");
                Intrinsics.checkNotNullParameter(userDomainModel, "$myProfile");
                // The QR code is passed on as is, with no null check.
                myProfileListener.onLinkClick(userDomainModel.getQrCode());
                return;
            }
        }
    }
}
