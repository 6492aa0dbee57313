package callbacks

/**
 * The venues component whose venues VenuesStorage.loadVenues fetches; VenuesLoadingAction hands
 * it on to LoadVenuesTransaction, which replaces that component's stored venues.
 */
data class ResultCallback(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
)
