package privario

/** The state of the photo booth screen: its photo list's refresh and the result of an action on a photo. */
sealed class PrivaRioState

/** The stored photos are shown; [message] is a failure to tell about, [isRefreshing] whether a refresh runs. */
data class PrivaRioContentState(val message: String?, val isRefreshing: Boolean) : PrivaRioState()

/** The photos were refreshed from the server. */
object PrivaRioRefreshedState : PrivaRioState()

/** The photos could not be refreshed. */
object PrivaRioErrorState : PrivaRioState()

/** A like, report or new photo went through. */
object PrivaRioSuccess : PrivaRioState()

/** A like, report or new photo failed. */
data class PrivaRioError(val error: Throwable) : PrivaRioState()
