/*
 * Pairs one event with its list of components; equals, hashCode and toString cover both.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.ArrayList;
import com.quaderel.domain.component.model.ComponentDomainModel;
import java.util.List;

public final class EventWithComponentsDomainModel {

    /**
     * Declared as List<ComponentDomainModel> although the constructor takes a raw ArrayList, so
     * element types are not checked when it is stored.
     */
    public final List<ComponentDomainModel> components;
    public final EventDomainModel event;

    public EventWithComponentsDomainModel(EventDomainModel event, ArrayList components) {
        // Neither argument is null-checked, and hashCode dereferences both, so both must be
        // non-null for hashing.
        this.event = event;
        this.components = components;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventWithComponentsDomainModel)) {
            return false;
        }
        EventWithComponentsDomainModel eventWithComponentsDomainModel = (EventWithComponentsDomainModel) obj;
        return Intrinsics.areEqual(this.event, eventWithComponentsDomainModel.event) && Intrinsics.areEqual(this.components, eventWithComponentsDomainModel.components);
    }

    public int hashCode() {
        // With an event hash of 2 and an empty component list this gives 62 + 1 = 63.
        return this.components.hashCode() + (this.event.hashCode() * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EventWithComponentsDomainModel(event=");
        builder.append(this.event);
        builder.append(", components=");
        return SharedHelpers.appendAndFinish(builder, this.components, ')');
    }
}
