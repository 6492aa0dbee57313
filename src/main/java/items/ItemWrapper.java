package items;

import listing.ListingEntry;

/**
 * A list row around an ordered item: SortComparator mode 4 sorts rows by their item's order. No
 * other file names it yet.
 */
public final class ItemWrapper {

    public final ListingEntry item;

    public ItemWrapper(ListingEntry item) {
        this.item = item;
    }
}
