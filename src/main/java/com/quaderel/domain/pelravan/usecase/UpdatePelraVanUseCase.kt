package com.quaderel.domain.pelravan.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The business-matching component's data loader (AppComponent: ViewModelFactory kind 27, the
 * component loader's pelraVanLoader slot): the meeting sessions and the user's meetings. The
 * component loader holds it without calling it (the business-matching screens load their own data).
 */
class UpdatePelraVanUseCase(
    @JvmField val loadMeetingSessionsUseCase: LoadMeetingSessionsUseCase,
    @JvmField val loadPelraVanMeetingsUseCase: LoadPelraVanMeetingsUseCase,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1)
