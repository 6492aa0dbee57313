/*
 * Builds a new object on each get() call by switching on the constructor's id, which has explicit
 * cases only for 0 to 7.
 */
package app.injection;

import injection.AppComponent;
import javax.inject.Provider;

public final class FactoryProviderE implements Provider {
  public final int id;

  public final AppComponent component;

  public FactoryProviderE(AppComponent component, int id) {
    this.id = id;
    this.component = component;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: 
      return new ActivityFragmentInjectorFactory(component, 9, 0);

      case 1: 
      return new SwitchingProvider(component, 11, 0);

      case 2: 
      return new ActivityFragmentInjectorFactory(component, 8, 0);

      case 3: 
      return new UserFragmentInjectorFactory(component, 2, 0);

      case 4: 
      return new SwitchingProvider(component, 21, 0);

      case 5: 
      return new SwitchingProvider(component, 19, 0);

      case 6: 
      return new ActivityFragmentInjectorFactory(component, 5, 0);

      case 7: 
      return new ActivityFragmentInjectorFactory(component, 16, 0);

      default: 
      // Any id from 8 upward, or any negative id, ends here and builds
      // ActivityFragmentInjectorFactory(component, 29, 0).
      return new ActivityFragmentInjectorFactory(component, 29, 0);
    }
  }
}
