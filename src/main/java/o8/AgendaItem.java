package o8;

/**
 * Base of the rows of the my-schedule list: sections, sessions, booking reservations and meetings.
 */
public abstract class AgendaItem {
}
