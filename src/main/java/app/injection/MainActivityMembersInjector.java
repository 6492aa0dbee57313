package app.injection;

import com.quaderel.app.menu.SideNavigationManager;
import com.quaderel.app.ui.main.MainActivity;
import app.di.factory.ModuleFactory;
import app.di.factory.ThreeDependencyModuleFactory;
import app.di.factory.SingleDependencyModuleFactory;
import app.di.network.ListPaginationConfig;
import app.push.PushNotificationHandler;
import mp.a_2;
import kp.b_2;
import kp.c_2;

import java.util.Collections;

/**
 * Handles MainActivity only. Its providers are built once in the constructor and shared by every
 * call to a.
 */
public final class MainActivityMembersInjector implements b_2 {

    public final AppComponent component;

    public nr.a_2 sourceProvider;
    public nr.a_2 menuProvider;


    public MainActivityMembersInjector(AppComponent component, ListPaginationConfig listPaginationConfig) {
        this.component = component;

        // This must run before the next line, because menuProvider's factory takes sourceProvider
        // as an input. Swapping the two lines would pass null.
        sourceProvider = a_2.a(new SingleDependencyModuleFactory(listPaginationConfig, component.sourceDependencyProvider, 2));
        menuProvider = a_2.a(new ThreeDependencyModuleFactory(listPaginationConfig, sourceProvider, a_2.a(new ModuleFactory(listPaginationConfig, 3)), component.menuDependencyProvider, 1));
    }

    /**
     * Sets four fields on each call, and the c_2 it assigns is new every time.
     */
    @Override
    public void a(Object instance) {
        ((MainActivity) instance).navigationManager = (SideNavigationManager) menuProvider.get();
        ((MainActivity) instance).viewModelFactory = AppComponent.viewModelFactory(component);
        ((MainActivity) instance).fragmentDispatchingAndroidInjector =
                new c_2(component.fragmentInjectors(), Collections.emptyMap());
        ((MainActivity) instance).deepLinkHandler = (PushNotificationHandler) component.pushNotificationHandlerProvider.get();
    }
}
