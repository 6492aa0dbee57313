package com.quaderel.domain.agenda.discussion

import com.quaderel.data.storage.agenda.AgendaStorage
import discussion.DeleteSessionDiscussionPostArgument
import discussion.SendSessionDiscussionPostArgument
import discussion.SessionDiscussionPostsArgument
import discussion.UpdateSessionDiscussionPostLikeArgument
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.AgendaRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** Loads a session's discussion questions and stores them in place of the stored ones. True once done. */
class LoadSessionDiscussionPostsUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val agendaRepository: AgendaRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(argument: SessionDiscussionPostsArgument): Single<Boolean> =
        applySchedulers((agendaRepository as AgendaStorage).loadSessionDiscussionPosts(argument) as Single<Boolean>)
}

/** Posts a question to a session discussion and stores it. True once done. */
class SendSessionDiscussionPostUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val agendaRepository: AgendaRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(argument: SendSessionDiscussionPostArgument): Single<Boolean> =
        applySchedulers((agendaRepository as AgendaStorage).sendSessionDiscussionPost(argument) as Single<Boolean>)
}

/** Likes or unlikes a discussion question, on the server and in the stored question. */
class UpdateSessionDiscussionPostLikeUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val agendaRepository: AgendaRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    fun execute(argument: UpdateSessionDiscussionPostLikeArgument): Single<*> =
        applySchedulers((agendaRepository as AgendaStorage).updateSessionDiscussionPostIsLikedStatus(argument) as Single<*>)
}

/** Deletes the user's own discussion question, on the server and then the stored one. True once done. */
class DeleteSessionDiscussionPostUseCase(
    schedulersFacade: SchedulersFacade,
    @JvmField val agendaRepository: AgendaRepository,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    @Suppress("UNCHECKED_CAST")
    fun execute(argument: DeleteSessionDiscussionPostArgument): Single<Boolean> =
        applySchedulers((agendaRepository as AgendaStorage).deleteSessionDiscussionPost(argument) as Single<Boolean>)
}
