package app.injection

import com.quaderel.app.ui.main.MainActivity
import kp.a_2
import kp.b_2
import z5.ListPaginationConfig

/**
 * Builds the injector for MainActivity, the only target type this factory accepts.
 */
class MainActivityInjectorFactory(
    val component: AppComponent
) : a_2<Any>() {

    var listPaginationConfig: ListPaginationConfig? = null

    var activity: MainActivity? = null

    override fun a(): b_2<Any> {
        if (listPaginationConfig == null) {
            // Created once with 12 on the first call, then reused by every later call.
            listPaginationConfig = ListPaginationConfig(12)
        }
        kotlin.jvm.internal.e_2.f(MainActivity::class.java, activity)
        return MainActivityMembersInjector(component, listPaginationConfig!!)
    }

    override fun b(value: Any) {
        // A non-MainActivity value throws ClassCastException and leaves activity unchanged.
        activity = value as MainActivity
    }
}
