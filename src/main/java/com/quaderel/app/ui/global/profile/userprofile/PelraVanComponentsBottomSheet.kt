package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.userprofile.actions.ComponentListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/**
 * The business-matching components a user shares with me, to choose the one to meet in; the
 * chosen one goes to [onComponentSelected] and the sheet closes (PelraVanComponentSelectedLambda).
 * One the system re-creates has neither, so it closes.
 */
class PelraVanComponentsBottomSheet(
    private val components: List<ComponentDomainModel> = emptyList(),
    val onComponentSelected: (ComponentDomainModel) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_business_matching_components, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ComponentListAdapter(PelraVanComponentSelectedLambda(this))
        adapter.setComponents(components)
        view.findViewById<RecyclerView>(R.id.bm_components_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}
