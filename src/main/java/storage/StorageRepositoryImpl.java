/*
 * Keeps the app's settings and session state in one private SharedPreferences file and serves them
 * through the several repository interfaces it implements. Getters read one key and fall back to
 * null, false, 0 or an empty set when the key is absent. Setters write through an editor and
 * finish with commit, which writes before returning, or apply, which writes in the background. The
 * current event's id, time zone and colours are saved and cleared together. Keys built from a
 * prefix plus ids let the one file hold per-event, per-user and per-component values.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import agendaprefs.AgendaSharedPreferencesRepository;

import preferences.BannersPreferencesRepository;
import preferences.EventTagPickerSharedPreferencesRepository;
import preferences.GamificationPreferencesRepository;
import preferences.MyFriendsSharedPreferencesRepository;
import preferences.PrinterSharedPreferencesRepository;
import preferences.TaxiPreferencesRepository;

import repository.AuthorizationRepository;
import repository.StorageRepository;

/**
 * The settings store over the app's SharedPreferences file "" (the one PreferencesResetCallback
 * wipes). Every key is "_preferences_" followed by its name; callers that read a key directly
 * (the access code "_preferences_ac-&lt;eventId&gt;", "_preferences_refresh_token",
 * "_preferences_user_authorization") use the same file through {@link #preferences}.
 */
public class StorageRepositoryImpl implements StorageRepository, AuthorizationRepository,
        PrinterSharedPreferencesRepository, EventTagPickerSharedPreferencesRepository,
        MyFriendsSharedPreferencesRepository, BannersPreferencesRepository, TaxiPreferencesRepository,
        AgendaSharedPreferencesRepository, GamificationPreferencesRepository {

    /**
     * These keys sit under the common prefix and each holds one value; callers that read the file
     * directly must use the same strings.
     */
    public static final String KEY_MY_FRIENDS_LAST_UPDATE = "_preferences_my_friends_last_update";
    public static final String KEY_CURRENT_EVENT_ID = "_preferences_current_event_id";
    public static final String KEY_CURRENT_USER_ID = "_preferences_current_user_id";
    public static final String KEY_EVENT_TIMEZONE = "_preferences_event_timezone";
    public static final String KEY_EVENT_COLORS = "_preferences_event_colors";
    public static final String KEY_SIDE_MENU_MODE = "_preferences_side_menu_mode";
    public static final String KEY_USER_AUTHORIZATION = "_preferences_user_authorization";
    public static final String KEY_ACCESS_TOKEN = "_preferences_access_token";
    public static final String KEY_REFRESH_TOKEN = "_preferences_refresh_token";
    /** Followed by the event id and the user id, e.g. "_preferences_tag_picker_shown-42-u-anna". */
    public static final String KEY_TAG_PICKER_SHOWN_PREFIX = "_preferences_tag_picker_shown-";
    /** Followed by the event id, e.g. "_preferences_ac-42". */
    public static final String KEY_ACCESS_CODE_PREFIX = "_preferences_ac-";

    /** The badge printer keys, as QrReaderViewModel writes them (no "_preferences_" prefix). */
    public static final String KEY_PRINTER_LABEL_SIZE = "_printer_label_size_key";
    /**
     * Of the printer settings, only the four visibility flags are read back here, and resetPrinter
     * clears all of them together.
     */
    public static final String KEY_AUTOMATIC_PRINTING = "_automatic_printing_key";
    public static final String KEY_PRINTER_USER_NAME_FONT_SIZE = "_printer_user_name_font_size_key";
    public static final String KEY_PRINTER_USER_POSITION_FONT_SIZE = "_printer_user_position_font_size_key";
    public static final String KEY_PRINTER_USER_COMPANY_FONT_SIZE = "_printer_user_company_font_size_key";
    public static final String KEY_PRINTER_QR_CODE_SIZE = "_printer_qr_code_size_key";
    public static final String KEY_PRINTER_BLUETOOTH_CHANNEL = "_printer_bluetooth_channel_key";
    public static final String KEY_PRINTER_IP_ADDRESS = "_printer_ip_address_key";
    /**
     * The four visibility keys begin with two underscores and must be used exactly as written to
     * match the stored values.
     */
    public static final String KEY_PRINTER_USER_FIRST_NAME_VISIBLE = "__printer_user_first_name_visible_key";
    public static final String KEY_PRINTER_USER_LAST_NAME_VISIBLE = "__printer_user_last_name_visible_key";
    public static final String KEY_PRINTER_USER_COMPANY_VISIBLE = "__printer_user_company_visible_key";
    public static final String KEY_PRINTER_USER_POSITION_VISIBLE = "__printer_user_position_visible_key";
    public static final String KEY_PRINTER_NUMBER_OF_COPIES = "_printer_number_of_copies_key";

    public final SharedPreferences preferences;

    public StorageRepositoryImpl(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone, and every method shares this one
        // preferences instance.
        this.preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    @Override
    public Integer getCurrentEventId() {
        // The contains check tells a stored 0 apart from no event: with id 0 saved this returns 0,
        // and with the key absent it returns null.
        return preferences.contains(KEY_CURRENT_EVENT_ID) ? preferences.getInt(KEY_CURRENT_EVENT_ID, 0) : null;
    }

    @Override
    public String getCurrentUserId() {
        return preferences.getString(KEY_CURRENT_USER_ID, null);
    }

    @Override
    public String getEventTimezone() {
        return preferences.getString(KEY_EVENT_TIMEZONE, null);
    }

    /** The colours are stored as one JSON object; an unreadable value counts as none. */
    @Override
    public EventColorsDomainModel getEventColors() {
        String json = preferences.getString(KEY_EVENT_COLORS, null);
        if (json == null) {
            return null;
        }
        try {
            // A new Gson instance parses the JSON on each call; a malformed value throws
            // JsonParseException and is reported as no colours.
            return new Gson().fromJson(json, EventColorsDomainModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public boolean hasCurrentEvent() {
        // Only the event id decides this, so an event saved without a time zone or colours still
        // counts.
        return preferences.contains(KEY_CURRENT_EVENT_ID);
    }

    @Override
    public void saveCurrentEvent(int eventId, String timezone, EventColorsDomainModel eventColors) {
        // The three values go into one edit and one commit, so readers see them together. A null
        // colours value goes to putString as null, which SharedPreferences treats as removing the
        // key.
        preferences.edit()
                .putInt(KEY_CURRENT_EVENT_ID, eventId)
                .putString(KEY_EVENT_TIMEZONE, timezone)
                .putString(KEY_EVENT_COLORS, eventColors == null ? null : new Gson().toJson(eventColors))
                .commit();
    }

    @Override
    public void clearCurrentEvent() {
        // The same three keys are removed in one commit, so no stale time zone or colours outlive
        // the event id.
        preferences.edit().remove(KEY_CURRENT_EVENT_ID).remove(KEY_EVENT_TIMEZONE).remove(KEY_EVENT_COLORS).commit();
    }

    @Override
    public void saveCurrentUserId(String userId) {
        preferences.edit().putString(KEY_CURRENT_USER_ID, userId).commit();
    }

    @Override
    public void saveAccessCode(int eventId, String accessCode) {
        // Written with apply, so the value is in memory at once and reaches disk in the
        // background.
        preferences.edit().putString(KEY_ACCESS_CODE_PREFIX + eventId, accessCode).apply();
    }

    /** The stored access code of the event, or null when none was accepted. */
    @Override
    public String getAccessCode(int eventId) {
        return preferences.getString(KEY_ACCESS_CODE_PREFIX + eventId, null);
    }

    @Override
    public boolean isEventTagPickerShown(int eventId, String userId) {
        // The key joins the event id and the user id with a dash, so each user of a device keeps a
        // separate flag per event; an absent key means false.
        return preferences.getBoolean(KEY_TAG_PICKER_SHOWN_PREFIX + eventId + "-" + userId, false);
    }

    @Override
    public void setEventTagPickerShown(int eventId, String userId) {
        preferences.edit().putBoolean(KEY_TAG_PICKER_SHOWN_PREFIX + eventId + "-" + userId, true).commit();
    }

    @Override
    public void clearEventTagPickerShown(int eventId) {
        SharedPreferences.Editor editor = preferences.edit();
        // getAll lists every key in the file. The trailing dash in the match keeps event 4 from
        // clearing the keys of event 42.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(KEY_TAG_PICKER_SHOWN_PREFIX + eventId + "-")) {
                editor.remove(key);
            }
        }
        // All matching keys go out in one commit; when none are found, the commit changes nothing.
        editor.commit();
    }

    /** True when the current event shows its components in the side menu instead of the bottom bar. */
    public boolean isSideMenuMode() {
        return preferences.getBoolean(KEY_SIDE_MENU_MODE, false);
    }

    @Override
    public boolean isAuthorized() {
        return preferences.getBoolean(KEY_USER_AUTHORIZATION, false);
    }

    @Override
    public void clearAuthorization() {
        // One commit removes the flag, both tokens and the user id, while the event selection,
        // access codes and printer settings stay.
        preferences.edit()
                .remove(KEY_USER_AUTHORIZATION)
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_REFRESH_TOKEN)
                .remove(KEY_CURRENT_USER_ID)
                .commit();
    }

    @Override
    public void saveTokens(String accessToken, String refreshToken) {
        // Both tokens are committed in one edit, so a reader never finds a new access token next
        // to an old refresh token.
        preferences.edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken)
                .commit();
    }

    /** The stored access token, or null before the first sign-in. */
    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }

    @Override
    public void resetPrinter() {
        // Removing the keys, rather than writing defaults, makes the visibility getters return
        // null again.
        preferences.edit()
                .remove(KEY_PRINTER_LABEL_SIZE)
                .remove(KEY_AUTOMATIC_PRINTING)
                .remove(KEY_PRINTER_USER_NAME_FONT_SIZE)
                .remove(KEY_PRINTER_USER_POSITION_FONT_SIZE)
                .remove(KEY_PRINTER_USER_COMPANY_FONT_SIZE)
                .remove(KEY_PRINTER_QR_CODE_SIZE)
                .remove(KEY_PRINTER_BLUETOOTH_CHANNEL)
                .remove(KEY_PRINTER_IP_ADDRESS)
                .remove(KEY_PRINTER_USER_FIRST_NAME_VISIBLE)
                .remove(KEY_PRINTER_USER_LAST_NAME_VISIBLE)
                .remove(KEY_PRINTER_USER_COMPANY_VISIBLE)
                .remove(KEY_PRINTER_USER_POSITION_VISIBLE)
                .remove(KEY_PRINTER_NUMBER_OF_COPIES)
                .commit();
    }

    @Override
    public Boolean getUserFirstNameVisible() {
        return storedBoolean(KEY_PRINTER_USER_FIRST_NAME_VISIBLE);
    }

    @Override
    public Boolean getUserLastNameVisible() {
        return storedBoolean(KEY_PRINTER_USER_LAST_NAME_VISIBLE);
    }

    @Override
    public Boolean getUserCompanyVisible() {
        return storedBoolean(KEY_PRINTER_USER_COMPANY_VISIBLE);
    }

    @Override
    public Boolean getUserPositionVisible() {
        return storedBoolean(KEY_PRINTER_USER_POSITION_VISIBLE);
    }

    private Boolean storedBoolean(String key) {
        // Returns null when the key was never written, so callers can tell unset from false and
        // choose their own default.
        return preferences.contains(key) ? preferences.getBoolean(key, false) : null;
    }

    @Override
    public long getMyFriendsLastUpdateTimestamp() {
        return preferences.getLong(KEY_MY_FRIENDS_LAST_UPDATE, 0L);
    }

    @Override
    public void saveMyFriendsLastUpdateTimestamp(long timestamp) {
        preferences.edit().putLong(KEY_MY_FRIENDS_LAST_UPDATE, timestamp).apply();
    }

    @Override
    public boolean wasOnboardingShown(int componentId) {
        // Component ids are kept as strings in one set; for example, after saving 7 the set holds
        // "7" and this returns true for 7.
        return preferences.getStringSet(KEY_ONBOARDING_SHOWN, java.util.Collections.emptySet()).contains(String.valueOf(componentId));
    }

    @Override
    public void saveOnboardingShown(int componentId) {
        // The set from getStringSet must not be modified, so the ids are copied into a new HashSet
        // before the new one is added.
        java.util.Set<String> shown = new java.util.HashSet<>(preferences.getStringSet(KEY_ONBOARDING_SHOWN, java.util.Collections.emptySet()));
        shown.add(String.valueOf(componentId));
        // Saving an id already in the set writes an equal set, which leaves the stored ids
        // unchanged.
        preferences.edit().putStringSet(KEY_ONBOARDING_SHOWN, shown).apply();
    }

    private static final String KEY_ONBOARDING_SHOWN = "_preferences_onboarding_shown";

    @Override
    public java.util.Set<String> getGamificationCodes(int componentId) {
        // A copy is returned, so callers may add to it without touching the stored set.
        return new java.util.HashSet<>(preferences.getStringSet(KEY_GAMIFICATION_CODES_PREFIX + componentId, java.util.Collections.emptySet()));
    }

    @Override
    public boolean addGamificationCode(int componentId, String code) {
        java.util.Set<String> codes = getGamificationCodes(componentId);
        // Set.add returns false for a code already held: with {"A"} stored, adding A returns false
        // and writes nothing, while adding B writes {"A", "B"} and returns true.
        if (!codes.add(code)) {
            return false;
        }
        // Written with apply, so a read right after this sees the new code from memory before the
        // disk write ends.
        preferences.edit().putStringSet(KEY_GAMIFICATION_CODES_PREFIX + componentId, codes).apply();
        return true;
    }

    /** Followed by the gamification component's id. */
    private static final String KEY_GAMIFICATION_CODES_PREFIX = "_preferences_gamification_codes-";
}
