/*
 * Holds the optional deep_link navigation argument for the dashboard screen, read from a Bundle,
 * with value-based equality, hashing and text form.
 */
package dashboard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardFragmentArgs implements NavArgs {

    public final String deepLink;

    public DashboardFragmentArgs(String str) {
        this.deepLink = str;
    }

    public static final DashboardFragmentArgs fromBundle(Bundle bundle) {
        String str;
        // The key is read only when the helper reports deep_link present; otherwise deepLink is
        // null instead of failing.
        if (android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", DashboardFragmentArgs.class, "deep_link")) {
            str = bundle.getString("deep_link");
        } else {
            str = null;
        }
        return new DashboardFragmentArgs(str);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardFragmentArgs) || !Intrinsics.areEqual(this.deepLink, ((DashboardFragmentArgs) obj).deepLink)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.deepLink;
        // A null link hashes to 0, so two argument sets that both lack a link have the same hash
        // and compare equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("DashboardFragmentArgs(deepLink="), this.deepLink, ')');
    }
}
