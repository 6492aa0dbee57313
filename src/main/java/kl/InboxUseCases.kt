package kl

import inbox.InboxThreadDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.InboxRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Base of the inbox use cases, (InboxRepository, SchedulersFacade) as AppComponent's
 * InboxFactory(inboxRepository, app0, kind) passes them. The thread screen builds the call from
 * [repository] (the InboxStorage) and passes it through execute, which runs it on the IO scheduler
 * and delivers on the main thread.
 */
abstract class InboxUseCase(
    @JvmField val repository: InboxRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun <T> execute(call: Single<T>): Single<T> = applySchedulers(call)
}

/** Kind 7: opens a thread with its first message. */
class CreateInboxThreadUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 9: a page of older messages of a thread. */
class GetInboxMessagesUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 8: the messages of a thread newer than the newest shown (the thread screen and the push). */
class GetInboxMessagesUpdateUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 11: one thread. */
class GetInboxThreadUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 15: marks a thread as read. */
class MarkInboxThreadAsReadUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 16: sends a message that was not sent again. */
class ResendInboxMessageUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 17: sends a message. */
class SendInboxMessageUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade)

/** Kind 12: loads a page of the user's threads (after the thread [lastThreadId]; null: the first page). */
class LoadInboxThreadsUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade) {

    fun execute(lastThreadId: Int?): Single<InboxThreadsPage> =
        applySchedulers(repository.loadInboxThreads(lastThreadId, false))
}

/** Kind 18: loads a page of the user's archived threads. */
class LoadArchivedInboxThreadsUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade) {

    fun execute(lastThreadId: Int?): Single<InboxThreadsPage> =
        applySchedulers(repository.loadInboxThreads(lastThreadId, true))
}

/** Kind 6: moves a thread into the archive, or an archived one back. */
class ArchiveInboxThreadUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade) {

    fun execute(thread: InboxThreadDomainModel): Single<Boolean> =
        applySchedulers(repository.archiveThread(thread.id, !thread.isArchived))
}

/** Kind 13: how many threads are unread (the inbox tab's badge). */
class ObserveUnreadInboxThreadsUseCase(repository: InboxRepository, schedulersFacade: SchedulersFacade) :
    InboxUseCase(repository, schedulersFacade) {

    fun execute(): Observable<Int> = applySchedulers(repository.observeUnreadThreadsCount())
}
