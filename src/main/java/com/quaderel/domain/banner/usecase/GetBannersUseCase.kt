package com.quaderel.domain.banner.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import preferences.BannersPreferencesRepository
import repository.EventsRepository
import repository.StorageRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * The current event's banners and which of them were shown (AppComponent: FeatureViewModelFactory
 * kind 19). MainViewModel holds it without calling it; the banner screens use GetBannersFromEventUseCase.
 */
class GetBannersUseCase(
    @JvmField val storageRepository: StorageRepository,
    @JvmField val eventsRepository: EventsRepository,
    @JvmField val bannersPreferencesRepository: BannersPreferencesRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1)
