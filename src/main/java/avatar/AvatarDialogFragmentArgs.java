/*
 * Carries one required navigation argument, a person, to an avatar dialog, and rebuilds it from
 * the argument Bundle the navigation library passes. fromBundle refuses a missing key, a person
 * type that is neither Parcelable nor Serializable, and a null value. Equality, hash and string
 * form all depend on person alone.
 */
package avatar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.common.IPerson;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarDialogFragmentArgs implements NavArgs {
    public final IPerson person;

    public AvatarDialogFragmentArgs(IPerson iPerson) {
        this.person = iPerson;
    }

    /**
     * The checks run in order: key present, then the type test, then non-null. A missing key is
     * therefore reported before anything is read from the bundle.
     */
    public static final AvatarDialogFragmentArgs fromBundle(Bundle bundle) {
        if (!android.support.v4.media.SharedHelpers.checkBundleHasKey(bundle, "bundle", AvatarDialogFragmentArgs.class, "person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(IPerson.class) || Serializable.class.isAssignableFrom(IPerson.class)) {
            IPerson iPerson = (IPerson) bundle.get("person");
            if (iPerson != null) {
                return new AvatarDialogFragmentArgs(iPerson);
            }
            throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(IPerson.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarDialogFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.person, ((AvatarDialogFragmentArgs) obj).person);
    }

    public int hashCode() {
        return this.person.hashCode();
    }

    public String toString() {
        return "AvatarDialogFragmentArgs(person=" + this.person + ')';
    }
}
