package com.quaderel.app.ui.global.dashboard.seeall

import com.quaderel.app.ui.widget.eventlist.EventListType
import java.io.Serializable

/**
 * What the "see all" screen lists: the dashboard list [viewType] titled [title]; a paged list
 * carries its [listId], the events near the user their [location] (longitude, latitude).
 */
data class SeeAllEventsConfig(
    val title: String,
    val viewType: EventListType,
    val listId: Int? = null,
    val location: Pair<Double, Double>? = null,
) : Serializable
