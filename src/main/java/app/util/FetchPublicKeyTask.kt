package app.util

import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reads the JSON object of public keys at url and stores the key named kid in result (null if the
 * request fails), then wakes the thread waiting on condition.
 */
class FetchPublicKeyTask(
    private val url: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
) : Runnable {

    override fun run() {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            result.element = JSONObject(body).optString(kid).ifEmpty { null }
        } catch (e: Exception) {
            result.element = null
        } finally {
            connection.disconnect()
            lock.withLock { condition.signal() }
        }
    }
}
