/*
 * Describes the navigation from the login screen to the forgot-password screen. It carries only
 * the source view tag, which is the sole value put in the Bundle, compared, hashed and printed.
 */
package app.nav.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionLoginFragmentToForgotPasswordFragment implements NavDirections {
    public final ViewTag sourceViewTag;

    public ActionLoginFragmentToForgotPasswordFragment(ViewTag viewTag) {
        this.sourceViewTag = viewTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionLoginFragmentToForgotPasswordFragment) && Intrinsics.areEqual(this.sourceViewTag, ((ActionLoginFragmentToForgotPasswordFragment) obj).sourceViewTag);
    }

    @Override
    public final int getActionId() {
        // Every instance returns this same id, so it plays no part in equals or hashCode.
        return R.id.action_loginFragment_to_forgotPasswordFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is on the ViewTag class, so putParcelable or putSerializable is chosen the
        // same way on every call. A null tag is stored as null under the key.
        if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putParcelable("source_view_tag", (Parcelable) (Object) this.sourceViewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) this.sourceViewTag);
        } else {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // A null tag hashes to 0, which agrees with equals, where two null tags are equal.
        if (viewTag == null) {
            return 0;
        }
        return viewTag.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionLoginFragmentToForgotPasswordFragment(sourceViewTag=" + this.sourceViewTag + ')';
    }
}
