package o8;

import aq.a_2;

import java.util.List;

public final class ShowFilterPopup extends MyScheduleAction {

    /**
     * Raw List, so element types are not checked. Its hash follows the list contents, so changing
     * the list after construction changes this action's hash.
     */
    public final List agendaFilters;

    public ShowFilterPopup(List agendaFilters) {
        super();
        a_2.f(agendaFilters, "agendaFilters");
        this.agendaFilters = agendaFilters;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowFilterPopup)) return false;

        ShowFilterPopup toCompare = (ShowFilterPopup) other;

        if (!a_2.a(this.agendaFilters, toCompare.agendaFilters)) return false;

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
