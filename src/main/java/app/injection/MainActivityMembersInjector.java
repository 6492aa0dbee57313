/*
 * Injects MainActivity with a navigation manager, a view model factory, a fragment injector and a
 * push handler. The constructor builds two DoubleCheck-wrapped providers once, and inject reuses
 * them on every call while asking the component afresh for the other three values.
 */
package app.injection;

import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.main.MainActivity;
import app.di.factory.ModuleFactory;
import app.di.factory.ThreeDependencyModuleFactory;
import app.di.factory.SingleDependencyModuleFactory;
import app.di.network.ListPaginationConfig;
import app.push.PushNotificationHandler;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import injection.AppComponent;
import javax.inject.Provider;

import java.util.Collections;

public final class MainActivityMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public Provider sourceProvider;
    public Provider menuProvider;


    public MainActivityMembersInjector(AppComponent component, ListPaginationConfig listPaginationConfig) {
        this.component = component;

        // Built first because the menu factory on the next line takes it as an input; DoubleCheck
        // makes both providers return one cached instance per injector, so repeated inject calls
        // share the same SideNavigationManager.
        sourceProvider = DoubleCheck.provider(new SingleDependencyModuleFactory(listPaginationConfig, component.context, 2));
        menuProvider = DoubleCheck.provider(new ThreeDependencyModuleFactory(listPaginationConfig, sourceProvider, DoubleCheck.provider(new ModuleFactory(listPaginationConfig, 3)), component.storage, 1));
    }

    /**
     * Sets four fields on each call, and the injector it assigns is new every time.
     */
    @Override
    public void inject(Object instance) {
        ((MainActivity) instance).navigationManager = (SideNavigationManager) menuProvider.get();
        ((MainActivity) instance).viewModelFactory = AppComponent.viewModelFactory(component);
        ((MainActivity) instance).fragmentDispatchingAndroidInjector =
                DispatchingAndroidInjector_Factory.newInstance(component.fragmentInjectors(), Collections.emptyMap());
        ((MainActivity) instance).userPreferences = (PushNotificationHandler) component.featureFactory0.get();
    }
}
