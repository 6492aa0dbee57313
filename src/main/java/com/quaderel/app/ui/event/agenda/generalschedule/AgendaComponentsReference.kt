/*
 * Binds a GeneralScheduleFragment as a one-argument function, so its onAgendaComponentsUpdate can
 * be passed wherever a (List<ComponentDomainModel>) -> Any? observer is expected.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AgendaComponentsReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onAgendaComponentsUpdate",
        "onAgendaComponentsUpdate(Ljava/util/List;)V",
        0
    ),
    (List<ComponentDomainModel>) -> Any? {

    /**
     * Casts the bound receiver back to the fragment and forwards the list unchanged.
     */
    override fun invoke(list: List<ComponentDomainModel>) {
        (this.receiver as GeneralScheduleFragment).onAgendaComponentsUpdate(list)
    }
}
