/*
 * Agenda list entry for a section header, identified by its title text alone.
 */
package o8;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends AgendaItem {

    public final String title;

    public SectionItem(String title) {
        // A null title is rejected, so hashCode can call title.hashCode() directly.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionItem)) return false;

        SectionItem toCompare = (SectionItem) other;

        // Titles compare by String.equals, so case and spacing must match exactly.
        if (!Intrinsics.areEqual(this.title, toCompare.title)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public String toString() {
        return "Section(title=" + this.title + ')';
    }
}
