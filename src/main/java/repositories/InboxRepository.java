package repositories;

import app.inbox.model.InboxMessage;

import inbox.InboxThreadDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kl.CreateInboxThreadParams;
import kl.GetInboxMessagesParams;
import kl.InboxMessagesMeta;
import kl.InboxThreadsPage;
import kl.SendInboxMessageParams;

import resource.Resource;

/**
 * The inbox repository the inbox use cases call; com.quaderel.data.storage.inbox.InboxStorage
 * implements it. Every call stores what the server answers.
 */
public interface InboxRepository {
    /** Opens a thread with its first message; the new thread's id. */
    Single<Integer> createInboxThread(CreateInboxThreadParams params);

    /** Loads one thread. */
    Single<InboxThreadDomainModel> getInboxThread(int threadId);

    /** The thread of exactly these users and the user, or none. */
    Single<Resource<InboxThreadDomainModel>> getInboxThreadIfExists(List<String> usersIds);

    /** Loads a page of older messages of the thread. */
    Single<InboxMessagesMeta> getInboxMessages(GetInboxMessagesParams params);

    /** Loads the messages of the thread newer than the given time. */
    Single<InboxMessagesMeta> updateInboxMessages(GetInboxMessagesParams params);

    /** Sends (or resends) a message; it shows as pending until the server has it, then as sent, or as not sent. */
    Single<InboxMessage> sendInboxMessage(SendInboxMessageParams params);

    /** Marks the thread as read. True once done. */
    Single<Boolean> markThreadAsRead(int threadId);

    /** Loads a page of the threads (archived ones when archived) after the thread lastThreadId (null: the first page). */
    Single<InboxThreadsPage> loadInboxThreads(Integer lastThreadId, boolean archived);

    /** Archives the thread, or takes it out of the archive. True once done. */
    Single<Boolean> archiveThread(int threadId, boolean archive);

    /** How many stored threads changed after the user last read them, again on every change. */
    Observable<Integer> observeUnreadThreadsCount();
}
