/*
 * Fills the viewModelFactory field of one of eight user and venue screens, chosen by an id from 0
 * to 7 set at construction. Marker-typed constructors map to ids and delegate to the
 * three-argument one. inject then casts its argument by that id and assigns
 * AppComponent.viewModelFactory of the stored component. Id 4 writes nothing, and any id above 6
 * or below 0 reaches the default WhiteListDialogFragment branch.
 */
package app.injection;

import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.user.UserActionsDialogFragment;
import dagger.android.AndroidInjector;
import injection.AppComponent;

/**
 * Injects the view model factory into the screen selected by {@link #targetId}.
 */
public final class UserVenueMembersInjector implements AndroidInjector {

  /**
   * Read on each inject call; because it is not final, a later change redirects which screen class
   * the argument is cast to.
   */
  public int targetId;
  public final AppComponent component;

  /**
   * The third argument is ignored and targetId is stored unchecked.
   */
  public UserVenueMembersInjector(final AppComponent component,
                                     final int targetId,
                                     final int unused) {
    this.targetId = targetId;
    this.component = component;
  }

  @Override
  public final void inject(final Object injectableParam) {
    // An argument of the wrong class throws ClassCastException. A null argument throws
    // NullPointerException in every branch except 4.
    switch (this.targetId) {
      case 0:
        ((UserActionsDialogFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 1:
        ((UserConsentsDialogFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 2:
        ((UserMelroVioFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 3:
        ((UserProfileFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 4:
        // VenueDetailsDialogFragment: nothing to inject
        break;
      case 5:
        ((VenuesCategoriesFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 6:
        ((VenuesMapFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      // Reached by id 7 from the WhiteListDialogFragment overload and by any unlisted value, for
      // example 8.
      default:
        ((WhiteListDialogFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
    }
  }

  // In the constructors below the second parameter only selects the overload; its value is unused.

  public UserVenueMembersInjector(final AppComponent component, final com.obvovan.ptouch.sdk.CompatHelpers marker) {
    // In this class the CompatHelpers marker yields 3, UserProfileFragment. In
    // FragmentMembersInjector3 the same marker type yields 3 for ResourceDetailsWebViewFragment.
    this(component, 3, 0);
  }

  public UserVenueMembersInjector(final AppComponent component, final VenuesCategoriesFragmentInjectorFactory marker) {
    this(component, 5, 0);
  }

  public UserVenueMembersInjector(final AppComponent component, final VenuesMapFragmentInjectorFactory marker) {
    this(component, 6, 0);
  }

  /**
   * Any marker that fits no narrower overload, an Integer included, selects id 2,
   * UserMelroVioFragment.
   */
  public UserVenueMembersInjector(final AppComponent component, final Object marker) {
    this(component, 2, 0);
  }

  public UserVenueMembersInjector(final AppComponent component, final WhiteListDialogFragmentInjectorFactory marker) {
    this(component, 7, 0);
  }

  public UserVenueMembersInjector(final AppComponent component, final VenueDetailsDialogFragmentInjectorFactory marker) {
    this(component, 4, 0);
  }

  public UserVenueMembersInjector(final AppComponent component) {
    // No marker gives id 0, UserActionsDialogFragment.
    this(component, 0, 0);
  }

  public UserVenueMembersInjector(final AppComponent component, final int marker) {
    // An int argument such as 0 picks this overload by exact match and yields 1,
    // UserConsentsDialogFragment.
    this(component, 1, 0);
  }
}
