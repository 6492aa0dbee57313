package com.quaderel.domain.forms.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FormsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** Sends the user's answers to a form (BralaVoFactory 26); true once the form is stored as completed. */
class SubmitFormUseCase(
    @JvmField val formsRepository: FormsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(eventId: Int, componentId: Int, formId: Int, responses: Map<String, String>): Single<Boolean> =
        applySchedulers(formsRepository.submitForm(eventId, componentId, formId, responses))
}
