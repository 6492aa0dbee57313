package viewstate

/** The state of the resources screen's load. */
sealed class ResourcesViewState

/** A load is under way, or a silent refresh of stored resources ended. */
object ResourcesViewStateLoading : ResourcesViewState()

/** The first load ended and the resources are stored. */
object ResourcesViewStateSuccess : ResourcesViewState()

/** The load failed. */
object ResourcesViewStateError : ResourcesViewState()
