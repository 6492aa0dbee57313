package errors

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.exceptions.RestError

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns what the REST API answers on failure into the RestApiException the callers check, so an
 * Rx chain over a Retrofit call fails with it (the Single/Observable of a synchronous RxJava2 call
 * adapter delivers it to onError).
 *
 * The error body the API sends: {"errors": [{"code": "sign_in.invalid_credentials", "message": "..."}]}.
 * - no answer at all (no connection, time-out)     -> NoInternetException
 * - 401 (not signed in, token missing or expired)  -> NotAuthenticatedException(errors)
 * - 403                                            -> by the first error code: "access_code.*" ->
 *   AccessCodeInvalid(event id of the path), "white_list.*" -> WhiteListException,
 *   "consents.system_not_accepted" -> SystemConsentsException, "consents.event_not_accepted" ->
 *   EventConsentsException, otherwise NotAuthorizedException(errors)
 * - 404                                            -> NotFoundException(errors)
 * - 5xx                                            -> ServerUnavailableException
 * - any other 4xx (400, 409, 422...)               -> RequestException(errors)
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            throw RestApiException.NoInternetException
        }
        if (response.isSuccessful) {
            return response
        }
        val code = response.code()
        if (code >= 500) {
            response.close()
            throw RestApiException.ServerUnavailableException
        }
        val errors = response.body()?.use { parseErrors(it.string()) } ?: emptyList()
        throw when (code) {
            401 -> RestApiException.NotAuthenticatedException(errors)
            403 -> forbidden(errors, request.url().pathSegments())
            404 -> RestApiException.NotFoundException(errors)
            else -> RestApiException.RequestException(errors)
        }
    }

    private fun forbidden(errors: List<RestError>, pathSegments: List<String>): RestApiException {
        val first = errors.firstOrNull()?.code.orEmpty()
        return when {
            first.startsWith("access_code.") -> {
                val index = pathSegments.indexOf("events")
                RestApiException.AccessCodeInvalid(pathSegments.getOrNull(index + 1)?.toIntOrNull())
            }
            first.startsWith("white_list.") -> RestApiException.WhiteListException(errors)
            first == "consents.system_not_accepted" -> RestApiException.SystemConsentsException(errors)
            first == "consents.event_not_accepted" -> RestApiException.EventConsentsException(errors)
            else -> RestApiException.NotAuthorizedException(errors)
        }
    }

    /**
     * An empty or unreadable body gives no errors.
     */
    private fun parseErrors(body: String): List<RestError> {
        val root: JsonElement = try {
            JsonParser.parseString(body)
        } catch (e: JsonParseException) {
            return emptyList()
        }
        if (!root.isJsonObject) return emptyList()
        val array = root.asJsonObject.get("errors")
        if (array == null || !array.isJsonArray) return emptyList()
        return array.asJsonArray.mapNotNull { element ->
            if (!element.isJsonObject) return@mapNotNull null
            val item = element.asJsonObject
            val errorCode = item.get("code")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            val message = item.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            RestError(errorCode, message)
        }
    }
}
