/*
 * Describes the navigation from the email-confirmation screen to the login screen for the
 * Navigation component. getActionId names the graph action, and getArguments packs the source view
 * tag, event id and authorization mode into a Bundle under fixed keys. Equality, hashing and
 * toString cover those three values, so two instances holding the same arguments can be used
 * interchangeably.
 */
package app.navigation.emailconfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.instytutwolnosci.R;

import java.io.Serializable;

public final class ActionEmailConfirmationFragmentToLoginFragment implements NavDirections {

    public final ViewTag sourceViewTag;
    public final int eventId;
    public final String authorizationMode;

    /**
     * The parameter order (eventId, viewTag, mode) differs from the field order; the tag and the
     * mode may be null.
     */
    public ActionEmailConfirmationFragmentToLoginFragment(int eventId, ViewTag viewTag, String authorizationMode) {
        this.sourceViewTag = viewTag;
        this.eventId = eventId;
        this.authorizationMode = authorizationMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActionEmailConfirmationFragmentToLoginFragment)) return false;
        ActionEmailConfirmationFragmentToLoginFragment that = (ActionEmailConfirmationFragmentToLoginFragment) obj;
        // areEqual is null-safe, so two null tags count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sourceViewTag, that.sourceViewTag)) return false;
        if (this.eventId != that.eventId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.authorizationMode, that.authorizationMode)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null tag or mode contributes 0; for example, a null tag, event 5 and a null mode give
        // (0*31+5)*31+0 = 155.
        int result = (sourceViewTag == null) ? 0 : sourceViewTag.hashCode();
        result = 31 * result + (eventId);
        result = 31 * result + (authorizationMode == null ? 0 : authorizationMode.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ActionEmailConfirmationFragmentToLoginFragment(sourceViewTag=" + sourceViewTag + ", eventId=" + eventId + ", authorizationMode=" + authorizationMode + ')';
    }

    @Override
    public final int getActionId() {
        return R.id.action_emailConfirmationFragment_to_loginFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // ViewTag's type decides how it is stored, checking Parcelable first, then Serializable,
        // and throwing otherwise; the outcome is the same for every call within one build.
        if (Parcelable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putParcelable("source_view_tag", (Parcelable) (Object) this.sourceViewTag);
        } else if (Serializable.class.isAssignableFrom(ViewTag.class)) {
            bundle.putSerializable("source_view_tag", (Serializable) this.sourceViewTag);
        } else {
            throw new UnsupportedOperationException(ViewTag.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // EmailConfirmationFragmentArgs.fromBundle reads the same source_view_tag and event_id
        // keys, so a rename must be made on both sides.
        bundle.putInt("event_id", this.eventId);
        bundle.putString("authorization_mode", this.authorizationMode);
        return bundle;
    }
}
