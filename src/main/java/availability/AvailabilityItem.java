package availability;

/**
 * A sortable availability list item: SortComparator mode 20 sorts items by order (ascending).
 * Not scheduleitem.AvailabilityItem (a time range of a day). No other file names it yet.
 */
public final class AvailabilityItem {

    public final int order;

    public AvailabilityItem(int order) {
        this.order = order;
    }
}
