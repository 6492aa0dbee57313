package pagination

/**
 * Where a paged load stands: the page just loaded and whether more pages follow.
 */
data class PageInfo(
    val currentPage: Int,
    val isMore: Boolean,
)
