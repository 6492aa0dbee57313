package com.quaderel.app.ui.widget.eventlist

/** The kinds of event list the dashboard shows, each as a horizontal list with its own rows. */
enum class EventListType {
    /** The events the user joined (with the row's options menu). */
    MY_EVENTS,

    /** The featured events, as large cards without a title. */
    FEATURED_EVENTS,

    /** One of the server's event lists, paged. */
    PAGINATED_EVENTS,

    /** The events near the user's location, paged. */
    EVENTS_NEAR_YOU,
}
