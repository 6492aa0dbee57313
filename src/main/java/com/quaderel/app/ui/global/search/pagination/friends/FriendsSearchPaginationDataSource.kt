/*
 * Pages person search results into an Android paging list, keyed by each person's id. loadInitial
 * runs the search with the stored parameters. loadAfter reruns it with lastViewedPage set to the
 * key of the last loaded item. Both subscribe through the use case's applySchedulers, add the
 * subscription to the shared CompositeDisposable and pass errors to the error callback. Results go
 * through onSuccess, which sorts each person's tags by name and wraps them in PersonResult.
 * loadBefore does nothing, so the list only grows forward.
 */
package com.quaderel.app.ui.global.search.pagination.friends

import androidx.paging.ItemKeyedDataSource
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.PersonsSearchResultDomainModel
import friendsearch.SearchFriendsParams
import wd.PersonResult
import wd.SearchResult
import friends.SearchFriendsUseCase

internal class FriendsSearchPaginationDataSource(
    private val _searchFriendsUseCase: SearchFriendsUseCase,
    val _searchArguments: SearchFriendsParams,
    private val _compositeDisposable: CompositeDisposable,
    private val _onErrorCallback: (Throwable) -> Unit
) : ItemKeyedDataSource<String, SearchResult>() {

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {}

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<SearchResult>
    ) {
        // params.key is the value getKey returned for the last loaded item, which is a person id,
        // so it is sent as lastViewedPage.
        _compositeDisposable.add(
            _searchFriendsUseCase
                .applySchedulers(
                    _searchFriendsUseCase.repository.searchFriends(
                        _searchArguments.copy(lastViewedPage = params.key)
                    )
                )
                .subscribe(
                    { onSuccess(it, callback) },
                    { _onErrorCallback.invoke(it) }
                )
        )
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        _compositeDisposable.add(
            _searchFriendsUseCase
                .applySchedulers(_searchFriendsUseCase.repository.searchFriends(_searchArguments))
                .subscribe(
                    { onSuccess(it, callback) },
                    { _onErrorCallback.invoke(it) }
                )
        )
    }

    /**
     * Every item this source emits is built as a PersonResult in onSuccess, so the cast holds for
     * its own items.
     */
    override fun getKey(item: SearchResult): String = (item as PersonResult).person.id

    /**
     * One function serves both loads because LoadInitialCallback is a subtype of LoadCallback.
     * Null tags stay null. compareValues orders null names first, so tags named "b", null, "a"
     * become null, "a", "b".
     */
    private fun onSuccess(
        response: PersonsSearchResultDomainModel,
        callback: LoadCallback<SearchResult>
    ) {
        response.persons
            .map { person ->
                (person as UserDomainModel).copy(
                    tags = person.tags?.sortedWith(Comparator { first, second ->
                        compareValues(first.name, second.name)
                    })
                )
            }
            .map { PersonResult(it) }
            .let { callback.onResult(it) }
    }

}
