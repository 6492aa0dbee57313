/*
 * Builds one new object per get() call, choosing what to build from the id fixed at construction.
 * Each branch passes the shared component on together with a second number and a trailing 0.
 * Nothing is cached, so repeated get() calls on one instance return distinct objects. The
 * id-to-result mapping is fixed entirely by the switch.
 */
package app.injection;

import injection.AppComponent;
import javax.inject.Provider;

public final class FactoryProviderA implements Provider {
  /**
   * Selects the switch branch. Ids 0 to 28 each have their own case, and every other value,
   * negative ones included, takes the default branch.
   */
  public final int id;

  /**
   * Handed unchanged to every object that get() constructs, so all of them share this one
   * component.
   */
  public final AppComponent component;

  public FactoryProviderA(AppComponent component, int id) {
    this.id = id;
    this.component = component;
  }

  /**
   * Provider is used raw, so get() is typed as returning Object and callers must cast to whatever
   * class their id produces.
   */
  @Override
  public final Object get() {
    // Worked example: id 3 yields new EventFragmentInjectorFactory(component, 18, 0), and id 4
    // yields new ControllerFactory(component, 14, 0).
    switch (id) {
      case 0: 
      return new ActivityFragmentInjectorFactory(component, 4, 0);

      case 1: 
      return new ActivityFragmentInjectorFactory(component, 3, 0);

      case 2: 
      return new ActivityFragmentInjectorFactory(component, 14, 0);

      case 3: 
      return new EventFragmentInjectorFactory(component, 18, 0);

      case 4: 
      return new ControllerFactory(component, 14, 0);

      case 5: 
      return new ActivityFragmentInjectorFactory(component, 26, 0);

      case 6: 
      return new EventFragmentInjectorFactory(component, 17, 0);

      case 7: 
      return new EventFragmentInjectorFactory(component, 0, 0);

      case 8: 
      return new EventFragmentInjectorFactory(component, 24, 0);

      case 9: 
      return new SwitchingProvider(component, 16, 0);

      case 10: 
      return new ActivityFragmentInjectorFactory(component, 6, 0);

      case 11: 
      return new ActivityFragmentInjectorFactory(component, 10, 0);

      case 12: 
      return new SwitchingProvider(component, 17, 0);

      case 13: 
      return new SwitchingProvider(component, 1, 0);

      case 14: 
      return new EventFragmentInjectorFactory(component, 14, 0);

      case 15: 
      return new UserFragmentInjectorFactory(component, 7, 0);

      case 16: 
      return new ActivityFragmentInjectorFactory(component, 23, 0);

      case 17: 
      return new EventFragmentInjectorFactory(component, 27, 0);

      case 18: 
      return new EventFragmentInjectorFactory(component, 28, 0);

      case 19: 
      return new UserFragmentInjectorFactory(component, 4, 0);

      case 20: 
      return new ActivityFragmentInjectorFactory(component, 28, 0);

      case 21: 
      return new ActivityFragmentInjectorFactory(component, 7, 0);

      case 22: 
      return new ControllerFactory(component, 2, 0);

      case 23: 
      return new EventFragmentInjectorFactory(component, 21, 0);

      case 24: 
      return new ControllerFactory(component, 18, 0);

      case 25: 
      return new ControllerFactory(component, 25, 0);

      case 26: 
      return new ActivityFragmentInjectorFactory(component, 15, 0);

      case 27: 
      return new EventFragmentInjectorFactory(component, 19, 0);

      case 28: 
      return new SwitchingProvider(component, 20, 0);

      // Reached for id 29 and for any id outside 0 to 28, for example 40 or -1.
      default: 
      return new UserFragmentInjectorFactory(component, 0, 0);
    }
  }
}
