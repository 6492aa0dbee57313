package sections;

import listing.ListingEntry;

/**
 * A list section around its ordered header: SortComparator mode 7 sorts sections by their
 * section's order. No other file names it yet.
 */
public final class SectionWrapper {

    public final ListingEntry section;

    public SectionWrapper(ListingEntry section) {
        this.section = section;
    }
}
