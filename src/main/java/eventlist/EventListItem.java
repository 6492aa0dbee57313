package eventlist;

/**
 * A row of an event list: an event, or a section header.
 */
public abstract class EventListItem {
}
