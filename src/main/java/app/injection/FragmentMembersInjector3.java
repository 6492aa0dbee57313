/*
 * Fills the viewModelFactory field of one of thirty screens, picked by a numeric id fixed when the
 * injector is built. Each convenience constructor takes the component plus a marker argument whose
 * static type alone picks the id, then delegates to the three-argument constructor. inject
 * switches on that id, casts its argument to the matching screen class and assigns the factory
 * that AppComponent.viewModelFactory returns for the stored component. Eight ids belong to screens
 * with nothing to inject, so inject leaves the argument untouched, and any id outside 0 to 28
 * falls to the default branch.
 */
package app.injection;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalFragment;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import dagger.android.AndroidInjector;
import injection.AppComponent;

/**
 * Injects the view model factory into the screen selected by {@link #targetId}.
 */
public final class FragmentMembersInjector3 implements AndroidInjector {

  /**
   * Chooses the branch in inject and is read on every call; it is not final, so the value at call
   * time, not the one set at construction, decides which cast and assignment run. The constructors
   * here only ever set it to a value from 0 to 29.
   */
  public int targetId;
  /**
   * Source of the factory: each injecting branch calls AppComponent.viewModelFactory with it once
   * per inject call, and this class keeps no reference to the result.
   */
  public final AppComponent component;

  /**
   * Every other constructor delegates here. The third argument is ignored, and targetId is stored
   * without a range check, so an id above 28 or below 0 later takes the default branch instead of
   * failing.
   */
  public FragmentMembersInjector3(final AppComponent component,
                                     final int targetId,
                                     final int unused) {
    this.targetId = targetId;
    this.component = component;
  }

  /**
   * The screen's viewModelFactory field is written directly rather than through a setter, so that
   * field must stay accessible from this package for the assignment to compile.
   */
  @Override
  public final void inject(final Object injectableParam) {
    // Each injecting branch casts before assigning, so an argument of the wrong class throws
    // ClassCastException. A null argument passes the cast but the field write then throws
    // NullPointerException, while the no-op branches accept any argument, null included.
    switch (this.targetId) {
      case 0:
        // QuizCompletionDialog: nothing to inject
        break;
      // Id 1 comes from the int-marker overload; an int argument such as 0 matches that overload
      // exactly, before any boxing is considered.
      case 1:
        ((QuizQuestionFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      // Id 2 comes from the Object-marker overload, which takes any marker with no narrower
      // overload. A boxed Integer also lands there, because it matches Object without unboxing, so
      // it gives 2, not 1.
      case 2:
        ((RegisterFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      // Id 3 is set only by the overload whose marker type is
      // com.obvovan.ptouch.sdk.CompatHelpers.
      case 3:
        ((ResourceDetailsWebViewFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 4:
        ((ResourcesCategoryFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 5:
        ((ResourcesFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 6:
        ((SearchActivity) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 7:
        ((SeeAllEventsFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 8:
        ((SessionDescriptionFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 9:
        ((SessionDiscussionFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 10:
        ((BrileTiaFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 11:
        ((SessionTicketsFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 12:
        ((SettingsFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 13:
        ((SocialMediaFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 14:
        ((SortDialogFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 15:
        ((SpeakerProfileFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 16:
        ((SpeakersFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 17:
        // SurveyCompletionDialog: nothing to inject
        break;
      case 18:
        ((TargiSpecjalFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 19:
        // TargiSpecjalOnBoardingDialogFragment: nothing to inject
        break;
      case 20:
        ((TaxiFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 21:
        // TaxiOnBoardingDialogFragment: nothing to inject
        break;
      case 22:
        ((TaxiOrderFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 23:
        ((TaxiOrderSummaryFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 24:
        // TicketDialog: nothing to inject
        break;
      case 25:
        // TicketsFragment: nothing to inject
        break;
      case 26:
        ((TreasureHuntFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
      case 27:
        // TreasureHuntOnboardingDialog: nothing to inject
        break;
      case 28:
        // TreasureHuntPrizesDialog: nothing to inject
        break;
      // Catches 29, the id set by the UncompletedQuizFragment overload, and every unlisted value.
      // For example, a targetId of 30 or -1 also casts the argument to UncompletedQuizFragment.
      default:
        ((UncompletedQuizFragment) injectableParam).viewModelFactory = AppComponent.viewModelFactory(this.component);
        break;
    }
  }

  // In the constructors below the second parameter only selects the overload; its value is unused.

  public FragmentMembersInjector3(final AppComponent component, final SearchActivityInjectorFactory marker) {
    this(component, 6, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final Object marker) {
    // The marker is never read, so only its static type matters at the call site; a String or any
    // other unmatched reference type resolves here and yields 2.
    this(component, 2, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SettingsFragmentInjectorFactory marker) {
    this(component, 12, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TicketsFragmentInjectorFactory marker) {
    // Id 25 is a no-op branch, so an injector built with this marker never writes to the object it
    // is given.
    this(component, 25, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SessionTicketsFragmentInjectorFactory marker) {
    this(component, 11, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SpeakersFragmentInjectorFactory marker) {
    this(component, 16, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SeeAllEventsFragmentInjectorFactory marker) {
    this(component, 7, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SpeakerProfileFragmentInjectorFactory marker) {
    this(component, 15, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SessionDescriptionFragmentInjectorFactory marker) {
    this(component, 8, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final BrileTiaFragmentInjectorFactory marker) {
    this(component, 10, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SessionDiscussionFragmentInjectorFactory marker) {
    this(component, 9, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final UncompletedQuizFragmentInjectorFactory marker) {
    // 29 has no case label of its own; inject reaches UncompletedQuizFragment only through the
    // default branch.
    this(component, 29, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final int marker) {
    // Chosen by exact match for an int argument and yields 1; the value passed, for example 0 or
    // 42, makes no difference.
    this(component, 1, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final ResourcesFragmentInjectorFactory marker) {
    this(component, 5, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final ResourcesCategoryFragmentInjectorFactory marker) {
    this(component, 4, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final com.obvovan.ptouch.sdk.CompatHelpers marker) {
    this(component, 3, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SocialMediaFragmentInjectorFactory marker) {
    this(component, 13, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TreasureHuntFragmentInjectorFactory marker) {
    this(component, 26, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TaxiFragmentInjectorFactory marker) {
    this(component, 20, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TaxiOrderFragmentInjectorFactory marker) {
    this(component, 22, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TaxiOrderSummaryFragmentInjectorFactory marker) {
    this(component, 23, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TargiSpecjalFragmentInjectorFactory marker) {
    this(component, 18, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SurveyCompletionDialogInjectorFactory marker) {
    this(component, 17, 0);
  }

  public FragmentMembersInjector3(final AppComponent component) {
    // With no marker the id is 0, a screen that inject leaves untouched.
    this(component, 0, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TicketDialogInjectorFactory marker) {
    this(component, 24, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final SortDialogFragmentInjectorFactory marker) {
    this(component, 14, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TreasureHuntOnboardingDialogInjectorFactory marker) {
    this(component, 27, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TreasureHuntPrizesDialogInjectorFactory marker) {
    this(component, 28, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TaxiOnBoardingDialogFragmentInjectorFactory marker) {
    this(component, 21, 0);
  }

  public FragmentMembersInjector3(final AppComponent component, final TargiSpecjalOnBoardingDialogFragmentInjectorFactory marker) {
    this(component, 19, 0);
  }
}
