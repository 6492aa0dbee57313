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
import inject.InjectorFactory
import inject.MembersInjector

/**
 * Maps an index to one screen type. Values 0..28 each pick their own branch, and every other
 * value, 29 included, lands on UncompletedQuizFragment. This primary constructor keeps the index
 * as given, so -1 or 30 reaches the else branch, while the three-argument constructor turns them
 * into 0 (QuizCompletionDialog).
 */
class EventFragmentInjectorFactory(
    @JvmField val component: AppComponent,
    @JvmField var index: Int,
): InjectorFactory() {

    /**
     * Typed Any? so every type in the table fits, SearchActivity included. It is null until
     * setTarget runs and is read back by createInjector.
     */
    @JvmField var target: Any? = null

    // The extra parameter only selects this overload; indices outside 1..29 fall back to 0.
    constructor(component: AppComponent, index: Int, overloadMarker: Int) :
        this(component, if (index in 1..29) index else 0)

    // Each branch verifies the target was set, then picks the matching injector constructor overload.
    override fun createInjector(): MembersInjector<Any> = when (index) {
        // Casting to a nullable type lets an unset target through to the check call. A target of
        // the wrong type throws ClassCastException here, before any injector is built.
        0 -> kotlin.jvm.internal.e_2.f(QuizCompletionDialog::class.java, target as QuizCompletionDialog?).let { FragmentMembersInjector(component) }
        // Branches 0 and 1 differ only by arity and the Int argument. From branch 2 on, the static
        // type of the null argument is all that tells the overloads apart; its value is always
        // null.
        1 -> kotlin.jvm.internal.e_2.f(QuizQuestionFragment::class.java, target as QuizQuestionFragment?).let { FragmentMembersInjector(component, 0) }
        2 -> kotlin.jvm.internal.e_2.f(RegisterFragment::class.java, target as RegisterFragment?).let { FragmentMembersInjector(component, null as Any?) }
        3 -> kotlin.jvm.internal.e_2.f(ResourceDetailsWebViewFragment::class.java, target as ResourceDetailsWebViewFragment?).let { FragmentMembersInjector(component, null as com.obvovan.ptouch.sdk.CompatHelpers?) }
        4 -> kotlin.jvm.internal.e_2.f(ResourcesCategoryFragment::class.java, target as ResourcesCategoryFragment?).let { FragmentMembersInjector(component, null as ResourcesCategoryMarker?) }
        5 -> kotlin.jvm.internal.e_2.f(ResourcesFragment::class.java, target as ResourcesFragment?).let { FragmentMembersInjector(component, null as ResourcesMarker?) }
        6 -> kotlin.jvm.internal.e_2.f(SearchActivity::class.java, target as SearchActivity?).let { FragmentMembersInjector(component, null as SearchMarker?) }
        7 -> kotlin.jvm.internal.e_2.f(SeeAllEventsFragment::class.java, target as SeeAllEventsFragment?).let { FragmentMembersInjector(component, null as SeeAllEventsMarker?) }
        8 -> kotlin.jvm.internal.e_2.f(SessionDescriptionFragment::class.java, target as SessionDescriptionFragment?).let { FragmentMembersInjector(component, null as SessionDescriptionMarker?) }
        9 -> kotlin.jvm.internal.e_2.f(SessionDiscussionFragment::class.java, target as SessionDiscussionFragment?).let { FragmentMembersInjector(component, null as SessionDiscussionMarker?) }
        10 -> kotlin.jvm.internal.e_2.f(BrileTiaFragment::class.java, target as BrileTiaFragment?).let { FragmentMembersInjector(component, null as BrileTiaMarker?) }
        11 -> kotlin.jvm.internal.e_2.f(SessionTicketsFragment::class.java, target as SessionTicketsFragment?).let { FragmentMembersInjector(component, null as SessionTicketsMarker?) }
        12 -> kotlin.jvm.internal.e_2.f(SettingsFragment::class.java, target as SettingsFragment?).let { FragmentMembersInjector(component, null as SettingsMarker?) }
        13 -> kotlin.jvm.internal.e_2.f(SocialMediaFragment::class.java, target as SocialMediaFragment?).let { FragmentMembersInjector(component, null as SocialMediaMarker?) }
        14 -> kotlin.jvm.internal.e_2.f(SortDialogFragment::class.java, target as SortDialogFragment?).let { FragmentMembersInjector(component, null as SortDialogMarker?) }
        15 -> kotlin.jvm.internal.e_2.f(SpeakerProfileFragment::class.java, target as SpeakerProfileFragment?).let { FragmentMembersInjector(component, null as SpeakerProfileMarker?) }
        16 -> kotlin.jvm.internal.e_2.f(SpeakersFragment::class.java, target as SpeakersFragment?).let { FragmentMembersInjector(component, null as SpeakersMarker?) }
        17 -> kotlin.jvm.internal.e_2.f(SurveyCompletionDialog::class.java, target as SurveyCompletionDialog?).let { FragmentMembersInjector(component, null as SurveyCompletionMarker?) }
        18 -> kotlin.jvm.internal.e_2.f(TargiSpecjalFragment::class.java, target as TargiSpecjalFragment?).let { FragmentMembersInjector(component, null as TargiSpecjalMarker?) }
        19 -> kotlin.jvm.internal.e_2.f(TargiSpecjalOnBoardingDialogFragment::class.java, target as TargiSpecjalOnBoardingDialogFragment?).let { FragmentMembersInjector(component, null as TargiSpecjalOnBoardingMarker?) }
        20 -> kotlin.jvm.internal.e_2.f(TaxiFragment::class.java, target as TaxiFragment?).let { FragmentMembersInjector(component, null as TaxiMarker?) }
        21 -> kotlin.jvm.internal.e_2.f(TaxiOnBoardingDialogFragment::class.java, target as TaxiOnBoardingDialogFragment?).let { FragmentMembersInjector(component, null as TaxiOnBoardingMarker?) }
        22 -> kotlin.jvm.internal.e_2.f(TaxiOrderFragment::class.java, target as TaxiOrderFragment?).let { FragmentMembersInjector(component, null as TaxiOrderMarker?) }
        23 -> kotlin.jvm.internal.e_2.f(TaxiOrderSummaryFragment::class.java, target as TaxiOrderSummaryFragment?).let { FragmentMembersInjector(component, null as TaxiOrderSummaryMarker?) }
        24 -> kotlin.jvm.internal.e_2.f(TicketDialog::class.java, target as TicketDialog?).let { FragmentMembersInjector(component, null as TicketDialogMarker?) }
        25 -> kotlin.jvm.internal.e_2.f(TicketsFragment::class.java, target as TicketsFragment?).let { FragmentMembersInjector(component, null as TicketsMarker?) }
        26 -> kotlin.jvm.internal.e_2.f(TreasureHuntFragment::class.java, target as TreasureHuntFragment?).let { FragmentMembersInjector(component, null as TreasureHuntMarker?) }
        27 -> kotlin.jvm.internal.e_2.f(TreasureHuntOnboardingDialog::class.java, target as TreasureHuntOnboardingDialog?).let { FragmentMembersInjector(component, null as TreasureHuntOnboardingMarker?) }
        // Index 28 is the last explicit case. Adding a screen means giving it a new index here and
        // in setTarget, and widening the range in the three-argument constructor so the new index
        // is not reset to 0.
        28 -> kotlin.jvm.internal.e_2.f(TreasureHuntPrizesDialog::class.java, target as TreasureHuntPrizesDialog?).let { FragmentMembersInjector(component, null as TreasureHuntPrizesMarker?) }
        else -> kotlin.jvm.internal.e_2.f(UncompletedQuizFragment::class.java, target as UncompletedQuizFragment?).let { FragmentMembersInjector(component, null as UncompletedQuizMarker?) }
    }

    /**
     * Both methods switch on the same index, so call this before createInjector and keep index
     * unchanged in between. Each cast throws ClassCastException when the object does not match the
     * type for the current index, so a wrong pairing fails here rather than during injection. A
     * second call replaces the stored target.
     */
    override fun setTarget(target: Any) {
        when (index) {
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
            28 -> this.target = target as TreasureHuntPrizesDialog
            else -> this.target = target as UncompletedQuizFragment
        }
    }
}
