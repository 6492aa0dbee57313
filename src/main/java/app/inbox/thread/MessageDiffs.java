/*
 * Exposes one shared TicketDiffCallback, created once with argument 6, for list adapters to reuse.
 */
package app.inbox.thread;

import app.ui.tickets.TicketDiffCallback;

public abstract class MessageDiffs {

    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(6);
}
