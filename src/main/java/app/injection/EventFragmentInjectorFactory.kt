/*
 * Builds a Dagger members injector for one of thirty screen classes, chosen by an integer index
 * fixed at construction. Dagger's Android injection first calls seedInstance with the screen
 * instance. That method casts it to the class for the current index and stores it in target. build
 * then reads target back, checks that it was set, and returns a FragmentMembersInjector3 created
 * from the shared component. Both methods switch on the same index, so index must not change
 * between the two calls, and the two index-to-class tables must stay in the same order.
 */
package app.injection

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment
import com.quaderel.app.ui.event.resources.ResourcesFragment
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalFragment
import com.quaderel.app.ui.event.targispecjal.popup.TargiSpecjalOnBoardingDialogFragment
import com.quaderel.app.ui.event.taxi.TaxiFragment
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment
import com.quaderel.app.ui.event.taxi.popup.TaxiOnBoardingDialogFragment
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment
import com.quaderel.app.ui.event.tickets.TicketsFragment
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.global.authorize.register.RegisterFragment
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.settings.SettingsFragment
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent

/**
 * component is the graph every returned injector is built from, and index selects the target class
 * in both build and seedInstance. This primary constructor keeps index as given, so a value
 * outside 0..28, such as 30 or -1, lands in the else branches and targets UncompletedQuizFragment.
 * The secondary constructor instead maps 30 to 0, which targets QuizCompletionDialog.
 */
class EventFragmentInjectorFactory(
    @JvmField val component: AppComponent,
    @JvmField var index: Int,
): AndroidInjector.Builder<Any>() {

    /**
     * Written only by seedInstance and read by build; it stays null until seeded, and build then
     * fails in checkBuilderRequirement. Typed Any? so one field can hold every indexed class.
     */
    @JvmField var target: Any? = null

    // The extra parameter only selects this overload; indices outside 1..29 fall back to 0.
    constructor(component: AppComponent, index: Int, overloadMarker: Int) :
        this(component, if (index in 1..29) index else 0)

    // Each branch verifies the target was set, then picks the matching injector constructor overload.
    override fun build(): AndroidInjector<Any> = when (index) {
        // Index 0 uses the constructor that takes the component alone. The cast to a nullable type
        // lets a null target reach checkBuilderRequirement, which throws IllegalStateException
        // naming QuizCompletionDialog. A non-null target of the wrong class throws
        // ClassCastException at the cast instead. let drops the checked instance, so only
        // component reaches the injector.
        0 -> Preconditions.checkBuilderRequirement(target as QuizCompletionDialog?, QuizCompletionDialog::class.java).let { FragmentMembersInjector3(component) }
        // Index 1 passes the Int 0, which selects the FragmentMembersInjector3 overload that takes
        // an Int as its second argument.
        1 -> Preconditions.checkBuilderRequirement(target as QuizQuestionFragment?, QuizQuestionFragment::class.java).let { FragmentMembersInjector3(component, 0) }
        // From here on each branch passes a null cast to a distinct type, and only that static
        // type decides which FragmentMembersInjector3 overload is called. Changing a cast type
        // therefore changes which overload a given index reaches.
        2 -> Preconditions.checkBuilderRequirement(target as RegisterFragment?, RegisterFragment::class.java).let { FragmentMembersInjector3(component, null as Object?) }
        3 -> Preconditions.checkBuilderRequirement(target as ResourceDetailsWebViewFragment?, ResourceDetailsWebViewFragment::class.java).let { FragmentMembersInjector3(component, null as com.obvovan.ptouch.sdk.CompatHelpers?) }
        // From index 4 onward the null is typed as the injector factory whose name matches the
        // target class; for example, index 4 pairs ResourcesCategoryFragment with
        // ResourcesCategoryFragmentInjectorFactory.
        4 -> Preconditions.checkBuilderRequirement(target as ResourcesCategoryFragment?, ResourcesCategoryFragment::class.java).let { FragmentMembersInjector3(component, null as ResourcesCategoryFragmentInjectorFactory?) }
        5 -> Preconditions.checkBuilderRequirement(target as ResourcesFragment?, ResourcesFragment::class.java).let { FragmentMembersInjector3(component, null as ResourcesFragmentInjectorFactory?) }
        // Index 6 is the only entry whose target is named as an Activity rather than a Fragment or
        // Dialog. It still goes through the same null check and overload selection.
        6 -> Preconditions.checkBuilderRequirement(target as SearchActivity?, SearchActivity::class.java).let { FragmentMembersInjector3(component, null as SearchActivityInjectorFactory?) }
        7 -> Preconditions.checkBuilderRequirement(target as SeeAllEventsFragment?, SeeAllEventsFragment::class.java).let { FragmentMembersInjector3(component, null as SeeAllEventsFragmentInjectorFactory?) }
        8 -> Preconditions.checkBuilderRequirement(target as SessionDescriptionFragment?, SessionDescriptionFragment::class.java).let { FragmentMembersInjector3(component, null as SessionDescriptionFragmentInjectorFactory?) }
        9 -> Preconditions.checkBuilderRequirement(target as SessionDiscussionFragment?, SessionDiscussionFragment::class.java).let { FragmentMembersInjector3(component, null as SessionDiscussionFragmentInjectorFactory?) }
        10 -> Preconditions.checkBuilderRequirement(target as BrileTiaFragment?, BrileTiaFragment::class.java).let { FragmentMembersInjector3(component, null as BrileTiaFragmentInjectorFactory?) }
        11 -> Preconditions.checkBuilderRequirement(target as SessionTicketsFragment?, SessionTicketsFragment::class.java).let { FragmentMembersInjector3(component, null as SessionTicketsFragmentInjectorFactory?) }
        12 -> Preconditions.checkBuilderRequirement(target as SettingsFragment?, SettingsFragment::class.java).let { FragmentMembersInjector3(component, null as SettingsFragmentInjectorFactory?) }
        13 -> Preconditions.checkBuilderRequirement(target as SocialMediaFragment?, SocialMediaFragment::class.java).let { FragmentMembersInjector3(component, null as SocialMediaFragmentInjectorFactory?) }
        14 -> Preconditions.checkBuilderRequirement(target as SortDialogFragment?, SortDialogFragment::class.java).let { FragmentMembersInjector3(component, null as SortDialogFragmentInjectorFactory?) }
        15 -> Preconditions.checkBuilderRequirement(target as SpeakerProfileFragment?, SpeakerProfileFragment::class.java).let { FragmentMembersInjector3(component, null as SpeakerProfileFragmentInjectorFactory?) }
        16 -> Preconditions.checkBuilderRequirement(target as SpeakersFragment?, SpeakersFragment::class.java).let { FragmentMembersInjector3(component, null as SpeakersFragmentInjectorFactory?) }
        17 -> Preconditions.checkBuilderRequirement(target as SurveyCompletionDialog?, SurveyCompletionDialog::class.java).let { FragmentMembersInjector3(component, null as SurveyCompletionDialogInjectorFactory?) }
        18 -> Preconditions.checkBuilderRequirement(target as TargiSpecjalFragment?, TargiSpecjalFragment::class.java).let { FragmentMembersInjector3(component, null as TargiSpecjalFragmentInjectorFactory?) }
        19 -> Preconditions.checkBuilderRequirement(target as TargiSpecjalOnBoardingDialogFragment?, TargiSpecjalOnBoardingDialogFragment::class.java).let { FragmentMembersInjector3(component, null as TargiSpecjalOnBoardingDialogFragmentInjectorFactory?) }
        20 -> Preconditions.checkBuilderRequirement(target as TaxiFragment?, TaxiFragment::class.java).let { FragmentMembersInjector3(component, null as TaxiFragmentInjectorFactory?) }
        21 -> Preconditions.checkBuilderRequirement(target as TaxiOnBoardingDialogFragment?, TaxiOnBoardingDialogFragment::class.java).let { FragmentMembersInjector3(component, null as TaxiOnBoardingDialogFragmentInjectorFactory?) }
        22 -> Preconditions.checkBuilderRequirement(target as TaxiOrderFragment?, TaxiOrderFragment::class.java).let { FragmentMembersInjector3(component, null as TaxiOrderFragmentInjectorFactory?) }
        23 -> Preconditions.checkBuilderRequirement(target as TaxiOrderSummaryFragment?, TaxiOrderSummaryFragment::class.java).let { FragmentMembersInjector3(component, null as TaxiOrderSummaryFragmentInjectorFactory?) }
        24 -> Preconditions.checkBuilderRequirement(target as TicketDialog?, TicketDialog::class.java).let { FragmentMembersInjector3(component, null as TicketDialogInjectorFactory?) }
        25 -> Preconditions.checkBuilderRequirement(target as TicketsFragment?, TicketsFragment::class.java).let { FragmentMembersInjector3(component, null as TicketsFragmentInjectorFactory?) }
        26 -> Preconditions.checkBuilderRequirement(target as TreasureHuntFragment?, TreasureHuntFragment::class.java).let { FragmentMembersInjector3(component, null as TreasureHuntFragmentInjectorFactory?) }
        27 -> Preconditions.checkBuilderRequirement(target as TreasureHuntOnboardingDialog?, TreasureHuntOnboardingDialog::class.java).let { FragmentMembersInjector3(component, null as TreasureHuntOnboardingDialogInjectorFactory?) }
        // Index 28 is the last explicit case. Index 29, and any other value the primary
        // constructor let through, falls to else and expects an UncompletedQuizFragment.
        28 -> Preconditions.checkBuilderRequirement(target as TreasureHuntPrizesDialog?, TreasureHuntPrizesDialog::class.java).let { FragmentMembersInjector3(component, null as TreasureHuntPrizesDialogInjectorFactory?) }
        else -> Preconditions.checkBuilderRequirement(target as UncompletedQuizFragment?, UncompletedQuizFragment::class.java).let { FragmentMembersInjector3(component, null as UncompletedQuizFragmentInjectorFactory?) }
    }

    /**
     * Casts the incoming instance to the class for the current index before storing it, so seeding
     * the wrong class fails here with ClassCastException rather than later in build. A second call
     * replaces the stored target. This when must list the same class for each index as build does;
     * otherwise build's nullable cast throws on an instance that was seeded correctly.
     */
    override fun seedInstance(target: Any) {
        when (index) {
            // For example, with index 0 a QuizCompletionDialog is stored here, and build's branch
            // 0 later casts it back to the same class before checking it is non-null.
            0 -> this.target = target as QuizCompletionDialog
            1 -> this.target = target as QuizQuestionFragment
            2 -> this.target = target as RegisterFragment
            3 -> this.target = target as ResourceDetailsWebViewFragment
            4 -> this.target = target as ResourcesCategoryFragment
            5 -> this.target = target as ResourcesFragment
            6 -> this.target = target as SearchActivity
            7 -> this.target = target as SeeAllEventsFragment
            8 -> this.target = target as SessionDescriptionFragment
            9 -> this.target = target as SessionDiscussionFragment
            10 -> this.target = target as BrileTiaFragment
            11 -> this.target = target as SessionTicketsFragment
            12 -> this.target = target as SettingsFragment
            13 -> this.target = target as SocialMediaFragment
            14 -> this.target = target as SortDialogFragment
            15 -> this.target = target as SpeakerProfileFragment
            16 -> this.target = target as SpeakersFragment
            17 -> this.target = target as SurveyCompletionDialog
            18 -> this.target = target as TargiSpecjalFragment
            19 -> this.target = target as TargiSpecjalOnBoardingDialogFragment
            20 -> this.target = target as TaxiFragment
            21 -> this.target = target as TaxiOnBoardingDialogFragment
            22 -> this.target = target as TaxiOrderFragment
            23 -> this.target = target as TaxiOrderSummaryFragment
            24 -> this.target = target as TicketDialog
            25 -> this.target = target as TicketsFragment
            26 -> this.target = target as TreasureHuntFragment
            27 -> this.target = target as TreasureHuntOnboardingDialog
            // Mirrors build: the else below covers index 29 and any unclamped out-of-range value,
            // and expects an UncompletedQuizFragment.
            28 -> this.target = target as TreasureHuntPrizesDialog
            else -> this.target = target as UncompletedQuizFragment
        }
    }
}
