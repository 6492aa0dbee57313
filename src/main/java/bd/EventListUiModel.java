package bd;

/**
 * Base of the states of an event list: the nearby events or a page of events loaded.
 */
public abstract class EventListUiModel {
}
