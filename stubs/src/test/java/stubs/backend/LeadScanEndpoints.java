package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the lead scan endpoints of the app's REST backend (app.rest.EventApi, "LEAD SCAN"),
 * part of BackendStandIn and working on its users. Each caller has their own leads of a component.
 * <pre>
 *   GET    events/{id}/components/{c}/lead_scans             -> [LeadScanResponse] the caller's leads, oldest first
 *   POST   events/{id}/components/{c}/lead_scan  JSON {"user_identity_token", "responses":[{field_id, response}]}
 *                                      -> the new LeadScanResponse with the scanned user's profile; 404 user.not_found,
 *                                      422 lead_scan.already_scanned (the caller has a lead of that user already)
 *   PATCH  events/{id}/components/{c}/lead_scan/{l}  JSON {"responses"} -> the lead with these answers
 *   DELETE events/{id}/components/{c}/lead_scan/{l}  -> 204; 404 lead_scan.not_found (not the caller's lead)
 *   GET    events/{id}/components/{c}/lead_scans/export/csv  -> text/csv of the caller's leads
 *   GET    events/{id}/components/{c}/lead_scans/forms       -> [LeadScanFormResponse] of the component
 *   POST   events/{id}/components/{c}/lead_scans/forms  JSON {"title", "form_config"} -> the component's forms with
 *                                      the new one last; 422 lead_scan_form.title_blank
 *   PATCH  events/{id}/components/{c}/lead_scans/forms/{f}  JSON {"title", "form_config"} -> the forms, f changed
 *   PATCH  events/{id}/components/{c}/lead_scans/forms/{f}/default -> the form f, now the only default one
 *   DELETE events/{id}/components/{c}/lead_scans/forms/{f}  -> 204 (the next form becomes default if f was)
 *                                      (forms: 404 lead_scan_form.not_found for a form not of the component)
 * </pre>
 * Any other component than a seeded lead scan component answers 404 lead_scan.component_not_found.
 * Seed: "lead_scan_components" [{"event_id", "component_id", "forms": [LeadScanFormResponse]}].
 */
final class LeadScanEndpoints {

    private static final String[] PROFILE_FIELDS = {"email", "first_name", "last_name", "position", "company", "country",
            "biography", "phone_number", "what_i_offer", "what_i_need", "facebook_profile", "twitter_profile", "linked_profile",
            "youtube_profile", "instagram_profile"};

    private final BackendStandIn backend;
    /** Lead scan components by "eventId/componentId", with their forms. */
    private final Map<String, JsonArray> forms = new HashMap<>();
    private final Map<Integer, Lead> leads = new LinkedHashMap<>();
    private int nextLeadId = 1;
    private int nextFormId = 1001;

    private static final class Lead {
        final String owner;
        final JsonObject json;

        Lead(String owner, JsonObject json) {
            this.owner = owner;
            this.json = json;
        }
    }

    LeadScanEndpoints(BackendStandIn backend, JsonObject seed) {
        this.backend = backend;
        for (JsonElement element : BackendStandIn.array(seed, "lead_scan_components")) {
            JsonObject component = element.getAsJsonObject();
            forms.put(component.get("event_id").getAsInt() + "/" + component.get("component_id").getAsInt(),
                    BackendStandIn.array(component, "forms"));
        }
    }

    MockResponse withSession(String method, List<String> path, RecordedRequest request, String userId) {
        if (path.size() < 5 || !path.get(0).equals("events") || !path.get(2).equals("components")
                || !path.get(4).startsWith("lead_scan")) {
            return null;
        }
        if (!forms.containsKey(path.get(1) + "/" + path.get(3))) {
            return backend.error(404, "lead_scan.component_not_found", "No such lead scan component.");
        }
        int componentId = Integer.parseInt(path.get(3));
        String action = String.join("/", path.subList(4, path.size()));
        if (method.equals("GET") && action.equals("lead_scans")) {
            JsonArray list = new JsonArray();
            leadsOf(userId, componentId).forEach(list::add);
            return backend.json(200, list);
        }
        JsonArray componentForms = forms.get(path.get(1) + "/" + path.get(3));
        if (method.equals("GET") && action.equals("lead_scans/forms")) {
            return backend.json(200, componentForms);
        }
        if (method.equals("POST") && action.equals("lead_scans/forms")) {
            JsonObject body = BackendStandIn.jsonBody(request).getAsJsonObject();
            if (body.get("title").getAsString().trim().isEmpty()) {
                return backend.error(422, "lead_scan_form.title_blank", "The form needs a title.");
            }
            JsonObject form = new JsonObject();
            form.addProperty("id", nextFormId++);
            form.addProperty("event_component_id", componentId);
            form.addProperty("order", componentForms.size() + 1);
            form.addProperty("title", body.get("title").getAsString());
            form.addProperty("form_config", body.get("form_config").getAsString());
            form.addProperty("default", componentForms.size() == 0);
            String now = java.time.OffsetDateTime.now().toString();
            form.addProperty("created_at", now);
            form.addProperty("updated_at", now);
            componentForms.add(form);
            return backend.json(201, componentForms);
        }
        if (action.startsWith("lead_scans/forms/")) {
            JsonObject form = null;
            for (JsonElement element : componentForms) {
                if (element.getAsJsonObject().get("id").getAsString().equals(path.get(6))) {
                    form = element.getAsJsonObject();
                }
            }
            if (form == null) {
                return backend.error(404, "lead_scan_form.not_found", "No such lead form.");
            }
            if (method.equals("PATCH") && path.size() == 7) {
                JsonObject body = BackendStandIn.jsonBody(request).getAsJsonObject();
                if (body.get("title").getAsString().trim().isEmpty()) {
                    return backend.error(422, "lead_scan_form.title_blank", "The form needs a title.");
                }
                form.addProperty("title", body.get("title").getAsString());
                form.addProperty("form_config", body.get("form_config").getAsString());
                form.addProperty("updated_at", java.time.OffsetDateTime.now().toString());
                return backend.json(200, componentForms);
            }
            if (method.equals("PATCH") && path.size() == 8 && path.get(7).equals("default")) {
                for (JsonElement element : componentForms) {
                    element.getAsJsonObject().addProperty("default", element == form);
                }
                return backend.json(200, form);
            }
            if (method.equals("DELETE") && path.size() == 7) {
                componentForms.remove(form);
                if (form.get("default").getAsBoolean() && componentForms.size() > 0) {
                    componentForms.get(0).getAsJsonObject().addProperty("default", true);
                }
                return new MockResponse().setResponseCode(204);
            }
        }
        if (method.equals("GET") && action.equals("lead_scans/export/csv")) {
            StringBuilder csv = new StringBuilder("first_name,last_name,email,company\n");
            for (JsonObject lead : leadsOf(userId, componentId)) {
                csv.append(lead.get("first_name").getAsString()).append(',').append(lead.get("last_name").getAsString())
                        .append(',').append(lead.get("email").getAsString()).append(',')
                        .append(lead.get("company").isJsonNull() ? "" : lead.get("company").getAsString()).append('\n');
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/csv").setBody(csv.toString());
        }
        if (method.equals("POST") && action.equals("lead_scan")) {
            JsonObject body = BackendStandIn.jsonBody(request).getAsJsonObject();
            String scanned = body.get("user_identity_token").getAsString();
            JsonObject user = backend.users.get(scanned);
            if (user == null) {
                return backend.error(404, "user.not_found", "No such user.");
            }
            for (JsonObject lead : leadsOf(userId, componentId)) {
                if (lead.get("user_identity_token").getAsString().equals(scanned)) {
                    return backend.error(422, "lead_scan.already_scanned", "This person is among your leads already.");
                }
            }
            JsonObject profile = user.getAsJsonObject("profile");
            JsonObject lead = new JsonObject();
            lead.addProperty("id", nextLeadId++);
            lead.addProperty("event_component_id", componentId);
            lead.addProperty("user_identity_token", scanned);
            for (String field : PROFILE_FIELDS) {
                lead.add(field, profile.get(field));
            }
            String now = java.time.OffsetDateTime.now().toString();
            lead.addProperty("created_at", now);
            lead.addProperty("updated_at", now);
            lead.add("responses", BackendStandIn.array(body, "responses"));
            leads.put(lead.get("id").getAsInt(), new Lead(userId, lead));
            return backend.json(201, lead);
        }
        if (path.size() == 6 && action.startsWith("lead_scan/")) {
            Lead lead = leads.get(Integer.parseInt(path.get(5)));
            if (lead == null || !lead.owner.equals(userId) || lead.json.get("event_component_id").getAsInt() != componentId) {
                return backend.error(404, "lead_scan.not_found", "No such lead.");
            }
            if (method.equals("PATCH")) {
                lead.json.add("responses", BackendStandIn.array(BackendStandIn.jsonBody(request).getAsJsonObject(), "responses"));
                lead.json.addProperty("updated_at", java.time.OffsetDateTime.now().toString());
                return backend.json(200, lead.json);
            }
            if (method.equals("DELETE")) {
                leads.remove(lead.json.get("id").getAsInt());
                return new MockResponse().setResponseCode(204);
            }
        }
        return null;
    }

    private List<JsonObject> leadsOf(String userId, int componentId) {
        List<JsonObject> result = new ArrayList<>();
        for (Lead lead : leads.values()) {
            if (lead.owner.equals(userId) && lead.json.get("event_component_id").getAsInt() == componentId) {
                result.add(lead.json);
            }
        }
        return result;
    }
}
