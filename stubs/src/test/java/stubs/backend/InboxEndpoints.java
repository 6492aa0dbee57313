/*
 * Keeps inbox threads in memory, seeded from "inbox_threads" and then created and changed by
 * calls, and answers them through call, which matches the method and path and returns null for
 * paths it does not handle. Each Thread holds its user tokens, its messages stored with a bare
 * "user_id", per-user read times and the set of users who archived it; responses replace "user_id"
 * with the author's summary via withUser, both for single messages and inside page. New thread ids
 * continue after the largest seeded id, from 7001 at least, and message ids count up from 70001
 * across all threads. now() returns the clock time but at least one millisecond after its previous
 * result, so two messages posted in the same millisecond still get distinct, ordered created_at
 * times. The timestamp filters of the messages calls compare against those times with strict
 * greater-than or less-than. Thread lists sort by last change, newest first, then by id
 * descending.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the inbox endpoints of the app's REST backend (the inbox calls of app.rest.EventApi),
 * part of BackendStandIn and working on its users. A thread is visible only to its users (others get
 * 404 inbox.thread_not_found); its read time and whether it is archived are each user's own.
 * InboxThreadResponse = {"id","name","created_at","updated_at","read_at" (the caller's),"users":[UserSummaryResponse],
 * "message": its latest InboxMessageResponse {"id","message","temp_id","created_at","updated_at","user"}}.
 * <pre>
 *   POST   inbox/create                  JSON {"message","users":[tokens]} -> a new thread of the caller and those users
 *                                        with the first message; 422 inbox.message_blank, 422 inbox.no_recipients,
 *                                        404 user.not_found
 *   GET    inbox/threads/{t}             -> InboxThreadResponse
 *   GET    inbox/my_threads ?limit &max_id (my_archived_threads: the archived ones)
 *                                        -> {"data":[InboxThreadResponse],"meta":{"all_items","is_more"}} the caller's
 *                                        threads the last changed first, after the thread max_id
 *   GET    inbox/threads/{t}/messages ?limit &timestamp -> {"data":[InboxMessageResponse],"meta"} newest first, older
 *                                        than timestamp (UTC ms; absent: the newest); limit absent: all
 *   GET    inbox/threads/{t}/messages/update ?timestamp -> the same, newer than timestamp
 *   POST   inbox/threads/{t}/response ?message &temp_id -> the new InboxMessageResponse of the caller (the thread
 *                                        changes then; the caller has read it); 422 inbox.message_blank
 *   POST   inbox/threads/{t}/mark_as_read ?timestamp -> 200, the caller read it at that time
 *   PATCH  inbox/threads/{t}/archive | unarchive -> 200, archived (or not) for the caller
 *   GET    inbox/check_threads ?users[]  -> InboxThreadResponse of the thread of exactly those users and the caller;
 *                                        404 inbox.thread_not_found when there is none
 * </pre>
 * Seed "inbox_threads": [{"id", "name"?, "users":[tokens], "messages":[{"from", "message", "created_at"}]}].
 */
final class InboxEndpoints {

    private static final class Thread {
        int id;
        String name;
        List<String> users = new ArrayList<>();
        long createdAt;
        long updatedAt;
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, Long> readAt = new HashMap<>();
        final Set<String> archivedBy = new LinkedHashSet<>();
    }

    private final BackendStandIn backend;
    private final Map<Integer, Thread> threads = new LinkedHashMap<>();
    private int nextThreadId = 7001;
    private int nextMessageId = 70001;
    private long lastTime;

    InboxEndpoints(BackendStandIn backend, JsonObject seed) {
        this.backend = backend;
        for (JsonElement element : BackendStandIn.array(seed, "inbox_threads")) {
            JsonObject entry = element.getAsJsonObject();
            Thread thread = new Thread();
            thread.id = entry.get("id").getAsInt();
            thread.name = entry.has("name") ? entry.get("name").getAsString() : null;
            entry.getAsJsonArray("users").forEach(user -> thread.users.add(user.getAsString()));
            for (JsonElement m : entry.getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject();
                long time = Instant.parse(message.get("created_at").getAsString()).toEpochMilli();
                thread.messages.add(message(message.get("from").getAsString(), message.get("message").getAsString(), null, time));
                thread.createdAt = thread.createdAt == 0 ? time : thread.createdAt;
                thread.updatedAt = time;
            }
            threads.put(thread.id, thread);
            nextThreadId = Math.max(nextThreadId, thread.id + 1);
        }
    }

    /** Answers an inbox call (path starts with "inbox") of the signed-in user. */
    MockResponse call(String method, List<String> path, RecordedRequest request, HttpUrl url, String userId) {
        String route = String.join("/", path);
        if (method.equals("POST") && route.equals("inbox/create")) {
            JsonElement parsed = BackendStandIn.jsonBody(request);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String text = body.has("message") ? body.get("message").getAsString().trim() : "";
            if (text.isEmpty()) {
                return backend.error(422, "inbox.message_blank", "The message is empty.");
            }
            Thread thread = new Thread();
            thread.users.add(userId);
            if (body.has("users")) {
                for (JsonElement user : body.getAsJsonArray("users")) {
                    if (!backend.users.containsKey(user.getAsString())) {
                        return backend.error(404, "user.not_found", "No such user.");
                    }
                    if (!thread.users.contains(user.getAsString())) {
                        thread.users.add(user.getAsString());
                    }
                }
            }
            if (thread.users.size() < 2) {
                return backend.error(422, "inbox.no_recipients", "Choose whom the message goes to.");
            }
            thread.id = nextThreadId++;
            thread.createdAt = now();
            addMessage(thread, userId, text, null);
            threads.put(thread.id, thread);
            return backend.json(200, threadJson(thread, userId));
        }
        if (method.equals("GET") && (route.equals("inbox/my_threads") || route.equals("inbox/my_archived_threads"))) {
            boolean archived = route.equals("inbox/my_archived_threads");
            List<Thread> mine = new ArrayList<>();
            for (Thread thread : threads.values()) {
                if (thread.users.contains(userId) && thread.archivedBy.contains(userId) == archived) {
                    mine.add(thread);
                }
            }
            mine.sort((a, b) -> a.updatedAt != b.updatedAt ? Long.compare(b.updatedAt, a.updatedAt) : Integer.compare(b.id, a.id));
            int start = 0;
            String maxId = url.queryParameter("max_id");
            for (int i = 0; maxId != null && i < mine.size(); i++) {
                if (String.valueOf(mine.get(i).id).equals(maxId)) {
                    start = i + 1;
                }
            }
            int limit = limit(url, 20);
            JsonArray data = new JsonArray();
            mine.stream().skip(start).limit(limit).forEach(thread -> data.add(threadJson(thread, userId)));
            return backend.json(200, page(data, mine.size(), start + limit < mine.size()));
        }
        if (method.equals("GET") && route.equals("inbox/check_threads")) {
            Set<String> wanted = new LinkedHashSet<>(url.queryParameterValues("users[]"));
            wanted.add(userId);
            for (Thread thread : threads.values()) {
                if (new LinkedHashSet<>(thread.users).equals(wanted)) {
                    return backend.json(200, threadJson(thread, userId));
                }
            }
            return backend.error(404, "inbox.thread_not_found", "No thread with these users.");
        }
        if (path.size() < 3 || !path.get(1).equals("threads")) {
            return null;
        }
        Integer threadId = BackendStandIn.toInt(path.get(2));
        Thread thread = threadId == null ? null : threads.get(threadId);
        if (thread == null || !thread.users.contains(userId)) {
            return backend.error(404, "inbox.thread_not_found", "No such thread.");
        }
        List<String> action = path.subList(3, path.size());
        if (method.equals("GET") && action.isEmpty()) {
            return backend.json(200, threadJson(thread, userId));
        }
        if (method.equals("GET") && action.size() >= 1 && action.get(0).equals("messages")) {
            boolean update = action.size() == 2 && action.get(1).equals("update");
            String timestamp = url.queryParameter("timestamp");
            List<JsonObject> newestFirst = new ArrayList<>();
            for (int i = thread.messages.size() - 1; i >= 0; i--) {
                long time = Instant.parse(thread.messages.get(i).get("created_at").getAsString()).toEpochMilli();
                if (timestamp == null || (update ? time > Long.parseLong(timestamp) : time < Long.parseLong(timestamp))) {
                    newestFirst.add(thread.messages.get(i));
                }
            }
            int limit = limit(url, Integer.MAX_VALUE);
            JsonArray data = new JsonArray();
            newestFirst.stream().limit(limit).forEach(data::add);
            return backend.json(200, page(data, thread.messages.size(), newestFirst.size() > limit));
        }
        if (method.equals("POST") && action.size() == 1 && action.get(0).equals("response")) {
            String text = url.queryParameter("message");
            if (text == null || text.trim().isEmpty()) {
                return backend.error(422, "inbox.message_blank", "The message is empty.");
            }
            return backend.json(200, withUser(addMessage(thread, userId, text.trim(), url.queryParameter("temp_id"))));
        }
        if (method.equals("POST") && action.size() == 1 && action.get(0).equals("mark_as_read")) {
            thread.readAt.put(userId, Long.parseLong(url.queryParameter("timestamp")));
            return backend.json(200, JsonNull.INSTANCE);
        }
        if (method.equals("PATCH") && action.size() == 1 && (action.get(0).equals("archive") || action.get(0).equals("unarchive"))) {
            if (action.get(0).equals("archive")) {
                thread.archivedBy.add(userId);
            } else {
                thread.archivedBy.remove(userId);
            }
            return backend.json(200, JsonNull.INSTANCE);
        }
        return null;
    }

    private JsonObject addMessage(Thread thread, String userId, String text, String tempId) {
        long time = now();
        JsonObject message = message(userId, text, tempId, time);
        thread.messages.add(message);
        thread.updatedAt = time;
        thread.readAt.put(userId, time);
        return message;
    }

    private JsonObject message(String userId, String text, String tempId, long time) {
        JsonObject message = new JsonObject();
        message.addProperty("id", nextMessageId++);
        message.addProperty("message", text);
        message.addProperty("temp_id", tempId);
        message.addProperty("created_at", Instant.ofEpochMilli(time).toString());
        message.addProperty("updated_at", Instant.ofEpochMilli(time).toString());
        message.addProperty("user_id", userId);
        return message;
    }

    private JsonObject threadJson(Thread thread, String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", thread.id);
        json.addProperty("name", thread.name);
        json.addProperty("created_at", Instant.ofEpochMilli(thread.createdAt).toString());
        json.addProperty("updated_at", Instant.ofEpochMilli(thread.updatedAt).toString());
        Long readAt = thread.readAt.get(userId);
        json.addProperty("read_at", readAt == null ? null : Instant.ofEpochMilli(readAt).toString());
        JsonArray users = new JsonArray();
        thread.users.forEach(user -> users.add(backend.summary(user)));
        json.add("users", users);
        json.add("message", withUser(thread.messages.get(thread.messages.size() - 1)));
        return json;
    }

    /** The message as sent: its author's summary in "user". */
    private JsonObject withUser(JsonObject message) {
        JsonObject json = message.deepCopy();
        json.add("user", backend.summary(json.remove("user_id").getAsString()));
        return json;
    }

    private JsonObject page(JsonArray data, int all, boolean more) {
        JsonArray withUsers = new JsonArray();
        for (JsonElement element : data) {
            JsonObject item = element.getAsJsonObject();
            withUsers.add(item.has("user_id") ? withUser(item) : item);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("all_items", all);
        meta.addProperty("is_more", more);
        JsonObject body = new JsonObject();
        body.add("data", withUsers);
        body.add("meta", meta);
        return body;
    }

    private static int limit(HttpUrl url, int absent) {
        Integer limit = BackendStandIn.toInt(url.queryParameter("limit"));
        return limit == null || limit < 1 ? absent : limit;
    }

    /** The time of a change: the clock, and always later than the change before. */
    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
