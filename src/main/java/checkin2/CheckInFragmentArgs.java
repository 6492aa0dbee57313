/*
 * Navigation arguments for a check-in screen, carrying one event source value. fromBundle rebuilds
 * them from a Bundle and rejects a missing key, an unsupported type or a null value before it
 * builds the object. Equality, hashing and the printed form all depend only on that source.
 */
package checkin2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;

import java.io.Serializable;

public final class CheckInFragmentArgs implements NavArgs
{
    public final CheckInUserSourceDomainModel.Event source;

    public CheckInFragmentArgs(CheckInUserSourceDomainModel.Event source)
    {
        this.source = source;
    }

    /**
     * The checks run in order: a missing "source" key throws IllegalArgumentException, a type that
     * is neither Parcelable nor Serializable throws UnsupportedOperationException, and a null
     * stored value throws IllegalArgumentException.
     */
    public static final CheckInFragmentArgs fromBundle(Bundle _bundle)
    {
        if (!android.support.v4.media.SharedHelpers.checkBundleHasKey(_bundle, "bundle", CheckInFragmentArgs.class, "source"))
        {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        else
        {
            // A Bundle can only carry the value if its type is Parcelable or Serializable, so this
            // check comes before the value is read.
            if (!Parcelable.class.isAssignableFrom(CheckInUserSourceDomainModel.Event.class) && !Serializable.class.isAssignableFrom(CheckInUserSourceDomainModel.Event.class))
            {
                throw new UnsupportedOperationException(CheckInUserSourceDomainModel.Event.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            else
            {
                // The cast expects the stored value to be an Event. A value of another type throws
                // ClassCastException.
                CheckInUserSourceDomainModel.Event source = (CheckInUserSourceDomainModel.Event) _bundle.get("source");
                if (source == null)
                {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                }
                else
                {
                    return new CheckInFragmentArgs(source);
                }
            }
        }
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof CheckInFragmentArgs))
        {
            return false;
        }
        else
        {
            CheckInFragmentArgs that = (CheckInFragmentArgs) other;
            // Intrinsics.areEqual is null-safe, so two null sources would count as equal.
            if (!Intrinsics.areEqual(this.source, that.source))
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * This relies on source being non-null, which fromBundle enforces.
     */
    public final int hashCode()
    {
        return this.source.hashCode();
    }

    public final String toString()
    {
        StringBuilder builder = new StringBuilder("CheckInFragmentArgs(source=");
        builder.append(this.source);
        builder.append(')');
        return builder.toString();
    }
}
