/*
 * Navigation arguments for the agenda check-in tickets screen, holding one required agenda-session
 * source. fromBundle rebuilds the arguments from a Bundle in three steps: it checks that the key
 * exists, checks that the type can be stored in a bundle, and then rejects null. Equality, hash
 * and text all depend only on that source.
 */
package app.event.factories;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import android.os.Bundle;
import android.os.Parcelable;


import androidx.navigation.NavArgs;

import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;

import java.io.Serializable;

public final class AgendaCheckInTicketsFragmentArgs implements NavArgs {

    public final CheckInUserSourceDomainModel.AgendaSession source;

    public AgendaCheckInTicketsFragmentArgs(CheckInUserSourceDomainModel.AgendaSession agendaSession) {
        this.source = agendaSession;
    }

    /**
     * Throws IllegalArgumentException when the "source" key is absent or maps to null, and
     * UnsupportedOperationException when the type is neither Parcelable nor Serializable; the
     * checks run in that order, so a missing key is reported first.
     */
    public static final AgendaCheckInTicketsFragmentArgs fromBundle(Bundle bundle) {
        CheckInUserSourceDomainModel.AgendaSession agendaSession;
        if (!SharedHelpers.checkBundleHasKey(bundle, "bundle", AgendaCheckInTicketsFragmentArgs.class, "source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(CheckInUserSourceDomainModel.AgendaSession.class) && !Serializable.class.isAssignableFrom(CheckInUserSourceDomainModel.AgendaSession.class)) {
            throw new UnsupportedOperationException(CheckInUserSourceDomainModel.AgendaSession.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so this cast throws ClassCastException if the value stored
        // under "source" is of another type.
        agendaSession = (CheckInUserSourceDomainModel.AgendaSession) bundle.get("source");
        if (agendaSession == null) {
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        return new AgendaCheckInTicketsFragmentArgs(agendaSession);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgendaCheckInTicketsFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((AgendaCheckInTicketsFragmentArgs) obj).source)) {
            return false;
        }
        return true;
    }

    /**
     * Throws NullPointerException for an instance built directly with a null source, because only
     * fromBundle rejects null.
     */
    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "AgendaCheckInTicketsFragmentArgs(source=" + this.source + ")";
    }
}
