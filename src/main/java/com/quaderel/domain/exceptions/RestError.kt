package com.quaderel.domain.exceptions

/**
 * One error reported by the REST API: its [code] (e.g. "check_in.user_has_already_checked_in")
 * and the [message] to show.
 */
data class RestError(
    @JvmField val code: String,
    @JvmField val message: String,
)
