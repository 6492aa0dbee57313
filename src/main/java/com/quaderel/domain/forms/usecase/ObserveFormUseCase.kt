package com.quaderel.domain.forms.usecase

import com.quaderel.domain.forms.model.FormDomainModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FormsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** One stored form, again on every change (the form being filled in; BralaVoFactory 24). */
class ObserveFormUseCase(
    @JvmField val formsRepository: FormsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(formId: Int): Observable<FormDomainModel> =
        applySchedulers(formsRepository.observeForm(formId))
}
