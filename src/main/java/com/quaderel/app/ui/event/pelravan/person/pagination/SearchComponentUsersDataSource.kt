/*
 * Loads attendee search results page by page for a paging list, dropping the current user and
 * wrapping each remaining person in a PersonResult. The initial load and every later page send the
 * same mutable _domainBody through the use case. Before each next page, loadAfter writes the key
 * of the last loaded item into that body, and getKey supplies that key as the person id.
 * Subscriptions go into the caller's disposable bag. Errors go only to _onErrorCallback, and the
 * paging callback is then never given a result.
 */
package com.quaderel.app.ui.event.pelravan.person.pagination

import androidx.paging.ItemKeyedDataSource
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import app.attendee.domain.SearchComponentAttendeesDomainBody
import wd.PersonResult
import wd.SearchResult
import attendees.SearchComponentAttendeesUseCase

class SearchComponentUsersDataSource(
    private val _useCase: SearchComponentAttendeesUseCase,
    private val _domainBody: SearchComponentAttendeesDomainBody,
    private val _compositeDisposable: DisposableBag,
    private val _onErrorCallback: (Throwable) -> Unit,
) : ItemKeyedDataSource<String, SearchResult>() {

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<SearchResult>
    ) {
        _useCase
            .execute(_useCase.restApiManager.searchAttendeesFromComponent(_domainBody))
            .map {
                // Filtering happens before wrapping, so a page can be shorter than the server's:
                // 20 persons that include the current user yield 19 results.
                it.persons.filter { person ->
                    person.id != _domainBody.currentUserUuid
                }.map { person ->
                    PersonResult(person)
                }
            }
            .subscribe({ searchResult ->
                onSuccess(searchResult, callback)
            }, { throwable ->
                _onErrorCallback(throwable)
            })
            .apply {
                // Kept in the shared bag so the owner can cancel in-flight requests by clearing or
                // disposing it.
                _compositeDisposable.add(this)
            }
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
        // Only appending pages is supported
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<SearchResult>) {
        // The body is shared and mutated, so this maxId stays set for every later request made
        // with it.
        _domainBody.maxId = params.key
        _useCase
            .execute(_useCase.restApiManager.searchAttendeesFromComponent(_domainBody))
            .map {
                it.persons.filter { person ->
                    person.id != _domainBody.currentUserUuid
                }.map { person ->
                    PersonResult(person)
                }
            }
            .subscribe({ searchResponse ->
                onSuccess(searchResponse, callback)
            }, { throwable ->
                _onErrorCallback(throwable)
            })
            .apply { _compositeDisposable.add(this) }
    }

    /**
     * LoadInitialCallback is a subtype of LoadCallback, so both loads share this helper and the
     * initial result is sent without position or total count.
     */
    private fun onSuccess(list: List<PersonResult>, callback: LoadCallback<SearchResult>) {
        callback.onResult(list)
    }

    override fun getKey(item: SearchResult): String {
        // The cast holds for items built by this source, and the id returned here becomes the next
        // maxId.
        return (item as PersonResult).person.id
    }
}
