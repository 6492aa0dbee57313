package preferences;

/**
 * Whether the event tag picker was already shown (ShouldShowEventTagPickerUseCase, LeaveEventUseCase). Implemented by storage.StorageRepositoryImpl, the one preferences store the DI graph hands
 * out under this interface too. The picker is shown once per user and event.
 */
public interface EventTagPickerSharedPreferencesRepository {

    /** True once the picker was shown to this user in this event. */
    boolean isEventTagPickerShown(int eventId, String userId);

    /** Remembers that the picker was shown to this user in this event. */
    void setEventTagPickerShown(int eventId, String userId);

    /** Forgets that the picker was shown in this event (to anyone), so that joining again shows it. */
    void clearEventTagPickerShown(int eventId);
}
