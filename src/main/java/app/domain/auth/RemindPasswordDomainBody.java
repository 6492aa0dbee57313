/*
 * Immutable request body carrying the e-mail address for a password reminder; equality, hashing
 * and the text form all depend on that single address.
 */
package app.domain.auth;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

public final class RemindPasswordDomainBody {

    public final String email;

    public RemindPasswordDomainBody(String email) {
        // Rejecting null here keeps email non-null, which hashCode relies on when it calls
        // email.hashCode() directly.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemindPasswordDomainBody)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((RemindPasswordDomainBody) obj).email);
    }

    public int hashCode() {
        return this.email.hashCode();
    }

    public String toString() {
        return SharedHelpers.appendAndFinish(new StringBuilder("RemindPasswordDomainBody(email="), this.email, ')');
    }
}
