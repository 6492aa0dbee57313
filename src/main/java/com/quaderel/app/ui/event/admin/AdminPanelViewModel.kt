package com.quaderel.app.ui.event.admin

import androidx.lifecycle.ViewModel
import com.quaderel.domain.component.model.ComponentDomainModel

/** Backs the admin panel (AdminPanelFragment): the admin component it was opened with. */
class AdminPanelViewModel : ViewModel() {

    lateinit var component: ComponentDomainModel
        private set

    fun setup(component: ComponentDomainModel) {
        this.component = component
    }
}
