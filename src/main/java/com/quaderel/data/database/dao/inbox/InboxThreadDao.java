package com.quaderel.data.database.dao.inbox;

import androidx.paging.DataSource;

import com.quaderel.data.database.model.inbox.InboxThreadDB;

import inbox.InboxMessageWrapper;
import inbox.InboxThreadWrapper;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.inboxDao: the inbox threads, and the messages of a thread as the thread
 * screen pages them.
 */
public abstract class InboxThreadDao {

    /** Inserts the threads, or updates the stored ones (a later local read time is kept). */
    public abstract void upsertThreads(List<InboxThreadDB> threads);

    /** Keeps that the user read the thread at readAt (ms) on this device. */
    public abstract void markAsRead(int threadId, long readAt);

    /** Moves the thread into the archive or out of it. */
    public abstract void setArchived(int threadId, boolean archived);

    /** The thread with its users and latest message, or null when it is not stored. */
    public abstract InboxThreadWrapper getThread(int threadId);

    /** The messages of the thread with their authors, oldest first, as a paged source. */
    public abstract DataSource.Factory<Integer, InboxMessageWrapper> getMessagesDataSource(int threadId);

    /**
     * The threads (archived or not) that hold a message, with their users and latest message,
     * the last changed first, as a paged source.
     */
    public abstract DataSource.Factory<Integer, InboxThreadWrapper> getThreadsDataSource(boolean archived);

    /** How many threads are not archived and changed after the user last read them, again on every change. */
    public abstract Observable<Integer> observeUnreadCount();
}
