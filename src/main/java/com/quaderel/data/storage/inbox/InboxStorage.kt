package com.quaderel.data.storage.inbox

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.room.RoomDatabase
import app.inbox.model.InboxMessage
import app.time.AgendaDateFormatter
import ci.InboxLiveDataProvider
import com.quaderel.data.database.dao.inbox.InboxMessageDao
import com.quaderel.data.database.dao.inbox.InboxThreadDao
import com.quaderel.data.database.dao.inbox.InboxThreadUserJoinDao
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.inbox.CreateInboxThreadBody
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.inbox.InboxMessageState
import inbox.InboxConversationItem
import inbox.InboxMessageWrapper
import inbox.InboxThreadDomainModel
import inbox.InboxThreadWrapper
import inbox.InboxThreadsWrapper
import io.reactivex.Observable
import io.reactivex.Single
import kl.CreateInboxThreadParams
import kl.GetInboxMessagesParams
import kl.InboxMessagesMeta
import kl.InboxThreadsPage
import kl.SendInboxMessageParams
import map.AppDatabase
import repositories.InboxRepository
import repository.StorageRepository
import repository.UserRepository
import resource.Resource

/**
 * The user's inbox: its threads and their messages. It sends the inbox requests to the server and
 * keeps the local inbox_threads, inbox_messages, inbox_thread_user_join and users rows in step with
 * the answers; the inbox screens page the stored rows.
 *
 * Built as AppComponent's InboxRepositoryFactory passes it (both kinds, inboxRepository and
 * inboxThreadRepository): [database] is the Room database, [inboxDao], [inboxMessageDao] and
 * [inboxThreadUserJoinDao] are RoomDB's inbox DAOs, [userDao] the users DAO (mapSettingsDao).
 * [storageRepository] names the signed-in user, the author of the messages written here.
 */
class InboxStorage(
    val database: RoomDatabase,
    val inboxDao: InboxThreadDao,
    val inboxMessageDao: InboxMessageDao,
    val inboxThreadUserJoinDao: InboxThreadUserJoinDao,
    val userDao: AppDatabase,
    private val restApiManager: RestApiManager,
    userRepository: UserRepository,
    private val storageRepository: StorageRepository,
) : InboxRepository, InboxLiveDataProvider {

    override fun createInboxThread(params: CreateInboxThreadParams): Single<Int> =
        restApiManager.createInboxThread(CreateInboxThreadBody(params.message, params.recipientsIds))
            .map { storeThread(it).id }

    override fun getInboxThread(threadId: Int): Single<InboxThreadDomainModel> =
        restApiManager.getInboxThread(threadId).map { storeThread(it) }

    /** The server answers 404 when these users have no thread yet. */
    override fun getInboxThreadIfExists(usersIds: List<String>): Single<Resource<InboxThreadDomainModel>> =
        Single.fromCallable {
            val response = try {
                restApiManager.checkInboxThreads(usersIds).execute().body()
            } catch (notFound: RestApiException.NotFoundException) {
                null
            }
            Resource(response?.let { storeThread(with(RestModelMapper) { toInboxThreadWrapper(it) }) })
        }

    override fun getInboxMessages(params: GetInboxMessagesParams): Single<InboxMessagesMeta> =
        restApiManager.getInboxMessages(params.threadId, MESSAGES_PAGE_SIZE, params.lastMessageTimestamp, false)
            .map { page ->
                storeMessages(page.messages.map { RestModelMapper.toInboxMessageWrapper(it, params.threadId) })
                InboxMessagesMeta(
                    page.messages.lastOrNull()?.createdAt?.let { AgendaDateFormatter.parse(it) } ?: params.lastMessageTimestamp,
                    !page.meta.isMore
                )
            }

    override fun updateInboxMessages(params: GetInboxMessagesParams): Single<InboxMessagesMeta> =
        restApiManager.getInboxMessages(params.threadId, null, params.lastMessageTimestamp, true)
            .map { page ->
                storeMessages(page.messages.map { RestModelMapper.toInboxMessageWrapper(it, params.threadId) })
                InboxMessagesMeta(
                    page.messages.firstOrNull()?.createdAt?.let { AgendaDateFormatter.parse(it) } ?: params.lastMessageTimestamp,
                    !page.meta.isMore
                )
            }

    /**
     * The message is stored first as pending under its local id (a resent one goes back to
     * pending); once the server has it, the server's copy replaces it, else it is kept as not sent
     * (and can be resent) and the error goes on.
     */
    override fun sendInboxMessage(params: SendInboxMessageParams): Single<InboxMessage> =
        Single.fromCallable {
            inboxMessageDao.insertMessages(
                listOf(
                    InboxMessageDB(
                        params.localId, params.text, params.uuid, params.timestamp, params.timestamp,
                        params.threadId, storageRepository.currentUserId!!, InboxMessageState.PENDING
                    )
                )
            )
            inboxMessageDao.updateState(params.localId, InboxMessageState.PENDING)
        }.flatMap {
            restApiManager.postInboxResponse(params.threadId, params.text, params.uuid.orEmpty())
        }.map { message ->
            storeMessages(listOf(message))
            InboxMapper.toMessage(message)
        }.doOnError {
            inboxMessageDao.updateState(params.localId, InboxMessageState.NOT_SENT)
        }

    /** Marked read on this device at once, then on the server. */
    override fun markThreadAsRead(threadId: Int): Single<Boolean> {
        val now = System.currentTimeMillis()
        return Single.fromCallable { inboxDao.markAsRead(threadId, now) }
            .flatMap { restApiManager.markInboxThreadAsRead(threadId, now) }
    }

    override fun loadInboxThreads(lastThreadId: Int?, archived: Boolean): Single<InboxThreadsPage> =
        restApiManager.getInboxThreads(THREADS_PAGE_SIZE, lastThreadId, archived)
            .map { page ->
                storeThreads(page)
                InboxThreadsPage(page.threadsDB.lastOrNull()?.id ?: lastThreadId, page.isMore)
            }

    override fun archiveThread(threadId: Int, archive: Boolean): Single<Boolean> =
        restApiManager.archiveInboxThread(threadId, archive)
            .doOnSuccess { inboxDao.setArchived(threadId, archive) }

    override fun observeUnreadThreadsCount(): Observable<Int> = inboxDao.observeUnreadCount()

    override fun threadsPagedList(archived: Boolean): LiveData<PagedList<InboxConversationItem>> =
        LivePagedListBuilder(
            inboxDao.getThreadsDataSource(archived).map {
                InboxMapper.toConversation(InboxMapper.toThread(it), storageRepository.currentUserId)
            },
            THREADS_PAGE_SIZE
        ).build()

    /** Stores a thread with its users and message, in one transaction; the thread as shown. */
    private fun storeThread(thread: InboxThreadWrapper): InboxThreadDomainModel {
        database.runInTransaction(Runnable {
            userDao.upsert(thread.usersDB)
            inboxDao.upsertThreads(listOf(thread.threadDB))
            inboxThreadUserJoinDao.insertJoins(thread.threadUserJoinsDB)
            thread.messageDB?.let { storeMessageRows(listOf(it)) }
        })
        return InboxMapper.toThread(thread)
    }

    private fun storeThreads(page: InboxThreadsWrapper) {
        database.runInTransaction(Runnable {
            userDao.upsert(page.usersDB.distinctBy { it.id })
            inboxDao.upsertThreads(page.threadsDB)
            inboxThreadUserJoinDao.insertJoins(page.threadUserJoinsDB)
            storeMessageRows(page.messagesDB)
        })
    }

    private fun storeMessages(messages: List<InboxMessageWrapper>) {
        database.runInTransaction(Runnable {
            userDao.upsert(messages.map { it.userDB }.distinctBy { it.id })
            storeMessageRows(messages.map { it.messageDB })
        })
    }

    /** The server's copies of messages written here replace the local ones (same temp id). */
    private fun storeMessageRows(messages: List<InboxMessageDB>) {
        inboxMessageDao.deleteLocalCopies(messages.mapNotNull { it.tempId })
        inboxMessageDao.insertMessages(messages)
    }
}

private const val THREADS_PAGE_SIZE = 20

private const val MESSAGES_PAGE_SIZE = 40
