package com.quaderel.app.ui.widget.eventlist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine a paged event list starts once a page with events is shown: the list fades in
 * from its shimmer (EventHorizontalListLayout.safelyAnimateViews, as the my-events list does
 * once laid out). It does not suspend.
 */
final class EventHorizontalListLayout$setupPaginatedAdapter$1$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final EventHorizontalListLayout layout;

    EventHorizontalListLayout$setupPaginatedAdapter$1$1$1(EventHorizontalListLayout layout, Continuation<? super Unit> completion) {
        this.layout = layout;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        EventHorizontalListLayout.safelyAnimateViews(layout);
        return Unit.INSTANCE;
    }
}
