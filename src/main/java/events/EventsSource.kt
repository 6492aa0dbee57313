package events

/** Where a paged list of events (widget.pagination.PaginationDataSource) reads its pages from. */
interface EventsSource
