/*
 * Runnable that checks a paged event list and, only when it holds at least one item, launches a
 * coroutine in the lifecycle owner's scope to update the horizontal event list layout.
 */
package com.quaderel.app.ui.widget.eventlist;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagedList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventListEmptyCheckRunnable implements Runnable {

    public final PagedList pagedList;
    public final LifecycleOwner lifecycleOwner;
    public final EventHorizontalListLayout eventHorizontalListLayout;

    public EventListEmptyCheckRunnable(PagedList pagedList, LifecycleOwner lifecycleOwner, EventHorizontalListLayout eventHorizontalListLayout) {
        super();

        this.pagedList = pagedList;
        this.lifecycleOwner = lifecycleOwner;
        this.eventHorizontalListLayout = eventHorizontalListLayout;
    }

    @Override
    public final void run() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        EventHorizontalListLayout eventHorizontalListLayout = this.eventHorizontalListLayout;
        // A null list counts as empty, so it launches nothing.
        boolean hasItems = pagedList != null && !pagedList.isEmpty();
        if (hasItems) {
            // Runs in the owner's lifecycle scope, so the coroutine is cancelled when that owner
            // is destroyed; the null passed last is the coroutine's continuation.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventHorizontalListLayout$setupPaginatedAdapter$1$1$1(eventHorizontalListLayout, null));
        }
    }
}
