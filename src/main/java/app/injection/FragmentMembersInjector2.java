/*
 * Performs member injection for thirty screen and service types, one type per injector object,
 * using dependencies drawn from a shared AppComponent. A marker overload picks a fixed case index
 * from its parameter's static type, ignoring the marker's value, and the three-argument
 * constructor stores that index beside the component. inject switches on the index, casts the
 * incoming object to the matching class and writes its fields: viewModelFactory in every branch
 * except the FCMService one, plus a camera cache for EditProfileFragment and a push handler for
 * InboxThreadFragment. Unlike ActivityMembersInjector, every branch here writes at least one
 * field.
 */
package app.injection;

import com.obvovan.ptouch.sdk.CompatHelpers;

import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.forms.FormsFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseFragment;
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment;
import androidx.collection.LruCache;
import app.push.PushNotificationHandler;
import dagger.android.AndroidInjector;
import injection.AppComponent;

/**
 * Declared against the raw AndroidInjector type, so the compiler cannot check the instance type;
 * each caller must pair an injector with an instance of the class its index names.
 */
public final class FragmentMembersInjector2 implements AndroidInjector {

    /**
     * Public and mutable, so reassigning it after construction changes which branch later inject
     * calls take; nothing bounds its value.
     */
    public int caseIndex;
    /**
     * Consulted only inside inject, so constructing an injector performs no dependency lookups;
     * featureFactory0 and misc0 are asked for values at each injection.
     */
    public final AppComponent component;


    /**
     * Chosen whenever the argument's static type is Object, so a specific marker held in an
     * Object-typed variable still yields index 2, the CompletedQuizFragment case.
     */
    public FragmentMembersInjector2(AppComponent component, Object marker) {
        this(component, 2, 0);
    }

    /**
     * A CompatHelpers argument gives index 3, the ContactPersonFragment case, whatever its value.
     */
    public FragmentMembersInjector2(AppComponent component, CompatHelpers marker) {
        this(component, 3, 0);
    }


    /**
     * No-marker form: index 0, the CheckInFragment case.
     */
    public FragmentMembersInjector2(AppComponent component) {
        this(component, 0, 0);
    }

    /**
     * The int value is never read; every int gives index 1, the ChooseFilterGroupsDialogFragment
     * case.
     */
    public FragmentMembersInjector2(AppComponent component, int marker) {
        this(component, 1, 0);
    }

    /**
     * Index 8 injects EventTagPickerActivity, the one activity type this injector handles.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    EventTagPickerActivityMarker marker) {
        this(component, 8, 0);
    }

    /**
     * The index literal is the only link to the switch: changing 25 here without changing case 25
     * would send GdprFragment injections into another branch's cast.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    GdprFragmentMarker marker) {
        this(component, 25, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    EmailConfirmationFragmentMarker marker) {
        this(component, 6, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    ForgotPasswordFragmentMarker marker) {
        this(component, 18, 0);
    }
    /**
     * Index 5 is the EditProfileFragment branch, which also reads misc0 for its camera cache.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    EditProfileFragmentMarker marker) {
        this(component, 5, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    DashboardFragmentMarker marker) {
        this(component, 4, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    EventTicketsFragmentMarker marker) {
        this(component, 9, 0);
    }
    /**
     * Index 28 is the last explicit case; InboxThreadFragmentMarker, by contrast, maps to 29,
     * which has no case label of its own.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    InboxFragmentMarker marker) {
        this(component, 28, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    EventInfoFragmentMarker marker) {
        this(component, 7, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    GeneralScheduleFragmentMarker marker) {
        this(component, 26, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    BralaVoFragmentMarker marker) {
        this(component, 14, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    BralaVoThreadFragmentMarker marker) {
        this(component, 15, 0);
    }
    /**
     * Index 29 reaches the default branch, and this is the only overload that produces it, since
     * every other overload stores a value between 0 and 28.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    InboxThreadFragmentMarker marker) {
        this(component, 29, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    ExhibitorsFragmentMarker marker) {
        this(component, 12, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    ExhibitorDetailsFragmentMarker marker) {
        this(component, 10, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    GamificationFragmentMarker marker) {
        this(component, 22, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    GamificationTimerFragmentMarker marker) {
        this(component, 24, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    GamificationFriendDialogFragmentMarker marker) {
        this(component, 23, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    HelpDeskFragmentMarker marker) {
        this(component, 27, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    ExhibitorModeratorFragmentMarker marker) {
        this(component, 11, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    FormsFragmentMarker marker) {
        this(component, 21, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    FormResponseFragmentMarker marker) {
        this(component, 19, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    FilterDialogFragmentMarker marker) {
        this(component, 16, 0);
    }
    /**
     * FilterDialogFragment (16) and FilterGroupsDialogFragment (17) are separate from
     * ChooseFilterGroupsDialogFragment, which index 1 reaches through the int overload.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    FilterGroupsDialogFragmentMarker marker) {
        this(component, 17, 0);
    }
    public FragmentMembersInjector2(AppComponent component,
                                    FormResultDialogFragmentMarker marker) {
        this(component, 20, 0);
    }
    /**
     * Index 13 is the FCMService branch, the one case that reads featureFactory0 without also
     * setting viewModelFactory.
     */
    public FragmentMembersInjector2(AppComponent component,
                                    FCMServiceMarker marker) {
        this(component, 13, 0);
    }

    // The case index selects which target type gets injected.
    public FragmentMembersInjector2(AppComponent component, int caseIndex, int marker) {
        // The third parameter is unused; caseIndex is stored without range checking, so a bad
        // value is caught only implicitly by the casts in inject.
        this.caseIndex = caseIndex;
        this.component = component;
    }

    /**
     * Each field assignment evaluates the cast before the right-hand side, so a wrong instance
     * type throws ClassCastException without touching the component; in the two-field branches a
     * failure on the second value leaves the first field already set.
     */
    @Override
    public void inject(Object instance) {
        // Example: the FormsFragmentMarker overload stores 21, so the switch lands on case 21 and
        // writes FormsFragment.viewModelFactory only.
        switch (caseIndex) {
            // Typical branch: one cast and one viewModelFactory assignment from the static
            // AppComponent helper, using this injector's component.
            case 0:
                ((CheckInFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 1:
                ((ChooseFilterGroupsDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // Reached through the Object overload, so any Object-typed marker ends up casting the
            // instance to CompletedQuizFragment here.
            case 2:
                ((CompletedQuizFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 3:
                ((ContactPersonFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 4:
                ((DashboardFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // EditProfileFragment receives two fields. The cameraCache value from
            // misc0 is cast to LruCache, so a provider yielding another type fails here
            // with ClassCastException.
            case 5:
                ((EditProfileFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                ((EditProfileFragment) instance).cameraCache = (LruCache) component.misc0.get();
                break;
            // From here the branches return to the single-field pattern until FCMService at 13.
            case 6:
                ((EmailConfirmationFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 7:
                ((EventInfoFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 8:
                ((EventTagPickerActivity) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 9:
                ((EventTicketsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // ExhibitorDetailsFragment (10), ExhibitorModeratorFragment (11) and
            // ExhibitorsFragment (12) are separate branches whose bodies differ only in the cast
            // type.
            case 10:
                ((ExhibitorDetailsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 11:
                ((ExhibitorModeratorFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 12:
                ((ExhibitorsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // FCMService gets only tokenRepository, filled with the PushNotificationHandler taken
            // from featureFactory0 at injection time.
            case 13:
                ((FCMService) instance).tokenRepository = (PushNotificationHandler) component.featureFactory0.get();
                break;
            // BralaVoFragment and BralaVoThreadFragment (15) each receive only viewModelFactory;
            // neither reads misc0, unlike PostBralaVoThreadFragment in ActivityMembersInjector.
            case 14:
                ((BralaVoFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 15:
                ((BralaVoThreadFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 16:
                ((FilterDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 17:
                ((FilterGroupsDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 18:
                ((ForgotPasswordFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 19:
                ((FormResponseFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 20:
                ((FormResultDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 21:
                ((FormsFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // Gamification branches 22 to 24 each set only viewModelFactory; the timer fragment at
            // 24 is reached through GamificationTimerFragmentMarker.
            case 22:
                ((GamificationFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 23:
                ((GamificationFriendDialogFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 24:
                ((GamificationTimerFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 25:
                ((GdprFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 26:
                ((GeneralScheduleFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            case 27:
                ((HelpDeskFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // InboxFragment gets only viewModelFactory; the thread fragment in the default branch
            // additionally gets tokenRepository.
            case 28:
                ((InboxFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                break;
            // Reached by index 29, which the InboxThreadFragmentMarker overload produces, and by
            // every value outside 0 to 28. Such a value paired with any other instance type fails
            // at this cast. Both viewModelFactory and tokenRepository are set, the latter from
            // featureFactory0 (the PushNotificationHandler).
            default:
                ((InboxThreadFragment) instance).viewModelFactory = AppComponent.viewModelFactory(component);
                ((InboxThreadFragment) instance).tokenRepository = (PushNotificationHandler) component.featureFactory0.get();
                break;
        }
    }
}
