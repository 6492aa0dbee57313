/*
 * Produces a fresh object from a switch on the id given at construction. Every branch hands the
 * shared component to the chosen class along with a second number and a trailing 0. get() keeps no
 * cache, so each call constructs anew, and the id alone decides the class and numbers used.
 */
package app.injection;

import injection.AppComponent;
import javax.inject.Provider;

public final class FactoryProviderC implements Provider {
  /**
   * Only chooses the branch. Values 0 to 28 have cases and all others, negatives included, take
   * the default.
   */
  public final int id;

  /**
   * Forwarded as-is into each constructed object.
   */
  public final AppComponent component;

  public FactoryProviderC(AppComponent component, int id) {
    this.id = id;
    this.component = component;
  }

  /**
   * As a raw Provider, get() returns Object, and callers cast the result to the type their id
   * selects.
   */
  @Override
  public final Object get() {
    switch (id) {
      case 0: 
      return new EventFragmentInjectorFactory(component, 8, 0);

      case 1: 
      return new EventFragmentInjectorFactory(component, 10, 0);

      case 2: 
      return new ActivityFragmentInjectorFactory(component, 2, 0);

      case 3: 
      return new ControllerFactory(component, 7, 0);

      case 4: 
      return new SwitchingProvider(component, 14, 0);

      case 5: 
      return new SwitchingProvider(component, 15, 0);

      case 6: 
      return new ActivityFragmentInjectorFactory(component, 25, 0);

      case 7: 
      return new EventFragmentInjectorFactory(component, 9, 0);

      case 8: 
      return new ControllerFactory(component, 1, 0);

      case 9: 
      // Worked example: id 9 builds new SwitchingProvider(component, 29, 0), and id 10 builds new
      // ControllerFactory(component, 3, 0).
      return new SwitchingProvider(component, 29, 0);

      case 10: 
      return new ControllerFactory(component, 3, 0);

      case 11: 
      return new SwitchingProvider(component, 2, 0);

      case 12: 
      return new EventFragmentInjectorFactory(component, 29, 0);

      case 13: 
      return new SwitchingProvider(component, 8, 0);

      case 14: 
      return new ActivityFragmentInjectorFactory(component, 21, 0);

      case 15: 
      return new ActivityFragmentInjectorFactory(component, 20, 0);

      case 16: 
      return new SwitchingProvider(component, 3, 0);

      case 17: 
      return new EventFragmentInjectorFactory(component, 1, 0);

      case 18: 
      return new EventFragmentInjectorFactory(component, 5, 0);

      case 19: 
      return new EventFragmentInjectorFactory(component, 4, 0);

      case 20: 
      return new EventFragmentInjectorFactory(component, 3, 0);

      case 21: 
      return new SwitchingProvider(component, 12, 0);

      case 22: 
      return new SwitchingProvider(component, 10, 0);

      case 23: 
      return new UserFragmentInjectorFactory(component, 5, 0);

      case 24: 
      return new ControllerFactory(component, 15, 0);

      case 25: 
      return new UserFragmentInjectorFactory(component, 6, 0);

      case 26: 
      return new ActivityFragmentInjectorFactory(component, 22, 0);

      case 27: 
      return new ActivityFragmentInjectorFactory(component, 24, 0);

      case 28: 
      return new ControllerFactory(component, 9, 0);

      default: 
      // Used for id 29 and for any id outside 0 to 28, returning ControllerFactory(component, 8,
      // 0).
      return new ControllerFactory(component, 8, 0);
    }
  }
}
