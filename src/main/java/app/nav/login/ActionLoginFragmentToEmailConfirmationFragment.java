/*
 * Describes the navigation from the login screen to the e-mail confirmation screen. It holds a
 * fixed action id plus a source view tag, an e-mail and an event id. When the navigation library
 * asks for arguments, these three values are packed into a Bundle under source_view_tag, email and
 * event_id, and they are also the values compared, hashed and printed.
 */
package app.nav.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionLoginFragmentToEmailConfirmationFragment implements NavDirections {
    public final ViewTag sourceViewTag;
    public final String email;
    public final int eventId;
    /**
     * Every instance gets the same resource id in the constructor, so equals and hashCode leave it
     * out.
     */
    public final int actionId;

    public ActionLoginFragmentToEmailConfirmationFragment(int eventId, ViewTag viewTag, String str) {
        this.sourceViewTag = viewTag;
        this.email = str;
        this.eventId = eventId;
        this.actionId = R.id.action_loginFragment_to_emailConfirmationFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionLoginFragmentToEmailConfirmationFragment)) {
            return false;
        }
        ActionLoginFragmentToEmailConfirmationFragment actionLoginFragmentToEmailConfirmationFragment = (ActionLoginFragmentToEmailConfirmationFragment) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null tags or e-mails compare without
        // throwing.
        return Intrinsics.areEqual(this.sourceViewTag, actionLoginFragmentToEmailConfirmationFragment.sourceViewTag) && Intrinsics.areEqual(this.email, actionLoginFragmentToEmailConfirmationFragment.email) && this.eventId == actionLoginFragmentToEmailConfirmationFragment.eventId;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The test is on the ViewTag class, not the instance, so the same branch runs on every
        // call, and the exception can only come from how ViewTag is declared. A null tag is stored
        // as null under the key.
        if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putParcelable("source_view_tag", (Parcelable) (Object) this.sourceViewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) this.sourceViewTag);
        } else {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putString("email", this.email);
        bundle.putInt("event_id", this.eventId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        ViewTag viewTag = this.sourceViewTag;
        // A null tag counts as 0 before being multiplied by 31. The helper then folds in the
        // e-mail, and eventId is added last.
        int hashCode = (viewTag == null ? 0 : viewTag.hashCode()) * 31;
        return android.support.v4.media.SharedHelpers.hashStringInto(this.email, hashCode, 31) + this.eventId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionLoginFragmentToEmailConfirmationFragment(sourceViewTag=");
        sb.append(this.sourceViewTag);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", eventId=");
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(sb, this.eventId, ')');
    }
}
