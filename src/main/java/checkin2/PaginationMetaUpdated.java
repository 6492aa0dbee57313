/*
 * A check-in state that holds the current page number and whether every item has been loaded. Two
 * instances are equal when both fields match, and the hash is built from the same two fields.
 */
package checkin2;

public final class PaginationMetaUpdated extends CheckInState
{
    public final boolean hasLoadedAllItems;
    public final int currentPage;

    public PaginationMetaUpdated(int currentPage, boolean hasLoadedAllItems)
    {
        super();
        this.hasLoadedAllItems = hasLoadedAllItems;
        this.currentPage = currentPage;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof PaginationMetaUpdated))
        {
            return false;
        }
        else
        {
            PaginationMetaUpdated that = (PaginationMetaUpdated) other;
            // This compares the flag first and returns early on a mismatch, so the page number is
            // only compared when the flags agree.
            if (this.hasLoadedAllItems != that.hasLoadedAllItems)
            {
                return false;
            }
            else if (this.currentPage != that.currentPage)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

    @Override
    public final int hashCode()
    {
        // For example, with all items loaded on page 2 the hash is 1 * 31 + 2 = 33. If not all are
        // loaded, it is just 2.
        int loadedAll = this.hasLoadedAllItems ? 1 : 0;
        return loadedAll * 31 + this.currentPage;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("PaginationMetaUpdated(hasLoadedAllItems=");
        builder.append(this.hasLoadedAllItems);
        builder.append(", currentPage=");
        builder.append(this.currentPage);
        builder.append(')');
        return builder.toString();
    }
}
