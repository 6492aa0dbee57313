package app.inbox.thread;

/**
 * A partial update of one inbox message row (MessageEvent, StateEvent, TimestampEvent, UserEvent),
 * applied by InboxMessagesAdapter.
 */
public abstract class InboxMessageUpdatePayload {
}
