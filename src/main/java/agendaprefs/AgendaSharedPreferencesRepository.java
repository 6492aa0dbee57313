package agendaprefs;

/**
 * The agenda settings kept on this device, such as the session reminders
 * ("_agenda_reminder_key-&lt;sessionId&gt;", read by SessionDescriptionViewModel through the
 * implementation's preferences). Implemented by storage.StorageRepositoryImpl. No present caller
 * calls a member yet: add each member with its caller.
 */
public interface AgendaSharedPreferencesRepository {
}
