package di

import analytics.AnalyticsModule
import android.content.Context
import bookingsettings.GetBookingSettingsUseCase
import dagger.internal.Factory
import facadeimpl.SchedulersFacadeImpl
import javax.inject.Provider
import repository.StorageRepository
import work.WorkRepository

/**
 * Provides the app-wide object selected by [pos] from the object [provider] yields (AppComponent:
 * pos 7 over the Application, the storage positions over the StorageRepositoryImpl, 21 the
 * WorkRepository over the context, 6/16 over the context, 17 over pos 16, 5 over an AppFactory object).
 */
class PaginationProvider(
    val module: AnalyticsModule,
    val provider: Provider<*>,
    val pos: Int
) : Factory<Any> {

    /**
     * Each call fetches the source from the provider and returns the object for pos.
     */
    override fun get(): Any {
        val source = provider.get()!!

        // Only 3, 7, 18 and 21 are known; every other pos hands on the source object itself.
        return when (pos) {
            3 -> GetBookingSettingsUseCase(source as StorageRepository, SchedulersFacadeImpl())
            7 -> source as Context
            18 -> source as StorageRepository
            21 -> WorkRepository(source as Context)
            else -> source
        }
    }

}
