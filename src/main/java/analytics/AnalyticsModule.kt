package analytics

import dagger.Module

/**
 * The Dagger module of the app-wide objects (the application context, the preference stores,
 * analytics). AppComponent passes it as appAnalyticsModule; di.PaginationProvider takes it as its
 * module.
 */
@Module
class AnalyticsModule
