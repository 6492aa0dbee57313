package bookingsettings

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import repository.StorageRepository
import schedulers.SchedulersFacade
import usecase.UseCase

/**
 * Whether the booking component's on-boarding popup is to be shown: only on the first visit of the
 * component, which is kept.
 */
class GetBookingSettingsUseCase(
    @JvmField val storageRepository: StorageRepository,
    schedulersFacade: SchedulersFacade,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1) {

    fun shouldShowOnboarding(componentId: Int): Single<Boolean> =
        applySchedulers(
            Single.fromCallable {
                val show = !storageRepository.wasOnboardingShown(componentId)
                if (show) storageRepository.saveOnboardingShown(componentId)
                show
            }
        )
}
