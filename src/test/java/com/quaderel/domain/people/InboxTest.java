/*
 * Exercises the inbox over one InboxStorage on the fresh db, with Anna's profile fetched before
 * the storage is built. Thread lists go through InboxViewModel, while message pages, read marks,
 * sending and thread lookups go through the use cases, each handed the storage's Single to run.
 * messagesOf pages a thread's stored messages, so the tests can check what was kept locally after
 * a send. The tests cover reading and answering thread 71, creating a thread and sending a blank
 * message, and moving thread 71 to the archive.
 */
package com.quaderel.domain.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import app.inbox.model.InboxMessage;
import ci.InboxMessageMapper;
import com.quaderel.app.ui.global.inbox.InboxPageLoaded;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.data.database.model.inbox.InboxThreadDB;
import com.quaderel.data.storage.inbox.InboxMapper;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.inbox.InboxMessageState;
import inbox.GetInboxThreadIfExistsUseCase;
import inbox.InboxConversationItem;
import inbox.InboxMessageWrapper;
import inbox.InboxThreadDomainModel;
import inbox.InboxThreadWrapper;
import inboxmodel.InboxListItem;
import java.util.Collections;
import java.util.List;
import kl.ArchiveInboxThreadUseCase;
import kl.CreateInboxThreadParams;
import kl.CreateInboxThreadUseCase;
import kl.GetInboxMessagesParams;
import kl.GetInboxMessagesUseCase;
import kl.GetInboxThreadUseCase;
import kl.InboxMessagesMeta;
import kl.LoadArchivedInboxThreadsUseCase;
import kl.LoadInboxThreadsUseCase;
import kl.MarkInboxThreadAsReadUseCase;
import kl.SendInboxMessageParams;
import kl.SendInboxMessageUseCase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J28: the inbox through its view model (InboxViewModel, as InboxFragment drives it) and a thread
 * through the use cases InboxThreadViewModel calls (it waits for ViewModelResultCallback), over
 * InboxStorage, SQLite and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest extends PeopleTestSupport {

    private InboxStorage inbox;

    @Before
    public void inboxStorage() {
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        // The profile is fetched before the storage is built; the message sent later is expected
        // to carry Anna's id, u-anna.
        users.getMyProfile().blockingGet();
        inbox = new InboxStorage(db, db.getInboxDao(), db.getInboxMessageDao(), db.getInboxThreadUserJoinDao(),
                db.getMapSettingsDao(), restApi, users, preferences);
    }

    private InboxViewModel inboxViewModel() {
        return new InboxViewModel(new LoadInboxThreadsUseCase(inbox, facade), new GetInboxThreadUseCase(inbox, facade),
                new LoadArchivedInboxThreadsUseCase(inbox, facade), new ArchiveInboxThreadUseCase(inbox, facade), inbox);
    }

    /** The thread's messages as InboxThreadViewModel.setupInboxMessagesLiveData pages them. */
    private PagedList<InboxListItem> messagesOf(int threadId) {
        // Messages come from the DAO's data source for the thread, each wrapper mapped by an
        // InboxMessageMapper built with 0 and whole pages by one built with 1, in pages of 40;
        // valueOf observes the LiveData so the first page gets loaded.
        return valueOf(new LivePagedListBuilder<>(inbox.getInboxDao().getMessagesDataSource(threadId)
                .map(new InboxMessageMapper<InboxMessageWrapper, InboxMessage>(0))
                .mapByPage(new InboxMessageMapper<List<InboxMessage>, List<InboxListItem>>(1)), 40).build());
    }

    @Test
    public void annaReadsHerThreadWithPiotrAndAnswersIt() {
        InboxViewModel viewModel = inboxViewModel();
        // null loads the threads from the start: one thread, with Piotr, unread, and no further
        // page.
        viewModel.loadThreads(null);
        PagedList<InboxConversationItem> threads = valueOf(viewModel.getThreadsLiveData());
        assertEquals(1, threads.size());
        InboxConversationItem piotr = threads.get(0);
        assertEquals("Piotr Kowalski", piotr.title);
        assertEquals("Gladly, on Monday.", piotr.message);
        assertFalse(piotr.isRead);
        assertFalse(((InboxPageLoaded) viewModel.getStateLiveData().getValue()).getPage().getHasMore());

        // The use case runs the storage's Single for thread 71 with a null cursor, and the whole
        // thread fits in one page.
        InboxMessagesMeta page = new GetInboxMessagesUseCase(inbox, facade)
                .execute(inbox.getInboxMessages(new GetInboxMessagesParams(71, null))).blockingGet();
        assertTrue(page.isLastPage());
        assertTrue(new MarkInboxThreadAsReadUseCase(inbox, facade).execute(inbox.markThreadAsRead(71)).blockingGet());
        // Anna answers thread 71 with the temporary id temp-1 and a timestamp, and the returned
        // message ends in state SENT.
        SendInboxMessageParams params = new SendInboxMessageParams(-5, 71, "See you at ten.", "temp-1", "2027-02-22T10:00:00.000Z");
        InboxMessage sent = new SendInboxMessageUseCase(inbox, facade).execute(inbox.sendInboxMessage(params)).blockingGet();
        assertEquals(InboxMessageState.SENT, sent.state);

        PagedList<InboxListItem> messages = messagesOf(71);
        // Three stored messages: the first opens a section, the second falls in the same one, and
        // the sent answer is last, from u-anna.
        assertEquals(3, messages.size());
        assertTrue(messages.get(0).showSection);
        assertFalse(messages.get(1).showSection);
        assertEquals("See you at ten.", messages.get(2).message.text);
        assertEquals("u-anna", messages.get(2).message.user.getId());

        // Reloading the threads shows the answer as the last message and the thread as read.
        viewModel.loadThreads(null);
        InboxConversationItem answered = valueOf(viewModel.getThreadsLiveData()).get(0);
        assertEquals("See you at ten.", answered.message);
        assertTrue(answered.isRead);

        // read here, changed since, then read on another device: the server's later read counts
        InboxThreadDB thread = new InboxThreadDB(71, null, 0, 2_000, 3_000L, 1_000L, false);
        assertTrue(InboxMapper.INSTANCE.toThread(new InboxThreadWrapper(thread, List.of(), List.of(), null)).isRead);
    }

    @Test
    public void aNewThreadIsFoundOnceCreatedAndABlankMessageStaysNotSent() {
        GetInboxThreadIfExistsUseCase ifExists = new GetInboxThreadIfExistsUseCase(inbox, facade);
        // Before a thread with Ewa exists, the lookup succeeds with null data rather than failing.
        assertNull(ifExists.execute(Collections.singletonList("u-ewa")).blockingGet().data);

        // Creating returns the new thread's id, and the same lookup then finds that thread with
        // Hello Ewa as its last message.
        int threadId = new CreateInboxThreadUseCase(inbox, facade)
                .execute(inbox.createInboxThread(new CreateInboxThreadParams("Hello Ewa", Collections.singletonList("u-ewa"))))
                .blockingGet();
        InboxThreadDomainModel found = ifExists.execute(Collections.singletonList("u-ewa")).blockingGet().data;
        assertEquals(threadId, found.id);
        assertEquals("Hello Ewa", found.lastMessage.text);

        // A message of one space is rejected with inbox.message_blank, yet it is still stored in
        // the thread after Hello Ewa at index 0, with state NOT_SENT.
        RestApiException blank = errorOf(inbox.sendInboxMessage(new SendInboxMessageParams(-9, threadId, " ", "temp-2", "2027-02-22T10:00:00.000Z")));
        assertEquals("inbox.message_blank", ((RestApiException.RequestException) blank).getRestErrors().get(0).code);
        assertEquals(InboxMessageState.NOT_SENT, messagesOf(threadId).get(1).message.state);

        // Fetching thread 72 as Anna fails with NotFoundException.
        RestApiException notHers = errorOf(new GetInboxThreadUseCase(inbox, facade).execute(inbox.getInboxThread(72)));
        assertTrue(notHers instanceof RestApiException.NotFoundException);
    }

    @Test
    public void anArchivedThreadLeavesTheInboxForTheArchive() {
        InboxViewModel viewModel = inboxViewModel();
        viewModel.loadThreads(null);
        // Archiving the only thread empties the inbox list; toggleArchive then switches to the
        // archived threads, where thread 71 shows up.
        viewModel.archiveThread(valueOf(viewModel.getThreadsLiveData()).get(0));
        assertTrue(valueOf(viewModel.getThreadsLiveData()).isEmpty());

        viewModel.toggleArchive();
        assertTrue(viewModel.isArchiveShown());
        assertEquals(71, valueOf(viewModel.getThreadsLiveData()).get(0).id);
    }
}
