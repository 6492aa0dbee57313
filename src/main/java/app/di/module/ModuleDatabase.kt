package app.di.module

import dagger.Module

/**
 * The Dagger module that holds the Room database and its DAOs. DatabaseDaoProvider and
 * SocialDaoProvider take it as their module; AppComponent passes it as its EventModule.
 */
@Module
class ModuleDatabase
