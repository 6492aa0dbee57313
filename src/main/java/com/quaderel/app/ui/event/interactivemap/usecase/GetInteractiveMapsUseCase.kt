package com.quaderel.app.ui.event.interactivemap.usecase

import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import facadeimpl.SchedulersFacadeImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/** The map shown first and the location picked on it. */
data class SelectedInteractiveMap(val map: InteractiveMapDomainModel, val locationId: Int?)

/**
 * Which of a component's maps to show: the one a deep link names
 * (.../interactive_map_component/{map id}[/locations/{location id}], as an exhibitor's stand link
 * is built) when it is stored, with the named location; else the first map.
 */
class GetInteractiveMapsUseCase(schedulersFacade: SchedulersFacade) :
    UseCase(AndroidSchedulers.mainThread(), (schedulersFacade as SchedulersFacadeImpl).io(), 2) {

    fun execute(maps: List<InteractiveMapDomainModel>, deepLink: String?): SelectedInteractiveMap? {
        val segments = deepLink?.substringBefore('?')?.split('/').orEmpty()
        fun after(name: String) = segments.indexOf(name).takeIf { it >= 0 }?.let { segments.getOrNull(it + 1)?.toIntOrNull() }
        val linked = after("interactive_map_component")?.let { id -> maps.firstOrNull { it.id == id } }
        return when {
            linked != null -> SelectedInteractiveMap(linked, after("locations")?.takeIf { id -> linked.locations.any { it.location.id == id } })
            maps.isNotEmpty() -> SelectedInteractiveMap(maps.first(), null)
            else -> null
        }
    }
}
