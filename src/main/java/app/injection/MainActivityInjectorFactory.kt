/*
 * Builds the Dagger members injector for MainActivity, requiring the activity to be seeded first
 * and supplying ListPaginationConfig(12) when none was set.
 */
package app.injection

import com.quaderel.app.ui.main.MainActivity
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent
import app.di.network.ListPaginationConfig

class MainActivityInjectorFactory(
    val component: AppComponent
) : AndroidInjector.Builder<Any>() {

    var listPaginationConfig: ListPaginationConfig? = null

    var activity: MainActivity? = null

    override fun build(): AndroidInjector<Any> {
        // The default is written back to the field, so later build calls reuse this same config.
        if (listPaginationConfig == null) {
            listPaginationConfig = ListPaginationConfig(12)
        }
        Preconditions.checkBuilderRequirement(activity, MainActivity::class.java)
        return MainActivityMembersInjector(component, listPaginationConfig!!)
    }

    override fun seedInstance(value: Any) {
        activity = value as MainActivity
    }
}
