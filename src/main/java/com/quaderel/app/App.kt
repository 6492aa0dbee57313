package com.quaderel.app

import analytics.AnalyticsExtensions
import analytics.AnalyticsModule
import android.app.Application
import androidx.fragment.app.Fragment
import app.di.module.ModuleDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import config.AuthConfig
import config.linkedInBaseUrl
import com.quaderel.instytutwolnosci.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import injection.AppComponent
import javax.inject.Provider

/**
 * The Application: builds the DI graph (AppComponent) once, and is the dagger-android injector
 * that AndroidInjection.inject (activities, the push service) and AppUtils.injectFragment
 * (fragments whose activity injects none) reach. The REST base URL is the "app.api.base_url"
 * system property when set (tests and the start command point it at the backend stand-in),
 * else the api_base_url string.
 */
class App : Application(), HasAndroidInjector, HasSupportFragmentInjector {

    lateinit var appComponent: AppComponent
        private set

    private lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        AnalyticsExtensions.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: getString(R.string.api_base_url)
        val networkModule = AuthConfig(baseUrl, linkedInBaseUrl(this), context = this)
        appComponent = AppComponent(AnalyticsModule(), ModuleDatabase(), networkModule, ModuleDatabase(), this)
        @Suppress("UNCHECKED_CAST")
        val injectors = appComponent.fragmentInjectors() as Map<Class<*>, Provider<AndroidInjector.Factory<*>>>
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, emptyMap())
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Suppress("UNCHECKED_CAST")
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = androidInjector as AndroidInjector<Fragment>

    companion object {
        const val BASE_URL_PROPERTY = "app.api.base_url"
    }
}
