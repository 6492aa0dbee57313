package com.quaderel.domain.forms.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repositories.FormsRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/** Loads the forms of a forms component from the server into Room (BralaVoFactory 23); true once stored. */
class LoadFormsUseCase(
    @JvmField val formsRepository: FormsRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0) {

    fun execute(eventId: Int, componentId: Int): Single<Boolean> =
        applySchedulers(formsRepository.loadForms(eventId, componentId))
}
