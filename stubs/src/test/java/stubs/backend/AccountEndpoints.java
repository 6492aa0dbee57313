package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okio.Buffer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * STAND-IN for the account endpoints of the app's REST backend (api.RestAuthApi and the profile
 * calls of app.rest.EventApi), part of BackendStandIn and working on its users and sessions:
 * <pre>
 *   POST   auth/sign_in                form email, password, gdpr_accepted: a user whose GDPR consent is missing
 *                                      ("gdpr_accepted": false) gets 403 sign_in.no_gdpr unless gdpr_accepted=true
 *   POST   auth/sign_up                JSON RegisterRequestBody -> a new account with its e-mail unconfirmed, answer
 *                                      403 user.email_need_to_be_confirmed; 422 user.email_taken, 422 password.confirmation
 *   POST   auth/confirmation/resend    JSON {"email"} -> 200, counted (confirmationEmailsSent); 404 user.not_found
 *   POST   auth/password/remind        form email -> 200, counted (passwordRemindersSent); 404 user.not_found
 *   POST   auth/magic_link             form email, event_id, source -> 200, a one-time link token (magicLinkTokenOf);
 *                                      404 user.not_found
 *   POST   auth/sign_in/magic_link     form token -> tokens, the link is used up; 401 sign_in.magic_link_token_expired
 *   POST   auth/sign_in/facebook       form access_token, gdpr_accepted: the Facebook stand-in's token
 *   POST   auth/sign_in/linkedin       form access_token, gdpr_accepted: the token the LinkedIn page stand-in exchanged
 *                                      -> tokens of the user the token names; 401 sign_in.invalid_credentials
 *   GET    linkedin/oauth/v2/authorization ?redirect_uri &state -> 302 to redirect_uri?code=..&state=.. (the LinkedIn page)
 *   POST   linkedin/oauth/v2/accessToken   ?code -> {"access_token", "expires_in"}; 400 for an unknown code
 *   GET    consents                    -> [ConsentResponse] the system consents with none answered by the user;
 *                                      without a session (sign-up, the GDPR screen) every system consent
 *   POST   consents                    JSON {"consents":[{consent_schema_id, version_number, accepted}]} -> 200;
 *                                      422 consents.required_not_accepted when a required one is refused
 *   GET    events/{id}/consents(/missing) -> [ConsentResponse] of the event (missing: not answered yet)
 *   PUT    current_user                JSON UpdateUserBody -> the updated UserResponse; 422 user.email_taken
 *   PUT    current_user/password       JSON {current_password, new_password, new_password_confirmation} -> 200;
 *                                      422 password.invalid_current, 422 password.confirmation
 *   DELETE current_user                -> 204, the account and its sessions are gone
 *   POST   attachments                 multipart "file" -> AttachmentResponse of the new attachment
 *   POST   current_user/devices        form registration_token -> 200, kept (registrationTokensOf)
 * </pre>
 * Seed: users may carry "gdpr_accepted" (absent = accepted); "system_consents" and "event_consents" (by event id)
 * hold ConsentResponse JSON.
 */
final class AccountEndpoints {

    private final BackendStandIn backend;
    private final JsonArray systemConsents;
    private final Map<Integer, JsonArray> eventConsents = new HashMap<>();
    /** Consent answers by user: consent id -> accepted. */
    private final Map<String, Map<Integer, Boolean>> consentAnswers = new HashMap<>();
    private final Map<String, String> magicLinks = new HashMap<>();
    private final Map<String, String> linkedInCodes = new HashMap<>();
    private final Map<String, Integer> confirmationEmails = new HashMap<>();
    private final Map<String, Integer> passwordReminders = new HashMap<>();
    private final Map<String, List<String>> registrationTokens = new HashMap<>();
    private final Map<Integer, JsonObject> attachments = new LinkedHashMap<>();
    private int nextAttachmentId = 9001;

    AccountEndpoints(BackendStandIn backend, JsonObject seed) {
        this.backend = backend;
        systemConsents = seed.has("system_consents") ? seed.getAsJsonArray("system_consents") : new JsonArray();
        if (seed.has("event_consents")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("event_consents").entrySet()) {
                eventConsents.put(Integer.parseInt(entry.getKey()), entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The calls that need no session; null when the request is not one of them. */
    MockResponse withoutSession(String method, String route, RecordedRequest request) {
        if (method.equals("POST") && route.equals("auth/sign_up")) {
            return signUp(BackendStandIn.jsonBody(request));
        }
        // No e-mail is sent here. count only adds one to the tally kept for that address, which
        // tests read with confirmationEmailsSent, where the real backend sends the confirmation
        // e-mail again.
        if (method.equals("POST") && route.equals("auth/confirmation/resend")) {
            JsonElement body = BackendStandIn.jsonBody(request);
            String email = body != null && body.isJsonObject() ? BackendStandIn.optString(body.getAsJsonObject(), "email") : null;
            return count(confirmationEmails, email);
        }
        // As with the confirmation e-mail, no reminder is sent here; the request only adds to the
        // tally that passwordRemindersSent reads.
        if (method.equals("POST") && route.equals("auth/password/remind")) {
            return count(passwordReminders, BackendStandIn.form(request).get("email"));
        }
        // No mail carries the link here. The token exists only in magicLinks, where tests find it
        // with magicLinkTokenOf. The event_id and source form fields are ignored. Each request
        // adds one more token, so earlier tokens for the same user stay valid too.
        if (method.equals("POST") && route.equals("auth/magic_link")) {
            String userId = userIdOf(BackendStandIn.form(request).get("email"));
            if (userId == null) {
                return backend.error(404, "user.not_found", "No account has this e-mail.");
            }
            magicLinks.put("ml-" + UUID.randomUUID(), userId);
            return new MockResponse().setResponseCode(200);
        }
        if (method.equals("POST") && route.equals("auth/sign_in/magic_link")) {
            String userId = magicLinks.remove(String.valueOf(BackendStandIn.form(request).get("token")));
            if (userId == null) {
                return backend.error(401, "sign_in.magic_link_token_expired", "The link has expired.");
            }
            return backend.json(200, backend.newTokens(userId));
        }
        // Unlike a real social sign-in, the token is never checked with Facebook or LinkedIn here.
        // It is accepted when it is the route's prefix followed by the e-mail of an existing
        // account: "fb:" plus that e-mail for Facebook, "li:" plus it for LinkedIn, with the
        // e-mail matched regardless of case.
        if (method.equals("POST") && (route.equals("auth/sign_in/facebook") || route.equals("auth/sign_in/linkedin"))) {
            Map<String, String> form = BackendStandIn.form(request);
            String prefix = route.endsWith("facebook") ? "fb:" : "li:";
            String token = String.valueOf(form.get("access_token"));
            String userId = token.startsWith(prefix) ? userIdOf(token.substring(prefix.length())) : null;
            if (userId == null) {
                return backend.error(401, "sign_in.invalid_credentials", "The sign-in was not accepted.");
            }
            return sessionFor(userId, form.get("gdpr_accepted"));
        }
        if (method.equals("GET") && route.equals("consents") && request.getHeader("Authorization") == null) {
            return backend.json(200, systemConsents);
        }
        // Unlike LinkedIn's authorization page, which first has a person sign in and grant access,
        // this redirects at once. It issues a code for whichever account linkedInUser names at
        // that moment, and client_id and scope are never read.
        if (method.equals("GET") && route.equals("linkedin/oauth/v2/authorization")) {
            String redirect = request.getRequestUrl().queryParameter("redirect_uri");
            String state = request.getRequestUrl().queryParameter("state");
            String code = "lc-" + UUID.randomUUID();
            linkedInCodes.put(code, linkedInUser);
            return new MockResponse().setResponseCode(302)
                    .setHeader("Location", redirect + "?code=" + code + "&state=" + state);
        }
        // Here only the code is read, from the query, and no client credentials or redirect URI
        // are checked. A code is removed when used, so a second exchange of the same code gets
        // 400. The token it returns is "li:" plus the user's e-mail, which the LinkedIn sign-in
        // route accepts.
        if (method.equals("POST") && route.equals("linkedin/oauth/v2/accessToken")) {
            String userId = linkedInCodes.remove(String.valueOf(request.getRequestUrl().queryParameter("code")));
            if (userId == null) {
                return backend.error(400, "invalid_request", "Unknown authorization code.");
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", "li:" + backend.users.get(userId).getAsJsonObject("profile").get("email").getAsString());
            token.addProperty("expires_in", 5184000);
            return backend.json(200, token);
        }
        return null;
    }

    /** The signed-in calls; null when the request is not one of them. */
    MockResponse withSession(String method, String route, List<String> path, RecordedRequest request, String userId, String token) {
        JsonObject user = backend.users.get(userId);
        if (method.equals("GET") && route.equals("consents")) {
            return backend.json(200, unanswered(userId, systemConsents));
        }
        if (method.equals("POST") && route.equals("consents")) {
            return answerConsents(userId, BackendStandIn.jsonBody(request));
        }
        String[] eventId = BackendStandIn.match(path, "events/*/consents/missing");
        if (method.equals("GET") && eventId != null) {
            return backend.json(200, unanswered(userId, eventConsents.getOrDefault(Integer.parseInt(eventId[0]), new JsonArray())));
        }
        eventId = BackendStandIn.match(path, "events/*/consents");
        if (method.equals("GET") && eventId != null) {
            return backend.json(200, eventConsents.getOrDefault(Integer.parseInt(eventId[0]), new JsonArray()));
        }
        if (method.equals("PUT") && route.equals("current_user")) {
            return updateProfile(userId, BackendStandIn.jsonBody(request));
        }
        if (method.equals("PUT") && route.equals("current_user/password")) {
            JsonObject body = BackendStandIn.jsonBody(request).getAsJsonObject();
            if (!user.get("password").getAsString().equals(BackendStandIn.optString(body, "current_password"))) {
                return backend.error(422, "password.invalid_current", "The current password is wrong.");
            }
            String newPassword = BackendStandIn.optString(body, "new_password");
            if (newPassword == null || !newPassword.equals(BackendStandIn.optString(body, "new_password_confirmation"))) {
                return backend.error(422, "password.confirmation", "The passwords differ.");
            }
            user.addProperty("password", newPassword);
            return new MockResponse().setResponseCode(200);
        }
        if (method.equals("DELETE") && route.equals("current_user")) {
            backend.users.remove(userId);
            backend.accessTokens.values().removeIf(userId::equals);
            backend.refreshTokens.values().removeIf(userId::equals);
            return new MockResponse().setResponseCode(204);
        }
        if (method.equals("POST") && route.equals("attachments")) {
            return upload(request);
        }
        if (method.equals("POST") && route.equals("current_user/devices")) {
            registrationTokens.computeIfAbsent(userId, k -> new ArrayList<>())
                    .add(BackendStandIn.form(request).get("registration_token"));
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    /** The e-mail sign-in's GDPR rule: null when the sign-in may go on. */
    MockResponse gdprCheck(String userId, String gdprAccepted) {
        JsonObject user = backend.users.get(userId);
        if (user.has("gdpr_accepted") && !user.get("gdpr_accepted").getAsBoolean()) {
            if (!"true".equals(gdprAccepted)) {
                return backend.error(403, "sign_in.no_gdpr", "Accept the privacy policy first.");
            }
            user.addProperty("gdpr_accepted", true);
        }
        return null;
    }

    // For checks in tests

    /** Whose account the LinkedIn page stand-in signs in (its "logged-in LinkedIn user"). */
    String linkedInUser = "u-anna";

    String magicLinkTokenOf(String email) {
        String userId = userIdOf(email);
        for (Map.Entry<String, String> entry : magicLinks.entrySet()) {
            if (entry.getValue().equals(userId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    int confirmationEmailsSent(String email) {
        return confirmationEmails.getOrDefault(email, 0);
    }

    int passwordRemindersSent(String email) {
        return passwordReminders.getOrDefault(email, 0);
    }

    List<String> registrationTokensOf(String userId) {
        return registrationTokens.getOrDefault(userId, new ArrayList<>());
    }

    Boolean consentAnswer(String userId, int consentId) {
        return consentAnswers.getOrDefault(userId, new HashMap<>()).get(consentId);
    }

    /**
     * A join's consents (JSON [{consent_schema_id, version_number, accepted}]) are kept as the user's answers; true
     * when every required consent of the event is accepted, with this join or before.
     */
    boolean joinConsentsAccepted(String userId, int eventId, JsonArray given) {
        Map<Integer, Boolean> answers = consentAnswers.computeIfAbsent(userId, k -> new HashMap<>());
        for (JsonElement element : given) {
            JsonObject answer = element.getAsJsonObject();
            answers.put(answer.get("consent_schema_id").getAsInt(), answer.get("accepted").getAsBoolean());
        }
        for (JsonElement element : eventConsents.getOrDefault(eventId, new JsonArray())) {
            JsonObject consent = element.getAsJsonObject();
            if (consent.get("required").getAsBoolean() && !Boolean.TRUE.equals(answers.get(consent.get("id").getAsInt()))) {
                return false;
            }
        }
        return true;
    }

    // Work

    private MockResponse sessionFor(String userId, String gdprAccepted) {
        MockResponse gdpr = gdprCheck(userId, gdprAccepted);
        return gdpr != null ? gdpr : backend.json(200, backend.newTokens(userId));
    }

    private String userIdOf(String email) {
        for (Map.Entry<String, JsonObject> entry : backend.users.entrySet()) {
            if (entry.getValue().getAsJsonObject("profile").get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                return entry.getKey();
            }
        }
        return null;
    }

    private MockResponse count(Map<String, Integer> sent, String email) {
        if (userIdOf(email) == null) {
            return backend.error(404, "user.not_found", "No account has this e-mail.");
        }
        sent.merge(email, 1, Integer::sum);
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse signUp(JsonElement element) {
        JsonObject body = element.getAsJsonObject();
        String email = BackendStandIn.optString(body, "email");
        if (userIdOf(email) != null) {
            return backend.error(422, "user.email_taken", "This e-mail already has an account.");
        }
        String password = BackendStandIn.optString(body, "password");
        if (password == null || !password.equals(BackendStandIn.optString(body, "password_confirmation"))) {
            return backend.error(422, "password.confirmation", "The passwords differ.");
        }
        String userId = "u-" + UUID.randomUUID();
        JsonObject profile = new JsonObject();
        profile.addProperty("user_identity_token", userId);
        profile.add("user_external_uuid", JsonNull.INSTANCE);
        profile.addProperty("email", email);
        profile.addProperty("first_name", BackendStandIn.optString(body, "first_name"));
        profile.addProperty("last_name", BackendStandIn.optString(body, "last_name"));
        profile.addProperty("qrcode", "QR-" + userId);
        for (String key : new String[]{"position", "company", "country", "biography", "phone_number", "what_i_offer",
                "what_i_need", "facebook_profile", "twitter_profile", "linked_profile", "youtube_profile",
                "instagram_profile", "picture"}) {
            profile.add(key, JsonNull.INSTANCE);
        }
        profile.addProperty("show_contact_details", false);
        profile.addProperty("is_friend", false);
        profile.addProperty("user_checked_in", false);
        profile.add("user_tags", new JsonArray());
        profile.add("filter_tags", new JsonArray());
        JsonObject user = new JsonObject();
        user.addProperty("password", password);
        user.addProperty("email_confirmed", false);
        user.add("profile", profile);
        backend.users.put(userId, user);
        answerConsents(userId, body);
        return backend.error(403, "user.email_need_to_be_confirmed", "Confirm your e-mail address.");
    }

    private JsonArray unanswered(String userId, JsonArray consents) {
        Map<Integer, Boolean> answers = consentAnswers.getOrDefault(userId, new HashMap<>());
        JsonArray list = new JsonArray();
        for (JsonElement consent : consents) {
            if (!answers.containsKey(consent.getAsJsonObject().get("id").getAsInt())) {
                list.add(consent);
            }
        }
        return list;
    }

    private MockResponse answerConsents(String userId, JsonElement body) {
        Map<Integer, Boolean> given = new HashMap<>();
        for (JsonElement element : BackendStandIn.array(body.getAsJsonObject(), "consents")) {
            JsonObject answer = element.getAsJsonObject();
            given.put(answer.get("consent_schema_id").getAsInt(), answer.get("accepted").getAsBoolean());
        }
        Set<Integer> required = new HashSet<>();
        for (JsonElement consent : systemConsents) {
            if (consent.getAsJsonObject().get("required").getAsBoolean()) {
                required.add(consent.getAsJsonObject().get("id").getAsInt());
            }
        }
        for (Map.Entry<Integer, Boolean> answer : given.entrySet()) {
            if (required.contains(answer.getKey()) && !answer.getValue()) {
                return backend.error(422, "consents.required_not_accepted", "A required consent was refused.");
            }
        }
        consentAnswers.computeIfAbsent(userId, k -> new HashMap<>()).putAll(given);
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse updateProfile(String userId, JsonElement element) {
        JsonObject body = element.getAsJsonObject();
        JsonObject profile = backend.users.get(userId).getAsJsonObject("profile");
        String email = BackendStandIn.optString(body, "email");
        if (email != null) {
            String owner = userIdOf(email);
            if (owner != null && !owner.equals(userId)) {
                return backend.error(422, "user.email_taken", "This e-mail already has an account.");
            }
            profile.addProperty("email", email);
        }
        for (String key : new String[]{"first_name", "last_name", "position", "company", "country", "biography",
                "phone_number", "what_i_offer", "what_i_need", "facebook_profile", "twitter_profile", "linked_profile",
                "instagram_profile", "youtube_profile", "show_contact_details"}) {
            if (body.has(key)) {
                profile.add(key, body.get(key));
            }
        }
        if (body.has("attachment_id") && !body.get("attachment_id").isJsonNull()) {
            JsonObject attachment = attachments.get(body.get("attachment_id").getAsInt());
            if (attachment == null && !(profile.get("picture").isJsonObject()
                    && profile.getAsJsonObject("picture").get("id").getAsInt() == body.get("attachment_id").getAsInt())) {
                return backend.error(404, "attachment.not_found", "No such attachment.");
            }
            if (attachment != null) {
                profile.add("picture", attachment);
            }
        }
        return backend.json(200, profile);
    }

    /**
     * Unlike a real upload, the file itself is never read. The content type is always image/jpeg
     * and width and height are 0, whatever was sent. The size is the byte count of the whole
     * multipart request body, boundaries included. The URLs point to no stored file.
     */
    private MockResponse upload(RecordedRequest request) {
        Buffer body = request.getBody();
        long size = body.size();
        int id = nextAttachmentId++;
        JsonObject meta = new JsonObject();
        meta.addProperty("content_type", "image/jpeg");
        meta.addProperty("height", 0);
        meta.addProperty("width", 0);
        meta.addProperty("size", size);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("file_url", "https://files.example/attachments/" + id + ".jpg");
        attachment.addProperty("thumbnail_200_url", "https://files.example/attachments/" + id + "_200.jpg");
        attachment.addProperty("thumbnail_750_url", "https://files.example/attachments/" + id + "_750.jpg");
        attachment.add("meta", meta);
        attachments.put(id, attachment);
        return backend.json(200, attachment);
    }
}
