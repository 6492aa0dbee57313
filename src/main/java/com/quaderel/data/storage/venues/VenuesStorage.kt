package com.quaderel.data.storage.venues

import androidx.room.RoomDatabase
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import callbacks.ResultCallback
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Observable
import io.reactivex.Single
import quizapp.QuizAppDao
import quizapp.QuizAppResultDao
import venuescategories.VenuesCategoryWithCount
import venues.VenuesRepository
import venuesearch.SearchVenuesParams

/**
 * The venues of the venues components: loaded from the REST API into Room (venues_categories
 * through [venuesCategoryDao], venues through [venuesDao]) and read back as domain models.
 */
class VenuesStorage(
    @JvmField val database: RoomDatabase,
    @JvmField val restApiManager: RestApiManager,
    @JvmField val venuesCategoryDao: QuizAppDao,
    @JvmField val venuesDao: QuizAppResultDao,
) : VenuesRepository {

    /** Fetches the component's venues and replaces the stored ones; true once stored. */
    override fun loadVenues(body: ResultCallback): Single<Boolean> =
        restApiManager.getVenues(body.eventId, body.componentId)
            .doOnSuccess { VenuesLoadingAction(this, body)(it) }
            .map { AlwaysTrue(it) }

    /** Whether the component has stored venue categories. */
    override fun isComponentDataLoaded(body: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        venuesCategoryDao.getVenuesCategories(body.component.id).map { NonEmptyListPredicate(it) }

    /** The component's venue categories with their venue counts, again on every change. */
    override fun observeVenuesCategoriesWithCount(componentId: Int): Observable<List<VenuesCategoryWithCount>> =
        venuesCategoryDao.observeVenuesCategoriesWithCount(componentId)
            .map { VenuesCategoriesWithCountMapper()(it) }

    /** All stored venues of the component. */
    override fun getVenuesFromComponent(componentId: Int): Single<List<VenueDomainModel>> =
        venuesDao.getVenuesFromComponent(componentId).map { VenuesFromComponentToDomain()(it) }

    /** The component's stored venues whose name contains the query. */
    override fun searchVenues(params: SearchVenuesParams): Single<List<VenueDomainModel>> =
        venuesDao.searchVenues(params.componentId, params.searchQuery).map { VenuesSearchToDomain()(it) }
}
