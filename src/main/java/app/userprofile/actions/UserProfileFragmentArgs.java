/*
 * Navigation arguments for the user profile screen, read from a Bundle and compared as a value.
 * fromBundle requires the user id key and treats the deep link as optional and nullable. It sets
 * the exhibitor-contact flag to false when that key is absent. equals, hashCode and toString cover
 * all three fields.
 */
package app.userprofile.actions;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileFragmentArgs implements NavArgs {

    public final String extraUserIdKey;
    public final String deepLink;
    public final boolean isExhibitorContactUser;

    public UserProfileFragmentArgs(String extraUserIdKey, String deepLink, boolean isExhibitorContactUser) {
        this.extraUserIdKey = extraUserIdKey;
        this.deepLink = deepLink;
        this.isExhibitorContactUser = isExhibitorContactUser;
    }

    public static final UserProfileFragmentArgs fromBundle(Bundle bundle) {
        String string;
        // A missing required key fails at once with IllegalArgumentException rather than producing
        // args with no user id.
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", UserProfileFragmentArgs.class, "extra_user_id_key")) {
            throw new IllegalArgumentException("Required argument \"extra_user_id_key\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("extra_user_id_key");
        // The key may be present yet hold null, which is rejected too, so only a non-null string
        // passes.
        if (string2 == null) {
            throw new IllegalArgumentException("Argument \"extra_user_id_key\" is marked as non-null but was passed a null value.");
        }
        // Unlike the user id, a missing deep link is allowed and stored as null.
        if (bundle.containsKey("deep_link")) {
            string = bundle.getString("deep_link");
        } else {
            string = null;
        }
        // getBoolean is read only when the key exists; otherwise the flag is false.
        return new UserProfileFragmentArgs(string2, string, bundle.containsKey("is_exhibitor_contact_user") ? bundle.getBoolean("is_exhibitor_contact_user") : false);
    }

    public boolean equals(Object other) {
        boolean same;
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserProfileFragmentArgs)) {
            return false;
        }
        UserProfileFragmentArgs userProfileFragmentArgs = (UserProfileFragmentArgs) other;
        if (!Intrinsics.areEqual(this.extraUserIdKey, userProfileFragmentArgs.extraUserIdKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, userProfileFragmentArgs.deepLink)) {
            return false;
        }
        if (this.isExhibitorContactUser == userProfileFragmentArgs.isExhibitorContactUser) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // With a user id hashing to 1, a null deep link counting as 0 and the flag true, the
        // result is (1*31 + 0)*31 + 1 = 962.
        int hashCode = this.extraUserIdKey.hashCode() * 31;
        String str = this.deepLink;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.isExhibitorContactUser ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserProfileFragmentArgs(extraUserIdKey=");
        builder.append(this.extraUserIdKey);
        builder.append(", deepLink=");
        builder.append(this.deepLink);
        builder.append(", isExhibitorContactUser=");
        return SharedHelpers.appendBooleanAndFinish(builder, this.isExhibitorContactUser, ')');
    }
}
