/*
 * Saves each filter option's selected state as a boolean preference and then reports success.
 */
package com.quaderel.domain.agenda

import agendafilters.AgendaFilterGroup
import storage.StorageRepositoryImpl

internal class SaveAgendaFiltersAction(private val host: SaveAgendaFiltersUseCase) : (List<AgendaFilterGroup>) -> Boolean {
    override fun invoke(groups: List<AgendaFilterGroup>): Boolean {
        (host.storageRepository as StorageRepositoryImpl).preferences.edit().apply {
            // Keys combine the group id and the option key, so group 3 with option "free" gives
            // "_agenda_filter_key-3-free". The trailing apply() on the editor writes the batch,
            // and true is returned without any check.
            groups.forEach { group ->
                group.options.forEach { option ->
                    this.putBoolean("_agenda_filter_key-${group.id}-${option.key}", option.selected)
                }
            }
        }.apply()
        return true
    }
}
