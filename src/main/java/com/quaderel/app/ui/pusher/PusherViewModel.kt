/*
 * Keeps one WebSocket to Pusher, opened by initializePusher, which must run before any subscribe
 * or checkNotNull throws. The channel set, the current user and event channel names and the
 * connected flag are shared between callers and the socket's thread. The set and the dispatch of
 * channel messages are guarded by synchronized(channels). Each frame goes through onPusherMessage:
 * protocol events update the connection, and channel events go to onUserMessage or onEventMessage,
 * whose reloads live in userDisposable or eventDisposable and are cleared when that channel
 * changes.
 */
package com.quaderel.app.ui.pusher

import android.content.Context
import androidx.lifecycle.ViewModel
import app.domain.event.LoadEventDomainBody
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pusher.java_websocket.client.WebSocketClient
import com.pusher.java_websocket.handshake.ServerHandshake
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import com.quaderel.instytutwolnosci.R
import eventusecase.LoadEventWithComponentsUseCase
import friends.LoadFriendInvitationsUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import kl.GetInboxMessagesUpdateUseCase
import kl.LoadInboxThreadsUseCase
import mainstate.MainState
import notifications.NotificationsPageDomainBody
import notificationusecases.GetNotificationsUseCase
import observer.EventLiveData
import pusher.ComponentUpdateMessage
import pusher.EventUpdateMessage
import pusher.FriendInvitationMessage
import pusher.FriendsUpdateMessage
import pusher.InboxMessageReceived
import pusher.NotificationMessage
import pusher.PusherMessageModel
import repository.StorageRepository
import timber.log.Timber
import java.net.URI

/**
 * Live updates over Pusher's WebSocket protocol (com.pusher.java_websocket): the signed-in user's
 * channel "user-<uuid>" and the current event's channel "event-<id>". A user message reloads what
 * it names (notifications, inbox threads, friend invitations, friends), so the stored data and the
 * main screen's badges follow; an event message reloads the event with its components and posts it
 * on [eventWithComponentsLiveData] (a component's update also on [componentUpdateLiveData]). The connection URL is the setting [pusherUrl].
 *
 * The constructor follows AppComponent's QuizFactory kind 5.
 */
class PusherViewModel(
    private val storageRepository: StorageRepository,
    private val context: Context,
    private val gson: Gson,
    private val loadInboxThreadsUseCase: LoadInboxThreadsUseCase,
    private val getInboxMessagesUpdateUseCase: GetInboxMessagesUpdateUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    private val loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase
) : ViewModel() {

    val eventWithComponentsLiveData = EventLiveData<MainState>()

    /** A component-updated message of the current event (the general schedule reloads its component on it). */
    val componentUpdateLiveData = EventLiveData<PusherMessageModel>()

    /**
     * Volatile because java_websocket runs its callbacks on its own thread while callers use the
     * fields from others.
     */
    @Volatile private var client: WebSocketClient? = null

    /** Channels subscribed to (sent again when the connection is (re)established). */
    private val channels = LinkedHashSet<String>()
    @Volatile private var userChannel: String? = null
    @Volatile private var eventChannel: String? = null
    /**
     * Becomes true only on pusher:connection_established and false on close; until then, subscribe
     * only records the channel.
     */
    @Volatile private var connected = false

    private val userDisposable = CompositeDisposable()
    private val eventDisposable = CompositeDisposable()

    /** Opens the connection once; subscriptions made before it is established are sent then. */
    fun initializePusher() {
        // A second call is a no-op while a client exists.
        if (client != null) return
        client = object : WebSocketClient(URI(pusherUrl(context))) {
            override fun onOpen(handshake: ServerHandshake?) {}
            override fun onMessage(message: String?) {
                message?.let { onPusherMessage(it) }
            }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                // Examples: a remote close with 1006 reconnects, a remote 4001 stays closed, and a
                // local close never reconnects; client === this skips sockets that have already
                // been replaced or cleared by onCleared.
                connected = false
                // Pusher's close codes 4000-4099 mean the client must not reconnect.
                if (remote && code !in 4000..4099 && client === this) {
                    client = null
                    initializePusher()
                }
            }
            override fun onError(exception: Exception?) {
                Timber.e(exception)
            }
        }.also { it.connect() }
    }

    fun subscribePusherToUserMessages() {
        val userId = storageRepository.currentUserId ?: return
        val channel = "user-$userId"
        // Asking again for the same channel does nothing, so no duplicate subscribe frame is sent.
        if (channel == userChannel) return
        // The previous user's channel is unsubscribed and its pending reloads are cancelled before
        // the new one is set.
        disposeUserScopedSubscriptions()
        userChannel = channel
        subscribe(channel)
    }

    fun subscribePusherToEventMessages(eventId: Int) {
        val channel = "event-$eventId"
        if (channel == eventChannel) return
        disposeEventScopedSubscriptions()
        eventChannel = channel
        subscribe(channel)
    }

    fun disposeUserScopedSubscriptions() {
        userChannel?.let { unsubscribe(it) }
        // Taking the lock waits for any message dispatch in progress, so after this block no
        // message is matched to the old channel.
        synchronized(channels) {
            userChannel = null
            userDisposable.clear()
        }
    }

    fun disposeEventScopedSubscriptions() {
        eventChannel?.let { unsubscribe(it) }
        // Same ordering as for the user channel.
        synchronized(channels) {
            eventChannel = null
            eventDisposable.clear()
        }
    }

    private fun subscribe(channel: String) {
        // Throws IllegalStateException when initializePusher has not run.
        checkNotNull(client) { "initializePusher was not called" }
        synchronized(channels) { channels.add(channel) }
        // While disconnected, the channel just waits in the set and is sent when the connection is
        // established.
        if (connected) send("pusher:subscribe", channel)
    }

    private fun unsubscribe(channel: String) {
        synchronized(channels) { channels.remove(channel) }
        if (connected) send("pusher:unsubscribe", channel)
    }

    private fun send(event: String, channel: String) {
        // The frame is {"event": ..., "data": {"channel": ...}}.
        val data = JsonObject().apply { addProperty("channel", channel) }
        val message = JsonObject().apply {
            addProperty("event", event)
            add("data", data)
        }
        client?.send(gson.toJson(message))
    }

    /** Handles one frame of the protocol: the connection, pings, and the channels' events. */
    private fun onPusherMessage(text: String) {
        // Malformed JSON (a RuntimeException from Gson) is logged and dropped, and a null parse
        // result is dropped too.
        val message = try {
            gson.fromJson(text, JsonObject::class.java)
        } catch (exception: RuntimeException) {
            Timber.e(exception)
            return
        } ?: return
        // Frames without an event name are ignored.
        val event = message.get("event")?.asString ?: return
        when (event) {
            "pusher:connection_established" -> {
                connected = true
                // The set is copied under the lock and sent outside it, so sending never holds the
                // lock.
                synchronized(channels) { channels.toList() }.forEach { send("pusher:subscribe", it) }
            }
            "pusher:ping" -> client?.send(gson.toJson(JsonObject().apply { addProperty("event", "pusher:pong") }))
            else -> {
                // Channel events without a channel are ignored.
                val channel = message.get("channel")?.asString ?: return
                // The data of a channel event is a JSON object encoded as a string.
                val data = message.get("data")?.let { element ->
                    if (element.isJsonPrimitive) gson.fromJson(element.asString, JsonObject::class.java) else element.asJsonObject
                }
                // A missing or JSON-null component_id stays null.
                val componentId = data?.get("component_id")?.takeIf { !it.isJsonNull }?.asInt
                // Events that PusherMessageModel does not recognise give null and are dropped.
                val model = PusherMessageModel.from(event, componentId) ?: return
                synchronized(channels) {
                    when (channel) {
                        userChannel -> onUserMessage(model)
                        // The id is the channel's numeric suffix, for example event-42 gives 42. A
                        // channel matching neither current name falls through unhandled.
                        eventChannel -> onEventMessage(model, channel.removePrefix("event-").toInt())
                    }
                }
            }
        }
    }

    private fun onUserMessage(message: PusherMessageModel) {
        // Each reload only refreshes stored data; its result is ignored and only errors are
        // logged.
        val reload: Single<*> = when (message) {
            is NotificationMessage -> getNotificationsUseCase.execute(NotificationsPageDomainBody(null))
            is InboxMessageReceived -> getInboxMessagesUpdateUseCase.execute(loadInboxThreadsUseCase.execute(null))
            is FriendInvitationMessage -> loadFriendInvitationsUseCase.execute()
            is FriendsUpdateMessage -> updateMyFriendsUseCase.updateMyFriends()
            else -> return
        }
        userDisposable += reload.subscribeBy(onError = { Timber.e(it) })
    }

    private fun onEventMessage(message: PusherMessageModel, eventId: Int) {
        if (message !is EventUpdateMessage && message !is ComponentUpdateMessage) return
        // Posted before the event reload starts, so listeners react without waiting for it.
        if (message is ComponentUpdateMessage) componentUpdateLiveData.postValue(message)
        eventDisposable += loadEventWithComponentsUseCase.execute(LoadEventDomainBody(eventId, true))
            .subscribeBy(
                onSuccess = { eventWithComponentsLiveData.postValue(MainState.EventWithComponentsLoaded(it)) },
                onError = { Timber.e(it) }
            )
    }

    /**
     * dispose rather than clear, so any reload added after this point is disposed at once; client
     * is nulled so onClose does not reconnect.
     */
    override fun onCleared() {
        userDisposable.dispose()
        eventDisposable.dispose()
        client?.close()
        client = null
    }

    companion object {
        /** The Pusher connection URL: the system property "pusher.url", else the string pusher_url. */
        @JvmStatic
        fun pusherUrl(context: Context): String =
            System.getProperty("pusher.url") ?: context.getString(R.string.pusher_url)
    }
}
