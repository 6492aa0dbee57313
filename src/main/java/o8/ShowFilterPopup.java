/*
 * Schedule action that carries the list of agenda filters to show; two actions are equal when
 * their lists are equal.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowFilterPopup extends MyScheduleAction {

    public final List agendaFilters;

    public ShowFilterPopup(List agendaFilters) {
        super();
        Intrinsics.checkNotNullParameter(agendaFilters, "agendaFilters");
        this.agendaFilters = agendaFilters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowFilterPopup)) return false;

        ShowFilterPopup toCompare = (ShowFilterPopup) other;

        // List equality compares elements in order, so the same filters in a different order make
        // a different action.
        if (!Intrinsics.areEqual(this.agendaFilters, toCompare.agendaFilters)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.agendaFilters.hashCode();
    }

    @Override
    public String toString() {
        return "ShowFilterPopup(agendaFilters=" + this.agendaFilters + ')';
    }
}
