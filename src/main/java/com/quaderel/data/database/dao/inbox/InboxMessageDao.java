package com.quaderel.data.database.dao.inbox;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.inbox.InboxMessageDB;
import com.quaderel.domain.inbox.InboxMessageState;

import java.util.List;

/**
 * Room DAO of RoomDB.inboxMessageDao: the messages of the inbox threads.
 */
public abstract class InboxMessageDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();

    /** Inserts the messages; a message already stored stays as it is. */
    public abstract void insertMessages(List<InboxMessageDB> messages);

    /**
     * Deletes the messages written on this device (negative ids) whose temp id is one of these:
     * the server's copies of them replace them.
     */
    public abstract void deleteLocalCopies(List<String> tempIds);

    /** Sets the delivery state of the message. */
    public abstract void updateState(int messageId, InboxMessageState state);
}
