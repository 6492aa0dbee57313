package com.quaderel.app.base.networkobserver

/**
 * What a screen is told about a request or the connection: loading, idle, the failures that
 * EventLiveData.postError maps a throwable to, and the side effects MainActivity acts on. Every
 * model has a [message]; only the ones that carry text have a non-empty one.
 */
sealed class NetworkUIModel {

    open val message: String get() = ""

    /** Not signed in (a request refused with 401 and no reason): MainActivity logs out. */
    object Unauthorized : NetworkUIModel()

    /** The session was refused by the server even after a token refresh: MainActivity logs out. */
    object TokenExpired : NetworkUIModel()

    /** The current event no longer exists: MainActivity drops it. */
    object EventNotFound : NetworkUIModel()

    /** The event asks for its access code again. */
    data class AccessCodeRequired(val eventId: Int?) : NetworkUIModel()

    /** The user has to accept the system or event consents first. */
    object ConsentsRequired : NetworkUIModel()

    /** The connection states a search closes on. */
    object NetworkOffline : NetworkUIModel()
    object ServerUnavailable : NetworkUIModel()
    object Other : NetworkUIModel()
}

/** The connection is back. */
object NetworkAvailable : NetworkUIModel()

/** A request failed for want of a connection. */
object NetworkOfflineUIModel : NetworkUIModel()

/** The server answered 5xx. */
object ServerUnavailableUIModel : NetworkUIModel()

/** A request runs / has ended (the loading screens that observe NetworkUIModel). */
object NetworkLoadingUIModel : NetworkUIModel()
object NetworkIdleUIModel : NetworkUIModel()

/** The request is done and the screen closes. */
object FinishNetworkUIModel : NetworkUIModel()

/** The server refused a request with this message. */
data class InfoNetworkState(override val message: String) : NetworkUIModel()

/** A request failed on this side with this message. */
data class ErrorNetworkState(override val message: String) : NetworkUIModel()

data class WarningNetworkState(override val message: String) : NetworkUIModel()

data class SuccessNetworkState(override val message: String) : NetworkUIModel()
