/*
 * User-profile action reporting a loaded, non-null user and whether the profile is the viewer's
 * own. Both fields take part in equality, hash and text form.
 */
package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserLoaded extends UserProfileAction {
    public final UserDomainModel user;
    public final boolean isMyProfile;

    public UserLoaded(UserDomainModel user, boolean isMyProfile) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.isMyProfile = isMyProfile;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserLoaded)) {
            return false;
        }
        UserLoaded userLoaded = (UserLoaded) other;
        if (!Intrinsics.areEqual(this.user, userLoaded.user)) {
            return false;
        }
        return this.isMyProfile == userLoaded.isMyProfile;
    }

    public int hashCode() {
        // The flag adds 1 or 0 after the user's hash is multiplied by 31: a user hashing to 10
        // gives 311 for one's own profile and 310 otherwise.
        return (this.user.hashCode() * 31) + (this.isMyProfile ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserLoaded(user=");
        builder.append(this.user);
        builder.append(", isMyProfile=");
        return SharedHelpers.appendBooleanAndFinish(builder, this.isMyProfile, ')');
    }
}
