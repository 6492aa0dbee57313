package ci;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import inbox.InboxConversationItem;

/**
 * What the inbox screen observes of the stored threads. InboxStorage implements it.
 */
public interface InboxLiveDataProvider {

    /** The stored threads (archived ones when archived), the last changed first, paged. */
    LiveData<PagedList<InboxConversationItem>> threadsPagedList(boolean archived);
}
