package com.quaderel.domain.exceptions

/**
 * Sealed class with the different types of errors of REST API calls.
 */
sealed class RestApiException : Throwable() {

	/**
	 * Exception for an erroneous request, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class RequestException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception for a request that is not authenticated, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class NotAuthenticatedException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception for a request that is not authorized, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class NotAuthorizedException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception for a resource that was not found, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class NotFoundException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception thrown when an access code is invalid.
	 */
	data class AccessCodeInvalid(val eventId: Int?) : RestApiException()

	/**
	 * Exception for a whitelist error, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class WhiteListException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception for a system consents error, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class SystemConsentsException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception for an event consents error, information is carried on [restErrors].
	 *
	 * @property restErrors [List] of [RestError] that carries more information about the error.
	 */
	data class EventConsentsException(val restErrors: List<RestError>) : RestApiException()

	/**
	 * Exception thrown when the server is not available.
	 */
	object ServerUnavailableException : RestApiException()

	/**
	 * Exception thrown when there is no connection to the Internet.
	 */
	object NoInternetException : RestApiException()
}
