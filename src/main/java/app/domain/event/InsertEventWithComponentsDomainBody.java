/*
 * Request body carrying an event together with the components to insert with it; both are required
 * and drive equality, hashing and the text form.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.List;

public final class InsertEventWithComponentsDomainBody {

    public final List components;
    public final EventDomainModel event;

    public InsertEventWithComponentsDomainBody(EventDomainModel event, List components) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Both references are null-checked, so hashCode can dereference them; the components list
        // is kept by reference.
        Intrinsics.checkNotNullParameter(components, "components");
        this.event = event;
        this.components = components;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsertEventWithComponentsDomainBody)) {
            return false;
        }
        InsertEventWithComponentsDomainBody insertEventWithComponentsDomainBody = (InsertEventWithComponentsDomainBody) obj;
        return Intrinsics.areEqual(this.event, insertEventWithComponentsDomainBody.event) && Intrinsics.areEqual(this.components, insertEventWithComponentsDomainBody.components);
    }

    public int hashCode() {
        // Computed as event.hashCode()*31 + components.hashCode(); an event hash of 3 and an empty
        // list give 93 + 1 = 94.
        return this.components.hashCode() + (this.event.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InsertEventWithComponentsDomainBody(event=");
        builder.append(this.event);
        builder.append(", components=");
        return SharedHelpers.appendAndFinish(builder, this.components, ')');
    }
}
