package com.quaderel.data.storage.agenda

import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB
import com.quaderel.data.database.model.session.BrileTiaDB
import com.quaderel.data.rest.model.agenda.BrileTiaResponse
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse
import ratingmodel.AgendaSessionRatingDomainModel

// The steps AgendaBrileTiaStorage chains behind its queries and requests (the first commit's
// AgendaBrileTiaStorage$<method>$<n> lambdas).

/** The stored average of the session; no row yet means no average and no reviews. */
internal class AgendaBrileTiaStorageObserveBrileTiaFromDB1 : (List<BrileTiaDB>) -> AgendaSessionRatingDomainModel {
    override fun invoke(rows: List<BrileTiaDB>): AgendaSessionRatingDomainModel =
        rows.firstOrNull()?.let { AgendaSessionRatingDomainModel(it.rating, it.reviews) }
            ?: AgendaSessionRatingDomainModel(null, 0)
}

/** The stored answers by the id of the question they answer. */
internal class AgendaBrileTiaStorageGetRatingResponses1 : (List<AgendaBrileTiaResponseDB>) -> Map<Int, AgendaBrileTiaResponseDB> {
    override fun invoke(rows: List<AgendaBrileTiaResponseDB>) = rows.associateBy { it.agendaBrileTiaId }
}

/** Stores the user's answers (a stored answer with the same id is updated). */
internal class AgendaBrileTiaStorageLoadMyRatingForSession1(private val storage: AgendaBrileTiaStorage) : (List<AgendaSessionMyRatingResponse>) -> Unit {
    override fun invoke(answers: List<AgendaSessionMyRatingResponse>) {
        storage.agendaBrileTiaResponseDao.upsertAll(answers.map {
            AgendaBrileTiaResponseDB(it.id, it.agendaSessionId, it.agendaSessionRatingId, it.answerIds, it.openQuestionResponse)
        })
    }
}

internal object AgendaBrileTiaStorageLoadMyRatingForSession2 : (List<AgendaSessionMyRatingResponse>) -> Boolean {
    override fun invoke(answers: List<AgendaSessionMyRatingResponse>) = true
}

/** Stores the session's average (in place of the stored one). */
internal class AgendaBrileTiaStorageLoadRatingForSession1(private val storage: AgendaBrileTiaStorage) : (BrileTiaResponse) -> Unit {
    override fun invoke(response: BrileTiaResponse) {
        storage.brileTiaDao.upsert(BrileTiaDB(response.agendaSessionId, response.rating, response.reviews))
    }
}

internal object AgendaBrileTiaStorageLoadRatingForSession2 : (BrileTiaResponse) -> AgendaSessionRatingDomainModel {
    override fun invoke(response: BrileTiaResponse) = AgendaSessionRatingDomainModel(response.rating, response.reviews)
}
