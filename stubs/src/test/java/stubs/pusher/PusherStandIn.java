package stubs.pusher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the hosted Pusher service behind com.quaderel.app.ui.pusher.PusherViewModel (the
 * app's live updates), which cannot be had here. A MockWebServer on 127.0.0.1 that upgrades
 * "/app/{key}" to a WebSocket and speaks Pusher's protocol (version 7) on it:
 * <pre>
 *   on open                      -> {"event":"pusher:connection_established","data":"{\"socket_id\",\"activity_timeout\"}"}
 *   pusher:subscribe {channel}   -> {"event":"pusher_internal:subscription_succeeded","channel","data":"{}"}; kept
 *   pusher:unsubscribe {channel} -> the subscription is dropped
 *   pusher:ping                  -> {"event":"pusher:pong","data":"{}"}
 * </pre>
 * A test sends an event on a channel with {@link #trigger}: every connection subscribed to it gets
 * {"event","channel","data": the data encoded as a string}, as Pusher delivers a channel event.
 */
public final class PusherStandIn extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger socketIds = new AtomicInteger();
    /** The open connections with the channels each one subscribed to. */
    private final Map<WebSocket, Set<String>> subscriptions = new LinkedHashMap<>();

    /** Starts the server; the URL to give the app is {@link #url()}. */
    public PusherStandIn start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The connection URL as the Pusher client forms it ("ws://127.0.0.1:port/app/key?protocol=7..."). */
    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/app/app_key?protocol=7&client=java&version=1.4.1";
    }

    public void stop() throws IOException {
        synchronized (subscriptions) {
            for (WebSocket socket : subscriptions.keySet()) {
                socket.close(1000, "server shutdown");
            }
            subscriptions.clear();
        }
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path == null || !path.startsWith("/app/") || request.getHeader("Sec-WebSocket-Key") == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().withWebSocketUpgrade(new Connection());
    }

    /** Waits until some connection has subscribed to the channel; false when the time runs out first. */
    public boolean awaitSubscription(String channel, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (subscriptions) {
            while (subscribers(channel).isEmpty()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                subscriptions.wait(left);
            }
            return true;
        }
    }

    /** Sends the event with its data on the channel; answers how many connections it reached. */
    public int trigger(String channel, String event, JsonObject data) {
        List<WebSocket> sockets;
        synchronized (subscriptions) {
            sockets = subscribers(channel);
        }
        for (WebSocket socket : sockets) {
            send(socket, event, channel, data);
        }
        return sockets.size();
    }

    private List<WebSocket> subscribers(String channel) {
        List<WebSocket> sockets = new ArrayList<>();
        for (Map.Entry<WebSocket, Set<String>> entry : subscriptions.entrySet()) {
            if (entry.getValue().contains(channel)) {
                sockets.add(entry.getKey());
            }
        }
        return sockets;
    }

    /** A Pusher message: its data is JSON encoded as a string. */
    private static void send(WebSocket socket, String event, String channel, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) {
            message.addProperty("channel", channel);
        }
        message.addProperty("data", data.toString());
        socket.send(message.toString());
    }

    /** One client connection. */
    private final class Connection extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (subscriptions) {
                subscriptions.put(socket, new LinkedHashSet<>());
            }
            JsonObject data = new JsonObject();
            data.addProperty("socket_id", socketIds.incrementAndGet() + "." + System.identityHashCode(socket));
            data.addProperty("activity_timeout", 120);
            send(socket, "pusher:connection_established", null, data);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            String event;
            String channel;
            try {
                JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                event = message.has("event") ? message.get("event").getAsString() : "";
                channel = channelOf(message.get("data"));
            } catch (RuntimeException e) {
                sendError(socket, 4200, "Invalid JSON");
                return;
            }
            switch (event) {
                case "pusher:subscribe":
                    if (channel == null) {
                        sendError(socket, 4200, "No channel to subscribe to");
                        return;
                    }
                    synchronized (subscriptions) {
                        subscriptions.computeIfAbsent(socket, k -> new LinkedHashSet<>()).add(channel);
                        subscriptions.notifyAll();
                    }
                    send(socket, "pusher_internal:subscription_succeeded", channel, new JsonObject());
                    break;
                case "pusher:unsubscribe":
                    synchronized (subscriptions) {
                        Set<String> channels = subscriptions.get(socket);
                        if (channels != null && channel != null) {
                            channels.remove(channel);
                        }
                    }
                    break;
                case "pusher:ping":
                    send(socket, "pusher:pong", null, new JsonObject());
                    break;
                default:
                    sendError(socket, 4200, "Unknown event " + event);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            forget(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            synchronized (subscriptions) {
                subscriptions.remove(socket);
            }
        }

        private String channelOf(JsonElement data) {
            if (data == null || data.isJsonNull()) {
                return null;
            }
            JsonObject object = data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject()
                    : data.getAsJsonObject();
            return object.has("channel") ? object.get("channel").getAsString() : null;
        }

        private void sendError(WebSocket socket, int code, String text) {
            JsonObject data = new JsonObject();
            data.addProperty("code", code);
            data.addProperty("message", text);
            JsonObject message = new JsonObject();
            message.addProperty("event", "pusher:error");
            message.add("data", data);
            socket.send(message.toString());
        }
    }
}
