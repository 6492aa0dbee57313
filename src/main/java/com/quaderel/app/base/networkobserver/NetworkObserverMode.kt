package com.quaderel.app.base.networkobserver

/**
 * What a network observer reports while a request runs: ALL reports loading, errors and the
 * offline state; WITHOUT_OFFLINE reports loading and errors but not the offline state (for
 * refreshes and next pages, where the screen keeps what it shows); ONLY_LOADING reports the
 * loading state only, the caller handles the errors itself.
 */
enum class NetworkObserverMode {
    ALL,
    WITHOUT_OFFLINE,
    ONLY_LOADING,
}
