package listing;

/**
 * An entry of an ordered list: SortComparator mode 14 sorts entries by order (ascending). No
 * other file names it yet.
 */
public final class ListingEntry {

    public final int order;

    public ListingEntry(int order) {
        this.order = order;
    }
}
