/*
 * Returns a newly built object chosen by a switch on the constructor's id, passing the shared
 * component, a second number and a trailing 0. More than half of the branches, the default among
 * them, build a ControllerFactory. The provider caches nothing between calls.
 */
package app.injection;

import injection.AppComponent;
import javax.inject.Provider;

public final class FactoryProviderD implements Provider {
  /**
   * Branch selector. Ids 0 to 28 have cases, and any other value falls to the default.
   */
  public final int id;

  /**
   * Passed into every object that get() creates.
   */
  public final AppComponent component;

  public FactoryProviderD(AppComponent component, int id) {
    this.id = id;
    this.component = component;
  }

  /**
   * Raw Provider, so get() is typed as returning Object and the caller casts.
   */
  @Override
  public final Object get() {
    switch (id) {
      case 0: 
      return new ControllerFactory(component, 10, 0);

      case 1: 
      return new ControllerFactory(component, 11, 0);

      case 2: 
      return new EventFragmentInjectorFactory(component, 13, 0);

      case 3: 
      return new ControllerFactory(component, 23, 0);

      case 4: 
      return new EventFragmentInjectorFactory(component, 26, 0);

      case 5: 
      return new ActivityFragmentInjectorFactory(component, 19, 0);

      case 6: 
      return new SwitchingProvider(component, 22, 0);

      case 7: 
      return new SwitchingProvider(component, 24, 0);

      case 8: 
      return new SwitchingProvider(component, 23, 0);

      case 9: 
      return new ControllerFactory(component, 21, 0);

      case 10: 
      return new ControllerFactory(component, 26, 0);

      case 11: 
      return new ControllerFactory(component, 13, 0);

      case 12: 
      return new ControllerFactory(component, 24, 0);

      case 13: 
      return new ControllerFactory(component, 22, 0);

      case 14: 
      // Worked example: id 14 gives new ActivityFragmentInjectorFactory(component, 0, 0), and id
      // 15 gives the same class with 27.
      return new ActivityFragmentInjectorFactory(component, 0, 0);

      case 15: 
      return new ActivityFragmentInjectorFactory(component, 27, 0);

      case 16: 
      return new ControllerFactory(component, 12, 0);

      case 17: 
      return new EventFragmentInjectorFactory(component, 20, 0);

      case 18: 
      return new EventFragmentInjectorFactory(component, 22, 0);

      case 19: 
      return new EventFragmentInjectorFactory(component, 23, 0);

      case 20: 
      return new SwitchingProvider(component, 27, 0);

      case 21: 
      return new ControllerFactory(component, 17, 0);

      case 22: 
      return new ControllerFactory(component, 16, 0);

      case 23: 
      return new ControllerFactory(component, 19, 0);

      case 24: 
      return new ControllerFactory(component, 20, 0);

      case 25: 
      return new ControllerFactory(component, 4, 0);

      case 26: 
      return new SwitchingProvider(component, 0, 0);

      case 27: 
      return new ControllerFactory(component, 27, 0);

      case 28: 
      return new ControllerFactory(component, 5, 0);

      default: 
      // Reached for id 29 and any id outside 0 to 28, for example -1, yielding
      // ControllerFactory(component, 6, 0).
      return new ControllerFactory(component, 6, 0);
    }
  }
}
