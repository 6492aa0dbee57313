/*
 * Holds a list of event domain models with value semantics: equals and hashCode come from the
 * list, so two models with equal lists in the same order are equal.
 */
package wd;

import com.quaderel.domain.event.model.EventDomainModel;

import java.util.List;

public final class SearchEventsUIModel {
    public final List<EventDomainModel> events;

    /**
     * Takes a raw List and stores it as given without copying, so later changes by the caller show
     * through; only null is refused.
     */
    public SearchEventsUIModel(List events) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchEventsUIModel)) {
            return false;
        }
        SearchEventsUIModel searchEventsUIModel = (SearchEventsUIModel) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.events, searchEventsUIModel.events)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("SearchEventsUIModel(events="), this.events, ')');
    }
}
