/*
 * Fills the injectable fields of one fixed screen type per injector object, drawing every
 * dependency from a shared AppComponent. Each public overload stores a fixed case index chosen by
 * the static type of its marker argument, and the marker itself is never read; the three-argument
 * constructor records that index with the component. inject then switches on the index, casts the
 * incoming object to the matching class and assigns its fields, mostly viewModelFactory, with a
 * dispatching injector, a camera cache or a LinkedIn token use case in a few branches. Four
 * indexes assign nothing, and any index outside 0 to 28 falls to the QrReaderActivity branch.
 */
package app.injection;

import com.obvovan.ptouch.sdk.CompatHelpers;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.leadscan.LeadScanFragment;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditFragment;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListFragment;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadFragment;
import com.quaderel.app.ui.event.moderator.ModeratorFragment;
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsFragment;
import com.quaderel.app.ui.event.naszsklep.NaszSklepFragment;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.qrcode.QrCodeFragment;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment;
import androidx.collection.LruCache;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import injection.AppComponent;
import linkedin.GetLinkedInAccessTokenUseCase;
import repository.LinkedInRepository;
import schedulers.SchedulersFacade;

import java.util.Collections;

/**
 * Implements the raw AndroidInjector type, so inject accepts any Object and the only type checks
 * are the casts inside the switch; an object that does not match the stored index throws
 * ClassCastException.
 */
public final class ActivityMembersInjector implements AndroidInjector {
    /**
     * Read on every inject call rather than fixed at construction: the field is public and not
     * final, so assigning it afterwards redirects later inject calls to another branch. Values 0
     * to 28 have their own case; anything else, including 29 and negatives, takes the default
     * branch.
     */
    public int caseIndex;
    /**
     * Shared source of every dependency; inject queries it on each call and caches nothing at
     * construction, so each injection gets whatever the component returns at that moment.
     */
    public final AppComponent component;




    /**
     * Overload resolution uses the argument's compile-time type, so a marker declared as Object
     * reaches this constructor and index 2 (JoinEventActivity) even when its runtime class is one
     * of the specific marker types.
     */
    public ActivityMembersInjector(AppComponent component,
                                    Object marker) {
        this(component, 2, 0);
    }

    /**
     * With no marker the index is 0, the InteractiveMapFragment case.
     */
    public ActivityMembersInjector(AppComponent component) {
        this(component, 0, 0);
    }
    /**
     * The int value is ignored; any int selects index 1, the InvitationsFragment case.
     */
    public ActivityMembersInjector(AppComponent component, int marker) {
        this(component, 1, 0);
    }
    /**
     * Index 19 is one of the four cases (15, 19, 23, 28) whose branch writes nothing, so injecting
     * with this object leaves the instance untouched and performs no cast.
     */
    public ActivityMembersInjector(AppComponent component,
                                    OnboardingActivityMarker marker) {
        this(component, 19, 0);
    }
    /**
     * Index 29 has no case label of its own and is served by the default branch, which treats the
     * instance as a QrReaderActivity.
     */
    public ActivityMembersInjector(AppComponent component,
                                    QrReaderActivityMarker marker) {
        this(component, 29, 0);
    }
    /**
     * Index 6 is the only branch that reads service3 and app1 from the component.
     */
    public ActivityMembersInjector(AppComponent component,
                                    LinkedInActivityMarker marker) {
        this(component, 6, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    LoginFragmentMarker marker) {
        this(component, 7, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    NotificationsFragmentMarker marker) {
        this(component, 18, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    NotificationDetailsFragmentMarker marker) {
        this(component, 17, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    MyFriendsFragmentMarker marker) {
        this(component, 11, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    MyProfileFragmentMarker marker) {
        this(component, 12, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    MyScheduleFragmentMarker marker) {
        this(component, 13, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PostBralaVoThreadFragmentMarker marker) {
        this(component, 25, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PartnersFragmentMarker marker) {
        this(component, 21, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PartnerDetailsFragmentMarker marker) {
        this(component, 20, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PrivaRioFragmentMarker marker) {
        this(component, 22, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PhotoFragmentMarker marker) {
        this(component, 24, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    QrCodeFragmentMarker marker) {
        this(component, 27, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    ModeratorFragmentMarker marker) {
        this(component, 9, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    ModeratorCouponsFragmentMarker marker) {
        this(component, 8, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    LeadScanFragmentMarker marker) {
        this(component, 5, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    NewLeadFragmentMarker marker) {
        this(component, 16, 0);
    }
    /**
     * A CompatHelpers argument gives index 3 here, the LeadScanFormEditFragment case, which differs from
     * the index it selects in the fragment injector.
     */
    public ActivityMembersInjector(AppComponent component,
                                    CompatHelpers marker) {
        this(component, 3, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    LeadScanFormsListFragmentMarker marker) {
        this(component, 4, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    NaszSklepFragmentMarker marker) {
        this(component, 14, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    QrCodeDialogFragmentMarker marker) {
        this(component, 26, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    MultipleFilterDialogFragmentMarker marker) {
        this(component, 10, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    PrivaRioOnBoardingDialogFragmentMarker marker) {
        this(component, 23, 0);
    }
    /**
     * Like 15 and 23, index 28 performs no assignment and no cast, so even an instance of an
     * unrelated type passes through inject without error.
     */
    public ActivityMembersInjector(AppComponent component,
                                    QrCodeUserGroupsSuccessDialogMarker marker) {
        this(component, 28, 0);
    }
    public ActivityMembersInjector(AppComponent component,
                                    NaszSklepOnBoardingDialogFragmentMarker marker) {
        this(component, 15, 0);
    }

    // The case index selects which target type gets injected.
    public ActivityMembersInjector(AppComponent component, int caseIndex, int marker) {
        // The third argument is discarded and caseIndex is stored unchecked, so an out-of-range
        // value is accepted here and only shows up later as the default QrReaderActivity cast.
        this.caseIndex = caseIndex;
        this.component = component;
    }

    /**
     * Each branch evaluates the cast before its right-hand side, so a mismatched instance throws
     * ClassCastException before any dependency is fetched from the component. In two-field
     * branches the first field is already written if fetching or casting the second value fails.
     */
    @Override
    public void inject(Object instance) {
        // Example: an injector built through the PartnersFragmentMarker overload holds 21, so this
        // switch takes case 21 and sets only PartnersFragment.viewModelFactory.
        switch (caseIndex) {
            // Most branches follow this shape: one cast, then viewModelFactory from the static
            // AppComponent.viewModelFactory call with this injector's component.
            case 0:
            ((InteractiveMapFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 1:
            ((InvitationsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // JoinEventActivity receives a new DispatchingAndroidInjector on every call, built from
            // component.fragmentInjectors() and an immutable empty map. Two injections therefore
            // produce two distinct injectors.
            case 2:
            ((JoinEventActivity) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            ((JoinEventActivity) instance).fragmentDispatchingAndroidInjector =
                    DispatchingAndroidInjector_Factory.newInstance(component.fragmentInjectors(), Collections.emptyMap());
            break;
            case 3:
            ((LeadScanFormEditFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 4:
            ((LeadScanFormsListFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 5:
            ((LeadScanFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // LinkedInActivity is the only case here that gets no viewModelFactory. A fresh
            // The LinkedIn token use case is built per call from the current values of service3
            // (the LinkedIn client) and app1.
            case 6:
            ((LinkedInActivity) instance).getLinkedInAccessTokenUseCase = new GetLinkedInAccessTokenUseCase((LinkedInRepository) component.service3.get(), (SchedulersFacade) component.app1.get());
            break;
            case 7:
            ((LoginFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 8:
            ((ModeratorCouponsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 9:
            ((ModeratorFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 10:
            ((MultipleFilterDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 11:
            ((MyFriendsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 12:
            ((MyProfileFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 13:
            ((MyScheduleFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 14:
            ((NaszSklepFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // Reached through the NaszSklepOnBoardingDialogFragmentMarker overload; the empty
            // branch neither casts nor writes.
            case 15:
            break;
            case 16:
            ((NewLeadFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 17:
            ((NotificationDetailsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 18:
            ((NotificationsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // Reached through the OnboardingActivityMarker overload; nothing is injected.
            case 19:
            break;
            case 20:
            ((PartnerDetailsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 21:
            ((PartnersFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // PrivaRioFragment also receives cameraCache, cast to LruCache.
            // PostBralaVoThreadFragment at 25 does the same.
            case 22:
            ((PrivaRioFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            ((PrivaRioFragment) instance).cameraCache = (LruCache) component.misc0.get();
            break;
            // Reached through the PrivaRioOnBoardingDialogFragmentMarker overload; nothing is
            // injected.
            case 23:
            break;
            // PhotoFragment gets only viewModelFactory, unlike PrivaRioFragment at 22.
            case 24:
            ((PhotoFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // Same two-step pattern as case 22: a misc0 value that is not an LruCache throws only
            // after viewModelFactory has been assigned.
            case 25:
            ((PostBralaVoThreadFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            ((PostBralaVoThreadFragment) instance).cameraCache = (LruCache) component.misc0.get();
            break;
            case 26:
            ((QrCodeDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            case 27:
            ((QrCodeFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
            // Reached through the QrCodeUserGroupsSuccessDialogMarker overload; nothing is
            // injected.
            case 28:
            break;
            // Serves index 29 from the QrReaderActivityMarker overload and every unlisted value,
            // so a negative or oversized caseIndex still casts the instance to QrReaderActivity.
            default:
            ((QrReaderActivity) instance).viewModelFactory = AppComponent.viewModelFactory(component);
            break;
        }
    }
}
