package com.quaderel.app.ui.event.exhibitors.details

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * An exhibitor's stands to choose from (it has several); the chosen one is shown on its map. One
 * the system re-creates has neither, so it closes.
 */
class InteractiveMapLocationsDialogFragment(
    private val locations: List<InteractiveMapLocationDomainModel> = emptyList(),
    private val onLocationClick: (InteractiveMapLocationDomainModel) -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.exhibitors_choose_stand)
            .setItems(locations.map { it.name }.toTypedArray()) { _, which -> onLocationClick(locations[which]) }
            .create()
}
