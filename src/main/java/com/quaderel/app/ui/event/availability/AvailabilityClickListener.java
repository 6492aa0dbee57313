/*
 * Handles clicks on the availability screen for an AvailabilityFragment, choosing its behavior
 * from an integer action code. Code 0 sends the fragment's current availabilities through its view
 * model. Any other code builds a new AvailabilityRangeBar for the selected day, spanning a
 * timestamp range computed in the event's timezone. That branch also wires the bar's delete
 * callback to the fragment and adds the bar both to the fragment's rangeBars list and to the bars
 * container.
 */
package com.quaderel.app.ui.event.availability;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import scheduleitem.AvailabilityItem;

import calendar.SelectedDay;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import kotlin.Pair;

import org.joda.time.format.DateTimeFormatter;

import app.availability.ui.AvailabilityRangeBar;

import kotlin.jvm.internal.Intrinsics;

import app.time.AgendaDateFormatter;

public final class AvailabilityClickListener implements View.OnClickListener {

    public final AvailabilityFragment fragment;
    //0: send availability
    //1: add range bar
    public final int action;

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other value, not just 1, falls into the add-bar
        // branch.
        switch(action) {
            case 0: {
                int defaultValue = AvailabilityFragment.DEFAULT_VALUE;
                this.fragment.getViewModel().sendAvailability(this.fragment.getAvailabilities());
                break;
            }
            default: {
                int defaultValue = AvailabilityFragment.DEFAULT_VALUE;
                SelectedDay currentDay = this.fragment.getViewModel().getCurrentDay();
                // With no selected day, the click does nothing.
                if (currentDay != null) {
                    DateTimeFormatter formatter = AgendaDateFormatter.dateFormatter;
                    String eventTimezone = this.fragment._eventTimezone;
                    // _eventTimezone and _eventColors are read directly, and a null value throws
                    // UninitializedPropertyAccessException. The fragment must therefore set both
                    // before this button is clicked. The timezone is checked again at each read.
                    if (eventTimezone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventTimezone");
                        throw null;
                    }
                    // The Pair holds the range's start and end as numbers, which are unboxed below
                    // to longs for the new bar's initial availability.
                    Pair pair = AgendaDateFormatter.INSTANCE.getTimestampRange(currentDay, eventTimezone);
                    Context context = this.fragment.getContext();
                    // Throws if the fragment is no longer attached, since getContext then returns
                    // null.
                    Intrinsics.checkNotNull(context);
                    EventColorsDomainModel eventColors = this.fragment._eventColors;
                    if (eventColors == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventColors");
                        throw null;
                    }
                    String timezone = this.fragment._eventTimezone;
                    if (timezone == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_eventTimezone");
                        throw null;
                    }
                    AvailabilityRangeBar rangeBar = new AvailabilityRangeBar(context, eventColors, timezone);

                    rangeBar.setAvailability(new AvailabilityItem(currentDay,
                            ((Number)pair.getFirst()).longValue(),
                            ((Number)pair.getSecond()).longValue()));
                    final AvailabilityFragment host = this.fragment;
                    // The callback removes this bar through the fragment and returns Unit because
                    // the bar expects a function value.
                    rangeBar.setOnDeleteClickListener(bar -> {
                        host.removeRangeBar((AvailabilityRangeBar) bar);
                        return kotlin.Unit.INSTANCE;
                    });
                    // The bar goes into the list first and then into the container, so the list
                    // stays in the same order as the displayed bars.
                    this.fragment.rangeBars.add(rangeBar);
                    ((LinearLayout)this.fragment.findCachedViewById(R.id.availability_seek_bars_container_linear_layout)).addView(rangeBar);
                }
                break;
            }
        }
    }


    public AvailabilityClickListener(
            AvailabilityFragment fragment,
            int action) {

        this.action = action;
        this.fragment = fragment;
    }
}
