/*
 * Passes the repository's stream of a component's forms through the use case's schedulers.
 */
package com.quaderel.domain.forms.usecase

import com.quaderel.domain.forms.model.FormDomainModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FormsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** The stored forms of a forms component, again on every change (BralaVoFactory 25). */
class ObserveFormsUseCase(
    @JvmField val formsRepository: FormsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    /**
     * applySchedulers wraps the stream with the schedulers given to UseCase, which are the main
     * thread and schedulersFacade.io().
     */
    fun execute(componentId: Int): Observable<List<FormDomainModel>> =
        applySchedulers(formsRepository.observeForms(componentId))
}
