package pagination

/** A list screen that loads its items page by page as the user scrolls (CheckInPaginator asks it). */
interface PaginatedView {
    /** Requests the next page. */
    fun loadNextPage()

    /** A page request is on its way. */
    fun isLoading(): Boolean

    /** The last page is loaded: no more are asked for. */
    fun hasLoadedAllItems(): Boolean
}
