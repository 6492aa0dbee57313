package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the forms, treasure hunt and leaderboard endpoints of the app's REST backend
 * (app.rest.EventApi), part of BackendStandIn and working on its users:
 * <pre>
 *   GET    events/{id}/components/{c}/forms        -> [FormResponse] by order, "completed" for the caller
 *   POST   events/{id}/components/{c}/form/{f}     JSON {"responses":{field id: answer}} -> the FormResponse, completed
 *                                                 for the caller (answers kept: formResponsesOf); 404 form.not_found,
 *                                                 422 form.empty_response (no answer), 422 form.already_completed
 *   GET    .../{c}/treasure_hunt/leaderboard       -> [{"user": UserSummaryResponse, "points"}] of the users who found a treasure
 *   GET    .../{c}/treasure_hunt/my_points         -> [TreasureHuntTreasureResponse], "scanned_by_me" for the caller
 *   POST   .../{c}/treasure_hunt/{qr_uuid}         -> the treasure found by the caller; 404 treasure_hunt.not_found,
 *                                                 422 treasure_hunt.already_scanned
 *   GET    .../{c}/nasz_sklep                      -> [{"sold","user_id","company_name","total_amount"}] the caller's sales
 *   GET    .../{c}/targi_specjal                   -> [{"group_name","total_amount","company","is_mine","place"}] by place
 * </pre>
 * Seed: "forms" [{component_id, id, order, title, subtitle, json_config, completed_by}], "treasures" [{component_id, id,
 * name, points, qr_uuid, found_by}], "shop_sales" [{component_id, user, company_name, sold, total_amount}],
 * "trade_fair_groups" [{component_id, group_name, company, total_amount, place, members}].
 */
final class ContentEndpoints {

    private final BackendStandIn backend;
    private final Map<Integer, List<JsonObject>> forms = new HashMap<>();
    /** Answers sent by user and form. */
    private final Map<String, JsonObject> formResponses = new HashMap<>();
    private final Map<Integer, List<JsonObject>> treasures = new HashMap<>();
    private final Map<Integer, JsonArray> shopSales = new HashMap<>();
    private final Map<Integer, JsonArray> tradeFairGroups = new HashMap<>();

    ContentEndpoints(BackendStandIn backend, JsonObject seed) {
        this.backend = backend;
        for (JsonElement f : BackendStandIn.array(seed, "forms")) {
            JsonObject form = f.getAsJsonObject().deepCopy();
            forms.computeIfAbsent(form.get("component_id").getAsInt(), k -> new ArrayList<>()).add(form);
        }
        for (JsonElement t : BackendStandIn.array(seed, "treasures")) {
            JsonObject treasure = t.getAsJsonObject().deepCopy();
            treasures.computeIfAbsent(treasure.get("component_id").getAsInt(), k -> new ArrayList<>()).add(treasure);
        }
        for (JsonElement s : BackendStandIn.array(seed, "shop_sales")) {
            shopSales.computeIfAbsent(s.getAsJsonObject().get("component_id").getAsInt(), k -> new JsonArray()).add(s);
        }
        for (JsonElement g : BackendStandIn.array(seed, "trade_fair_groups")) {
            tradeFairGroups.computeIfAbsent(g.getAsJsonObject().get("component_id").getAsInt(), k -> new JsonArray()).add(g);
        }
    }

    /** The answers a user sent to a form, null when none (for checks in tests). */
    synchronized JsonObject formResponsesOf(String userId, int formId) {
        return formResponses.get(userId + "/" + formId);
    }

    /** A call under events/{id}/components/{c}/, rest being what follows the component id; null when not one of these. */
    synchronized MockResponse componentCall(String method, int componentId, List<String> rest, RecordedRequest request, String userId) {
        String joined = String.join("/", rest);
        if (method.equals("GET") && joined.equals("forms") && forms.containsKey(componentId)) {
            JsonArray list = new JsonArray();
            forms.get(componentId).stream()
                    .sorted((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()))
                    .forEach(form -> list.add(formJson(form, userId)));
            return backend.json(200, list);
        }
        String[] ids = BackendStandIn.match(rest, "form/*");
        if (method.equals("POST") && ids != null) {
            return submitForm(componentId, ids[0], request, userId);
        }
        if (rest.size() >= 2 && rest.get(0).equals("treasure_hunt")) {
            return treasureHunt(method, componentId, rest.get(1), userId);
        }
        if (method.equals("GET") && joined.equals("nasz_sklep")) {
            JsonArray mine = new JsonArray();
            for (JsonElement s : shopSales.getOrDefault(componentId, new JsonArray())) {
                JsonObject sale = s.getAsJsonObject();
                if (sale.get("user").getAsString().equals(userId)) {
                    JsonObject row = new JsonObject();
                    row.add("sold", sale.get("sold"));
                    row.addProperty("user_id", userId);
                    row.add("company_name", sale.get("company_name"));
                    row.add("total_amount", sale.get("total_amount"));
                    mine.add(row);
                }
            }
            return backend.json(200, mine);
        }
        if (method.equals("GET") && joined.equals("targi_specjal")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement g : tradeFairGroups.getOrDefault(componentId, new JsonArray())) {
                JsonObject group = g.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[] {"group_name", "total_amount", "company", "place"}) {
                    row.add(key, group.get(key));
                }
                boolean mine = false;
                for (JsonElement member : BackendStandIn.array(group, "members")) {
                    mine |= member.getAsString().equals(userId);
                }
                row.addProperty("is_mine", mine);
                rows.add(row);
            }
            rows.sort((a, b) -> Integer.compare(a.get("place").getAsInt(), b.get("place").getAsInt()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            return backend.json(200, list);
        }
        return null;
    }

    private MockResponse submitForm(int componentId, String formId, RecordedRequest request, String userId) {
        JsonObject form = null;
        for (JsonObject f : forms.getOrDefault(componentId, new ArrayList<>())) {
            if (f.get("id").getAsString().equals(formId)) {
                form = f;
            }
        }
        if (form == null) {
            return backend.error(404, "form.not_found", "No such form.");
        }
        if (completedBy(form).contains(userId)) {
            return backend.error(422, "form.already_completed", "You have filled in this form already.");
        }
        JsonElement body = BackendStandIn.jsonBody(request);
        JsonObject responses = body != null && body.isJsonObject() && body.getAsJsonObject().has("responses")
                && body.getAsJsonObject().get("responses").isJsonObject() ? body.getAsJsonObject().getAsJsonObject("responses") : new JsonObject();
        if (responses.size() == 0) {
            return backend.error(422, "form.empty_response", "Answer at least one question.");
        }
        formResponses.put(userId + "/" + formId, responses.deepCopy());
        form.getAsJsonArray("completed_by").add(userId);
        return backend.json(200, formJson(form, userId));
    }

    private static Set<String> completedBy(JsonObject form) {
        if (!form.has("completed_by")) {
            form.add("completed_by", new JsonArray());
        }
        Set<String> users = new HashSet<>();
        form.getAsJsonArray("completed_by").forEach(u -> users.add(u.getAsString()));
        return users;
    }

    private static JsonObject formJson(JsonObject form, String userId) {
        JsonObject json = new JsonObject();
        json.add("id", form.get("id"));
        json.add("event_component_id", form.get("component_id"));
        json.add("order", form.get("order"));
        json.add("title", form.get("title"));
        json.add("subtitle", form.get("subtitle"));
        json.add("json_config", form.get("json_config"));
        json.addProperty("completed", completedBy(form).contains(userId));
        return json;
    }

    private MockResponse treasureHunt(String method, int componentId, String action, String userId) {
        List<JsonObject> hunt = treasures.get(componentId);
        if (hunt == null) {
            return backend.error(404, "treasure_hunt.not_found", "No such treasure hunt.");
        }
        if (method.equals("GET") && action.equals("leaderboard")) {
            Map<String, Integer> points = new LinkedHashMap<>();
            for (JsonObject treasure : hunt) {
                for (JsonElement u : BackendStandIn.array(treasure, "found_by")) {
                    points.merge(u.getAsString(), treasure.get("points").getAsInt(), Integer::sum);
                }
            }
            JsonArray list = new JsonArray();
            points.forEach((user, sum) -> {
                JsonObject row = new JsonObject();
                row.add("user", backend.summary(user));
                row.addProperty("points", sum);
                list.add(row);
            });
            return backend.json(200, list);
        }
        if (method.equals("GET") && action.equals("my_points")) {
            JsonArray list = new JsonArray();
            hunt.forEach(treasure -> list.add(treasureJson(treasure, userId)));
            return backend.json(200, list);
        }
        if (method.equals("POST")) {
            for (JsonObject treasure : hunt) {
                if (treasure.get("qr_uuid").getAsString().equals(action)) {
                    if (!treasure.has("found_by")) {
                        treasure.add("found_by", new JsonArray());
                    }
                    for (JsonElement u : treasure.getAsJsonArray("found_by")) {
                        if (u.getAsString().equals(userId)) {
                            return backend.error(422, "treasure_hunt.already_scanned", "You have found this treasure already.");
                        }
                    }
                    treasure.getAsJsonArray("found_by").add(userId);
                    return backend.json(200, treasureJson(treasure, userId));
                }
            }
            return backend.error(404, "treasure_hunt.not_found", "No such treasure.");
        }
        return null;
    }

    private static JsonObject treasureJson(JsonObject treasure, String userId) {
        JsonObject json = new JsonObject();
        json.add("id", treasure.get("id"));
        json.add("name", treasure.get("name"));
        boolean found = false;
        for (JsonElement u : BackendStandIn.array(treasure, "found_by")) {
            found |= u.getAsString().equals(userId);
        }
        json.addProperty("scanned_by_me", found);
        json.add("points", treasure.get("points"));
        return json;
    }
}
