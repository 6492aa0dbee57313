/*
 * Page-keyed Paging source for items of type T, holding a request id and an events source. Pages
 * are addressed by Int keys, and loadBefore never calls its callback, so no page before the first
 * is ever delivered.
 */
package com.quaderel.app.ui.widget.pagination

import androidx.paging.PageKeyedDataSource
import events.EventsSource

class PaginationDataSource<T>(private val requestId: Int, private val eventsSource: EventsSource) : PageKeyedDataSource<Int, T>() {

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        throw NullPointerException()
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val key: Int = params.key
        throw NullPointerException()
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {}

}
