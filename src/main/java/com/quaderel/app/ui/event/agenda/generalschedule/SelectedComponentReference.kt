/*
 * Binds a GeneralScheduleFragment as a function over ComponentDomainModel, so each selected
 * component is handed unchanged to the fragment's onSelectedComponentUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectedComponentReference(generalScheduleFragment: GeneralScheduleFragment) :
    FunctionReferenceImpl(
        1,
        generalScheduleFragment,
        GeneralScheduleFragment::class.java,
        "onSelectedComponentUpdate",
        "onSelectedComponentUpdate(Lcom/quaderel/domain/component/model/ComponentDomainModel;)V",
        0
    ),
    (ComponentDomainModel) -> Any? {

    /**
     * The receiver cast matches the constructor, which only accepts a GeneralScheduleFragment.
     */
    override fun invoke(m: ComponentDomainModel) {
        (this.receiver as GeneralScheduleFragment).onSelectedComponentUpdate(m)
    }
}
