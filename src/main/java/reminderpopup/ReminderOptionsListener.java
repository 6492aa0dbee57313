package reminderpopup;

/** The session screen as the reminder popup's host: the reminder chosen, in ms before the session's start, null for none. */
public interface ReminderOptionsListener {
    void onReminderSelected(Long reminderTime);
}
