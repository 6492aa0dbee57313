/*
 * Maps a fixed integer id to a newly constructed object each time get() runs. The switch picks one
 * of several classes and passes it the component plus a second number and a trailing 0. Instances
 * keep no other state, and two calls with the same id build two separate objects.
 */
package app.injection;

import injection.AppComponent;
import javax.inject.Provider;

public final class FactoryProviderB implements Provider {
  /**
   * Set once in the constructor. Ids 0 to 28 have explicit cases and anything else uses the
   * default.
   */
  public final int id;

  /**
   * The same component reference goes into every object this provider creates.
   */
  public final AppComponent component;

  public FactoryProviderB(AppComponent component, int id) {
    this.id = id;
    this.component = component;
  }

  /**
   * The raw Provider type makes get() return Object, so the caller has to cast.
   */
  @Override
  public final Object get() {
    switch (id) {
      case 0: 
      return new UserFragmentInjectorFactory(component, 1, 0);

      case 1: 
      return new SwitchingProvider(component, 13, 0);

      case 2: 
      return new EventFragmentInjectorFactory(component, 2, 0);

      case 3: 
      return new SwitchingProvider(component, 25, 0);

      case 4: 
      return new SwitchingProvider(component, 6, 0);

      case 5: 
      return new SwitchingProvider(component, 18, 0);

      case 6: 
      return new SwitchingProvider(component, 5, 0);

      case 7: 
      return new ActivityFragmentInjectorFactory(component, 18, 0);

      case 8: 
      return new ActivityFragmentInjectorFactory(component, 17, 0);

      case 9: 
      return new SwitchingProvider(component, 4, 0);

      // The only branch here that passes just the component, with no selector number or trailing
      // 0.
      case 10: 
      return new MainActivityInjectorFactory(component);

      case 11: 
      return new EventFragmentInjectorFactory(component, 12, 0);

      case 12: 
      return new ControllerFactory(component, 29, 0);

      case 13: 
      return new ControllerFactory(component, 28, 0);

      case 14: 
      return new ControllerFactory(component, 0, 0);

      case 15: 
      return new ActivityFragmentInjectorFactory(component, 11, 0);

      case 16: 
      return new ActivityFragmentInjectorFactory(component, 1, 0);

      case 17: 
      return new UserFragmentInjectorFactory(component, 3, 0);

      case 18: 
      return new ActivityFragmentInjectorFactory(component, 12, 0);

      case 19: 
      return new EventFragmentInjectorFactory(component, 25, 0);

      case 20: 
      return new EventFragmentInjectorFactory(component, 11, 0);

      case 21: 
      return new EventFragmentInjectorFactory(component, 6, 0);

      case 22: 
      return new SwitchingProvider(component, 9, 0);

      case 23: 
      return new SwitchingProvider(component, 28, 0);

      case 24: 
      return new SwitchingProvider(component, 7, 0);

      case 25: 
      return new SwitchingProvider(component, 26, 0);

      case 26: 
      return new ActivityFragmentInjectorFactory(component, 13, 0);

      case 27: 
      return new EventFragmentInjectorFactory(component, 16, 0);

      case 28: 
      return new EventFragmentInjectorFactory(component, 7, 0);

      // Covers id 29 and every out-of-range value, for example 35 or -2, by building
      // EventFragmentInjectorFactory(component, 15, 0).
      default: 
      return new EventFragmentInjectorFactory(component, 15, 0);
    }
  }
}
