package repository;

import com.quaderel.domain.event.model.EventColorsDomainModel;

/**
 * The app's own settings store as the use cases and view models read it: the current event and
 * user, the event's time zone and colours, and the access codes of events. StorageRepositoryImpl
 * keeps them in SharedPreferences.
 */
public interface StorageRepository {

    /** Id of the event the user is in, or null when none is chosen. */
    Integer getCurrentEventId();

    /** Identity token (uuid) of the signed-in user, or null when nobody is signed in. */
    String getCurrentUserId();

    /** Time zone id of the current event (e.g. "Europe/Warsaw"), or null. */
    String getEventTimezone();

    /** Colours of the current event, or null when none are stored. */
    EventColorsDomainModel getEventColors();

    /** True when a current event id is stored. */
    boolean hasCurrentEvent();

    /** The access code stored for the event, or null (JoinEventViewModel: may it join without asking?). */
    String getAccessCode(int eventId);

    /** Stores the access code the server accepted for an event; requests to it then send it. */
    void saveAccessCode(int eventId, String accessCode);

    /**
     * Makes the event the current one: stores its id, time zone and colours (what the getters
     * above read back).
     */
    void saveCurrentEvent(int eventId, String timezone, EventColorsDomainModel eventColors);

    /** Keeps the signed-in user's id (what getCurrentUserId reads back). */
    void saveCurrentUserId(String userId);

    /** Forgets the current event (id, time zone, colours): no event is chosen (LeaveEventUseCase, DeleteCurrentEventUseCase). */
    void clearCurrentEvent();

    /** Whether a component's on-boarding popup was shown already (booking, business matching). */
    boolean wasOnboardingShown(int componentId);

    /** Keeps that a component's on-boarding popup was shown (what wasOnboardingShown reads back). */
    void saveOnboardingShown(int componentId);
}
