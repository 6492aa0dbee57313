package inboxthread

import inbox.InboxThreadDomainModel

/**
 * What the friends lists (my friends, the recipients of a new inbox thread) post about their pages
 * and the thread check.
 */
sealed class FriendsState

/** A page of friends was loaded; [offset] is the friend id the next page starts after. */
data class FriendsPageState(val isLastPageLoaded: Boolean, val offset: String?) : FriendsState()

/** The friends were loaded again from the first page. */
data class RefreshFriendsState(val pageState: FriendsPageState) : FriendsState()

/** Loading the friends again failed. */
object RefreshErrorState : FriendsState()

/** A thread with the chosen users exists already: it is opened. */
data class ThreadExistsState(val thread: InboxThreadDomainModel) : FriendsState()

/** No thread with the chosen users exists yet: a new one is started. */
object ThreadNotExistsState : FriendsState()
