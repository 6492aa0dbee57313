/*
 * Builds the app's object graph by hand from an analytics module, two database modules, a network
 * config and the Application. The constructor first creates root providers for context, database,
 * storage and network clients. Most of these are wrapped in Dagger's DoubleCheck, so each one
 * caches a single instance. It then builds repositories over them and hands off to five provide
 * methods. Those methods layer use-case factories and view model factories on top, and each one
 * reads fields that earlier steps assigned. viewModelFactory gathers the view model factories into
 * one map keyed by view model class. fragmentInjectors maps Android component classes to injector
 * providers built at field initialization.
 */
package injection;

import android.app.Application;

import app.injection.FactoryProviderA;
import app.injection.FactoryProviderB;
import app.injection.FactoryProviderC;
import app.injection.FactoryProviderD;
import app.injection.FactoryProviderE;

import account.AccountFactory;
import adminpanel.AdminPanelViewModelFactory;
import agenda.AgendaFactory;
import aggregate.AggregateFactory;
import analytics.AnalyticsModule;
import pelravan.PelraVanViewModelFactory;
import checkin.CheckInFactory;
import dagger.internal.DaggerCollections;
import com.quaderel.app.common.filter.FilterViewModel;
import com.quaderel.app.common.filter.MultipleFilterViewModel;
import com.quaderel.app.common.sort.SortViewModel;
import com.quaderel.app.firebase.FCMService;
import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.camera.CameraViewModel;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.AdminPanelViewModel;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModel;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.banner.BannerViewModel;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.app.ui.event.booking.BookingFragment;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoFragment;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.app.ui.event.forms.FormsFragment;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.forms.response.FormResponseFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.app.ui.event.gamification.GamificationFragment;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerViewModel;
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment;
import com.quaderel.app.ui.event.helpdesk.HelpDeskViewModel;
import com.quaderel.app.ui.event.info.EventInfoFragment;
import com.quaderel.app.ui.event.info.EventInfoViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.leadscan.LeadScanFragment;
import com.quaderel.app.ui.event.leadscan.LeadScanViewModel;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditFragment;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditViewModel;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListFragment;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListViewModel;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadFragment;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadViewModel;
import com.quaderel.app.ui.event.moderator.ModeratorFragment;
import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsFragment;
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.app.ui.event.naszsklep.NaszSklepFragment;
import com.quaderel.app.ui.event.naszsklep.NaszSklepViewModel;
import com.quaderel.app.ui.event.naszsklep.popup.NaszSklepOnBoardingDialogFragment;
import com.quaderel.app.ui.event.partners.PartnersFragment;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoFragment;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment;
import com.quaderel.app.ui.event.qrcode.QrCodeFragment;
import com.quaderel.app.ui.event.qrcode.QrCodeViewModel;
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.resources.ResourcesFragment;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersFragment;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerActivity;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalFragment;
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalViewModel;
import com.quaderel.app.ui.event.targispecjal.popup.TargiSpecjalOnBoardingDialogFragment;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.app.ui.event.taxi.popup.TaxiOnBoardingDialogFragment;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryFragment;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel;
import com.quaderel.app.ui.event.tickets.TicketsFragment;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel;
import com.quaderel.app.ui.event.tickets.popup.TicketDialog;
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.LinkedInActivity;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment;
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterViewModel;
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.InboxFragment;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsFragment;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;
import com.quaderel.app.ui.global.onboarding.OnboardingActivity;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment;
import com.quaderel.app.ui.global.search.SearchActivity;
import com.quaderel.app.ui.global.search.SearchViewModel;
import com.quaderel.app.ui.global.settings.SettingsFragment;
import com.quaderel.app.ui.global.settings.SettingsViewModel;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;
import com.quaderel.app.ui.global.user.UserActionsDialogFragment;
import com.quaderel.app.ui.global.user.UserActionsViewModel;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.app.ui.pusher.PusherViewModel;
import com.quaderel.app.ui.qrreader.QrReaderActivity;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.app.ui.widget.filter.FilterDialogFragment;
import com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment;
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment;
import com.quaderel.app.ui.widget.sort.SortDialogFragment;
import common.CommonFactory;
import content.ContentFactory;
import detail.DetailFactory;
import event.EventFactory;
import app.di.module.ModuleDatabase;
import feature.FeatureFactory;
import bralavo.BralaVoFactory;
import bralavo.BralaVoThreadViewModelFactory;
import filter.FilterViewModelFactory;
import filter.MultipleFilterViewModelFactory;
import gamificationtimer.GamificationTimerViewModelFactory;
import inbox.InboxFactory;
import inboxthread.InboxThreadViewModelFactory;
import countries.EditProfileProvider;
import join.JoinFactory;
import leadscan.LeadScanFactory;
import main.MainViewModelFactory;
import app.event.factories.ViewModelProviderFactory;
import o8.MyScheduleViewModelFactory;
import config.AuthConfig;
import photoviewer.AudioVisualsPhotoViewerViewModelFactory;
import javax.inject.Provider;
import providers.ApiClientFactory;
import providers.AppFactory;
import providers.AuthClientFactory;
import app.di.network.AuthRepositoryProvider;
import providers.CompositeFactory;
import providers.CompositeRepositoryFactory;
import di.PaginationProvider;
import providers.ConverterFactory;
import providers.EntityFactory;
import providers.ExtendedRepositoryFactory;
import providers.HttpFactory;
import providers.InboxRepositoryFactory;
import providers.LargeRepositoryFactory;
import providers.ManagerFactory;
import providers.MediumRepositoryFactory;
import providers.MiscFactory;
import providers.RepositoryFactory;
import providers.ServiceFactory;
import providers.SmallRepositoryFactory;
import providers.SocketClientFactory;
import app.checkin3.QrReaderViewModelFactory;
import quiz.QuizFactory;
import validation.ValidatorProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.galritec.FeatureViewModelFactory;
import wd.SearchViewModelFactory;
import session.SessionFactory;
import app.sort.di.SortViewModelFactory;
import unary.UnaryFactory;
import user.UserFactory;
import validation.EmailValidator;
import validation.FirstNameValidator;
import validation.LastNameValidator;
import validation.MessageValidator;
import validation.PasswordRepeatValidator;
import validation.PasswordValidator;
import validation.PhoneValidator;
import venues.VenuesFactory;
import app.viewmodel.ViewModelFactory;
import wall.WallFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Every field is public and non-final, and every wiring step reads other fields rather than locals
 * passed between methods. Java hands each factory the provider reference current at the moment it
 * is constructed. So reassigning a field after construction changes what viewModelFactory and
 * fragmentInjectors read, while anything already built from the old value keeps it.
 */
public final class AppComponent {

  /**
   * Java runs these initializers before the constructor body. Each injector provider therefore
   * receives this component while every Provider and factory field is still null. Any field an
   * injector needs has to be read when the injector is used, not when it is constructed.
   */
  public FactoryProviderB mainActivityInjector = new FactoryProviderB(this, 10);
  public FactoryProviderB searchActivityInjector = new FactoryProviderB(this, 21);
  public FactoryProviderC joinEventActivityInjector = new FactoryProviderC(this, 2);
  public FactoryProviderC eventTagPickerActivityInjector = new FactoryProviderC(this, 13);
  public FactoryProviderC bannerActivityInjector = new FactoryProviderC(this, 24);
  public FactoryProviderD onboardingActivityInjector = new FactoryProviderD(this, 5);
  public FactoryProviderD authorizeActivityInjector = new FactoryProviderD(this, 16);
  public FactoryProviderD cameraActivityInjector = new FactoryProviderD(this, 27);
  public FactoryProviderE qrReaderActivityInjector = new FactoryProviderE(this, 8);
  /**
   * Injector integers are unique only within one provider class. FactoryProviderB and
   * FactoryProviderA both use 10 and 21, for different screens. Within each class the values
   * run 0 to 29 without repeats (0 to 8 for FactoryProviderE), giving 129 instances in
   * all, the same count fragmentInjectors expects.
   */
  public FactoryProviderA linkedInActivityInjector = new FactoryProviderA(this, 10);
  public FactoryProviderA loginFragmentInjector = new FactoryProviderA(this, 21);
  public FactoryProviderB registerFragmentInjector = new FactoryProviderB(this, 2);
  public FactoryProviderB gdprFragmentInjector = new FactoryProviderB(this, 3);
  public FactoryProviderB emailConfirmationFragmentInjector = new FactoryProviderB(this, 4);
  public FactoryProviderB forgotPasswordFragmentInjector = new FactoryProviderB(this, 5);
  public FactoryProviderB editProfileFragmentInjector = new FactoryProviderB(this, 6);
  public FactoryProviderB notificationsFragmentInjector = new FactoryProviderB(this, 7);
  public FactoryProviderB notificationDetailsFragmentInjector = new FactoryProviderB(this, 8);
  public FactoryProviderB dashboardFragmentInjector = new FactoryProviderB(this, 9);
  public FactoryProviderB settingsFragmentInjector = new FactoryProviderB(this, 11);
  public FactoryProviderB changePasswordFragmentInjector = new FactoryProviderB(this, 12);
  public FactoryProviderB changeEmailFragmentInjector = new FactoryProviderB(this, 13);
  public FactoryProviderB aboutApplicationFragmentInjector = new FactoryProviderB(this, 14);
  public FactoryProviderB myFriendsFragmentInjector = new FactoryProviderB(this, 15);
  public FactoryProviderB invitationsFragmentInjector = new FactoryProviderB(this, 16);
  public FactoryProviderB userProfileFragmentInjector = new FactoryProviderB(this, 17);
  public FactoryProviderB myProfileFragmentInjector = new FactoryProviderB(this, 18);
  public FactoryProviderB ticketsFragmentInjector = new FactoryProviderB(this, 19);
  public FactoryProviderB sessionTicketsFragmentInjector = new FactoryProviderB(this, 20);
  public FactoryProviderB eventTicketsFragmentInjector = new FactoryProviderB(this, 22);
  public FactoryProviderB inboxFragmentInjector = new FactoryProviderB(this, 23);
  public FactoryProviderB eventInfoFragmentInjector = new FactoryProviderB(this, 24);
  public FactoryProviderB generalScheduleFragmentInjector = new FactoryProviderB(this, 25);
  public FactoryProviderB myScheduleFragmentInjector = new FactoryProviderB(this, 26);
  public FactoryProviderB speakersFragmentInjector = new FactoryProviderB(this, 27);
  public FactoryProviderB seeAllEventsFragmentInjector = new FactoryProviderB(this, 28);
  public FactoryProviderB speakerProfileFragmentInjector = new FactoryProviderB(this, 29);
  public FactoryProviderC sessionDescriptionFragmentInjector = new FactoryProviderC(this, 0);
  public FactoryProviderC brileTiaFragmentInjector = new FactoryProviderC(this, 1);
  public FactoryProviderC attendeesFragmentInjector = new FactoryProviderC(this, 3);
  public FactoryProviderC bralaVoFragmentInjector = new FactoryProviderC(this, 4);
  public FactoryProviderC bralaVoThreadFragmentInjector = new FactoryProviderC(this, 5);
  public FactoryProviderC postBralaVoThreadFragmentInjector = new FactoryProviderC(this, 6);
  public FactoryProviderC sessionDiscussionFragmentInjector = new FactoryProviderC(this, 7);
  public FactoryProviderC addDiscussionQuestionFragmentInjector = new FactoryProviderC(this, 8);
  public FactoryProviderC inboxThreadFragmentInjector = new FactoryProviderC(this, 9);
  public FactoryProviderC addInboxThreadFragmentInjector = new FactoryProviderC(this, 10);
  public FactoryProviderC completedQuizFragmentInjector = new FactoryProviderC(this, 11);
  public FactoryProviderC uncompletedQuizFragmentInjector = new FactoryProviderC(this, 12);
  public FactoryProviderC partnersFragmentInjector = new FactoryProviderC(this, 14);
  public FactoryProviderC partnerDetailsFragmentInjector = new FactoryProviderC(this, 15);
  public FactoryProviderC contactPersonFragmentInjector = new FactoryProviderC(this, 16);
  public FactoryProviderC quizQuestionFragmentInjector = new FactoryProviderC(this, 17);
  public FactoryProviderC resourcesFragmentInjector = new FactoryProviderC(this, 18);
  public FactoryProviderC resourcesCategoryFragmentInjector = new FactoryProviderC(this, 19);
  public FactoryProviderC resourceDetailsWebViewFragmentInjector = new FactoryProviderC(this, 20);
  public FactoryProviderC exhibitorsFragmentInjector = new FactoryProviderC(this, 21);
  public FactoryProviderC exhibitorDetailsFragmentInjector = new FactoryProviderC(this, 22);
  public FactoryProviderC venuesCategoriesFragmentInjector = new FactoryProviderC(this, 23);
  public FactoryProviderC venuesMapFragmentInjector = new FactoryProviderC(this, 25);
  public FactoryProviderC privaRioFragmentInjector = new FactoryProviderC(this, 26);
  public FactoryProviderC photoFragmentInjector = new FactoryProviderC(this, 27);
  public FactoryProviderC jalveTecFragmentInjector = new FactoryProviderC(this, 28);
  public FactoryProviderC jalveTecCategoryFragmentInjector = new FactoryProviderC(this, 29);
  public FactoryProviderD jalveTecPhotoGalleryFragmentInjector = new FactoryProviderD(this, 0);
  public FactoryProviderD jalveTecPhotoViewerFragmentInjector = new FactoryProviderD(this, 1);
  public FactoryProviderD socialMediaFragmentInjector = new FactoryProviderD(this, 2);
  public FactoryProviderD pelraVanFragmentInjector = new FactoryProviderD(this, 3);
  public FactoryProviderD treasureHuntFragmentInjector = new FactoryProviderD(this, 4);
  public FactoryProviderD gamificationFragmentInjector = new FactoryProviderD(this, 6);
  public FactoryProviderD gamificationTimerFragmentInjector = new FactoryProviderD(this, 7);
  public FactoryProviderD gamificationFriendDialogFragmentInjector = new FactoryProviderD(this, 8);
  public FactoryProviderD pelraVanAcceptedFragmentInjector = new FactoryProviderD(this, 9);
  public FactoryProviderD pelraVanPendingFragmentInjector = new FactoryProviderD(this, 10);
  public FactoryProviderD availabilityFragmentInjector = new FactoryProviderD(this, 11);
  public FactoryProviderD pelraVanMeetingFragmentInjector = new FactoryProviderD(this, 12);
  public FactoryProviderD pelraVanChoosePersonFragmentInjector = new FactoryProviderD(this, 13);
  public FactoryProviderD interactiveMapFragmentInjector = new FactoryProviderD(this, 14);
  public FactoryProviderD qrCodeFragmentInjector = new FactoryProviderD(this, 15);
  public FactoryProviderD taxiFragmentInjector = new FactoryProviderD(this, 17);
  public FactoryProviderD taxiOrderFragmentInjector = new FactoryProviderD(this, 18);
  public FactoryProviderD taxiOrderSummaryFragmentInjector = new FactoryProviderD(this, 19);
  public FactoryProviderD helpDeskFragmentInjector = new FactoryProviderD(this, 20);
  public FactoryProviderD bookingFragmentInjector = new FactoryProviderD(this, 21);
  public FactoryProviderD bookingAcceptedFragmentInjector = new FactoryProviderD(this, 22);
  public FactoryProviderD bookingPendingFragmentInjector = new FactoryProviderD(this, 23);
  public FactoryProviderD bookingReservationFragmentInjector = new FactoryProviderD(this, 24);
  public FactoryProviderD adminPanelFragmentInjector = new FactoryProviderD(this, 25);
  public FactoryProviderD checkInFragmentInjector = new FactoryProviderD(this, 26);
  public FactoryProviderD agendaCheckInFragmentInjector = new FactoryProviderD(this, 28);
  public FactoryProviderD agendaCheckInTicketsFragmentInjector = new FactoryProviderD(this, 29);
  public FactoryProviderE moderatorFragmentInjector = new FactoryProviderE(this, 0);
  public FactoryProviderE exhibitorModeratorFragmentInjector = new FactoryProviderE(this, 1);
  public FactoryProviderE moderatorCouponsFragmentInjector = new FactoryProviderE(this, 2);
  public FactoryProviderE userMelroVioFragmentInjector = new FactoryProviderE(this, 3);
  public FactoryProviderE formsFragmentInjector = new FactoryProviderE(this, 4);
  public FactoryProviderE formResponseFragmentInjector = new FactoryProviderE(this, 5);
  public FactoryProviderE leadScanFragmentInjector = new FactoryProviderE(this, 6);
  public FactoryProviderE newLeadFragmentInjector = new FactoryProviderE(this, 7);
  public FactoryProviderA leadScanFormsListFragmentInjector = new FactoryProviderA(this, 0);
  public FactoryProviderA leadScanFormEditFragmentInjector = new FactoryProviderA(this, 1);
  public FactoryProviderA naszSklepFragmentInjector = new FactoryProviderA(this, 2);
  public FactoryProviderA targiSpecjalFragmentInjector = new FactoryProviderA(this, 3);
  public FactoryProviderA avatarDialogFragmentInjector = new FactoryProviderA(this, 4);
  public FactoryProviderA qrCodeDialogFragmentInjector = new FactoryProviderA(this, 5);
  public FactoryProviderA surveyCompletionDialogInjector = new FactoryProviderA(this, 6);
  public FactoryProviderA quizCompletionDialogInjector = new FactoryProviderA(this, 7);
  public FactoryProviderA ticketDialogInjector = new FactoryProviderA(this, 8);
  public FactoryProviderA filterDialogFragmentInjector = new FactoryProviderA(this, 9);
  public FactoryProviderA multipleFilterDialogFragmentInjector = new FactoryProviderA(this, 11);
  public FactoryProviderA filterGroupsDialogFragmentInjector = new FactoryProviderA(this, 12);
  public FactoryProviderA chooseFilterGroupsDialogFragmentInjector = new FactoryProviderA(this, 13);
  public FactoryProviderA sortDialogFragmentInjector = new FactoryProviderA(this, 14);
  public FactoryProviderA whiteListDialogFragmentInjector = new FactoryProviderA(this, 15);
  public FactoryProviderA privaRioOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 16);
  public FactoryProviderA treasureHuntOnboardingDialogInjector = new FactoryProviderA(this, 17);
  public FactoryProviderA treasureHuntPrizesDialogInjector = new FactoryProviderA(this, 18);
  public FactoryProviderA venueDetailsDialogFragmentInjector = new FactoryProviderA(this, 19);
  public FactoryProviderA qrCodeUserGroupsSuccessDialogInjector = new FactoryProviderA(this, 20);
  public FactoryProviderA addDiscussionQuestionModerationDialogInjector = new FactoryProviderA(this, 22);
  public FactoryProviderA taxiOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 23);
  public FactoryProviderA bookingOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 24);
  public FactoryProviderA pelraVanOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 25);
  public FactoryProviderA naszSklepOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 26);
  public FactoryProviderA targiSpecjalOnBoardingDialogFragmentInjector = new FactoryProviderA(this, 27);
  public FactoryProviderA formResultDialogFragmentInjector = new FactoryProviderA(this, 28);
  public FactoryProviderA userActionsDialogFragmentInjector = new FactoryProviderA(this, 29);
  public FactoryProviderB userConsentsDialogFragmentInjector = new FactoryProviderB(this, 0);
  /**
   * fcmServiceInjector is registered under FCMService.class in fragmentInjectors, so that map
   * covers a service as well as activities, fragments and dialogs. It and
   * userConsentsDialogFragmentInjector take the two lowest FactoryProviderB integers, 1 and 0.
   */
  public FactoryProviderB fcmServiceInjector = new FactoryProviderB(this, 1);

  /**
   * Root scoped provider, a PaginationProvider over the Application provider wrapped in
   * DoubleCheck so the first result is reused. database, storage, service1, the four
   * ManagerFactory providers, misc1 and the view model factories that take context all read this
   * one provider.
   */
  public Provider context;
  /**
   * Scoped database from eventMySessionEnabledModule and context. Every createPrimaryPublisher and
   * createTertiaryPublisher call reads it, and so does every EntityFactory after the one that
   * builds it. It therefore has to be assigned before any table, dao or entity provider.
   */
  public Provider database;
  /**
   * Scoped storage built from context and database. Each numbered storage field is created with
   * createSecondaryPublisher(appAnalyticsModule, storage, n). venuesMapViewModelFactory,
   * jalveTecCategoryViewModelFactory and socialMediaViewModelFactory take storage itself instead.
   */
  public Provider storage;
  /**
   * Publisher over storage with 18, used as returned without a DoubleCheck wrapper at this site.
   * It is passed into factories in the constructor and in each of the five provide methods, from
   * ticketFactory12 onward.
   */
  public Provider storage18;
  /**
   * dao fields come from createTertiaryPublisher and table fields from createPrimaryPublisher,
   * both over database, with the number in the field name. dao9, dao10 and dao11 are shared by
   * several repositories. dao9, for example, goes into accountRepository, agendaRepository,
   * eventRepository, pelraVanRepository and scheduleRepository.
   */
  public Provider dao10;
  public Provider dao9;
  public Provider dao11;
  /**
   * Scoped converter from networkModule alone. baseClient, apiClient, authClient and socketClient
   * all read it, and all four also share http1.
   */
  public Provider converter;
  /**
   * http1 and http2 come from one HttpFactory class with different integers and are separate
   * scoped instances. Besides the clients, http1 goes straight into pusherViewModelFactory,
   * formResponseViewModelFactory, formResultViewModelFactory and newLeadViewModelFactory.
   */
  public Provider http1;
  public Provider http2;
  /**
   * Scoped service from networkModule and context. Its one consumer in this component is
   * ticketFactory12.
   */
  public Provider service1;
  /**
   * Written with its package prefix because the import of app.viewmodel.ViewModelFactory owns the
   * simple name. Every field typed app.briletia.ViewModelFactory is therefore a different class
   * from the object viewModelFactory returns. This one feeds baseClient, apiClient and authClient,
   * so it must exist before any of them.
   */
  public app.briletia.ViewModelFactory ticketFactory12;
  public Provider service2;
  public Provider http3;
  public Provider storage1;
  /**
   * Scoped, and passed into both apiClient and authClient, so those two clients wrap the same base
   * client instance.
   */
  public Provider baseClient;
  /**
   * Scoped service over apiClient. service4 and service5 are both built over it, which makes it
   * the common root of the repository service chain and the use-case service chain.
   */
  public Provider service6;
  public Provider service4;
  public Provider accountRepository;
  /**
   * Scoped AppFactory 0 with no input besides the analytics module. It is passed beside a
   * repository or service into the small use-case factories. AppFactory is used again with 1 for
   * app1 and with 2 for the provider behind appStorage5, each a separate scoped instance.
   */
  public Provider app0;
  public Provider entity3;
  public Provider entity5;
  public Provider dao7;
  public Provider entity4;
  public Provider entity9;
  public Provider entity8;
  public Provider entity6;
  public Provider dao20;
  public Provider entity11;
  public Provider entity10;
  public Provider entity13;
  /**
   * Scoped CompositeFactory over 17 providers after the module. The identical list with a trailing
   * 0 builds discussionRepository in provideTicketModules, so the two are distinct cached objects.
   */
  public Provider agendaRepository;
  public Provider speakersRepository;
  public Provider table1;
  public Provider jalveTecRepository;
  public Provider dao1;
  public Provider dao0;
  public Provider socialMediaRepository;
  public Provider eventRepository;
  public Provider table22;
  public Provider table23;
  public Provider table25;
  public Provider dao13;
  public Provider mapRepository;
  public Provider dao26;
  public Provider dao27;
  public Provider dao25;
  public Provider dao28;
  public Provider quizRepository;
  public Provider table29;
  public Provider privaRioRepository;
  public Provider dao14;
  public Provider dao15;
  public Provider userRepository;
  public Provider storage9;
  public Provider bralaVoRepository;
  public Provider dao22;
  public Provider dao24;
  public Provider partnersRepository;
  public Provider entity1;
  public Provider entity0;
  public Provider resourcesRepository;
  public Provider table18;
  public Provider table19;
  public Provider exhibitorsRepository;
  public Provider dao5;
  public Provider venuesRepository;
  public Provider table7;
  public Provider table8;
  public Provider table5;
  public Provider table6;
  public Provider pelraVanRepository;
  public Provider formsRepository;
  public Provider table26;
  public Provider table27;
  public Provider leadScanRepository;
  public AggregateFactory aggregateFactory1;
  public Provider scheduleRepository;
  public AgendaFactory agendaFactory4;
  public UserFactory userFactory1;
  public AgendaFactory agendaFactory24;
  public ContentFactory contentFactory27;
  public ContentFactory contentFactory28;
  public EventFactory eventFactory3;
  public InboxFactory inboxFactory24;
  public ContentFactory contentFactory16;
  public ContentFactory contentFactory8;
  public BralaVoFactory bralaVoFactory13;
  public ContentFactory contentFactory3;
  public CommonFactory commonFactory25;
  public ContentFactory contentFactory22;
  public VenuesFactory venuesFactory1;
  public EventFactory eventFactory17;
  public Provider storage0;
  public Provider storage4;
  public Provider storage3;
  public Provider manager2;
  public SessionFactory sessionFactory2;
  public FeatureViewModelFactory screenFactory23;
  public LeadScanFactory leadScanFactory4;
  /**
   * A CompositeFactory used here as a use-case factory over app0, aggregateFactory1 and sixteen
   * per-repository factories, unlike the scoped CompositeFactory behind agendaRepository.
   * eventFactory27 and featureFactory0 read it.
   */
  public CompositeFactory composite;
  public FeatureFactory featureFactory0;
  public Provider context17;
  public Provider context21;
  public Provider manager3;
  public CommonFactory commonFactory8;
  public CommonFactory commonFactory6;
  public CommonFactory commonFactory3;
  public Provider service5;
  public CommonFactory commonFactory10;
  public CommonFactory commonFactory13;
  public UserFactory userFactory18;
  public Provider storage8;
  public FeatureViewModelFactory screenFactory24;
  public SessionFactory sessionFactory1;
  public CommonFactory commonFactory2;
  public CommonFactory commonFactory1;
  public EventFactory eventFactory27;
  public Provider storage2;
  public FeatureViewModelFactory screenFactory19;
  public EventFactory eventFactory1;
  public EventFactory eventFactory2;
  public FeatureViewModelFactory screenFactory26;
  public Provider dao18;
  public Provider dao17;
  public Provider dao19;
  public Provider inboxRepository;
  public InboxFactory inboxFactory13;
  public Provider dao16;
  public Provider friendsRepository;
  public InboxFactory inboxFactory4;
  public Provider dao21;
  public Provider storage13;
  public Provider notificationsRepository;
  public InboxFactory inboxFactory14;
  public BralaVoFactory bralaVoFactory29;
  public CheckInFactory checkInFactory29;
  public Provider manager0;
  public app.briletia.ViewModelFactory ticketFactory19;
  public DetailFactory detailFactory12;
  public ContentFactory contentFactory0;
  public InboxFactory inboxFactory2;
  public InboxFactory inboxFactory12;
  public Provider service0;
  public DetailFactory detailFactory14;
  public CommonFactory commonFactory16;
  public BralaVoFactory bralaVoFactory22;
  public EventFactory eventFactory28;
  public FeatureViewModelFactory screenFactory18;
  public InboxFactory inboxFactory21;
  public MainViewModelFactory mainViewModelFactory;
  public InboxFactory inboxFactory8;
  public LeadScanFactory leadScanFactory28;
  public SessionFactory sessionFactory6;
  public QuizFactory pusherViewModelFactory;
  public EventFactory eventFactory29;
  public FeatureViewModelFactory userConsentsViewModelFactory;
  public Provider storage15;
  public CommonFactory commonFactory17;
  public CommonFactory commonFactory18;
  public SessionFactory sessionFactory4;
  public CheckInFactory checkInFactory21;
  public CheckInFactory checkInFactory20;
  public CheckInFactory checkInFactory19;
  public Provider table10;
  public Provider table9;
  public Provider checkInRepository;
  public CheckInFactory checkInFactory8;
  public CheckInFactory checkInFactory10;
  public CheckInFactory checkInFactory7;
  public CheckInFactory checkInFactory9;
  public CheckInFactory checkInFactory6;
  public QrReaderViewModelFactory qrReaderViewModelFactory;
  public FeatureViewModelFactory loginViewModelFactory;
  public CompositeRepositoryFactory registerViewModelFactory;
  public app.briletia.ViewModelFactory gdprViewModelFactory;
  public CheckInFactory emailConfirmationViewModelFactory;
  public app.briletia.ViewModelFactory ticketFactory20;
  public AccountFactory authorizationViewModelFactory;
  public app.briletia.ViewModelFactory forgotPasswordViewModelFactory;
  public CommonFactory commonFactory5;
  public CommonFactory commonFactory12;
  public CommonFactory commonFactory4;
  public CommonFactory commonFactory11;
  public QuizFactory dashboardViewModelFactory;
  public LeadScanFactory leadScanFactory27;
  public LeadScanFactory leadScanFactory29;
  public FeatureFactory notificationsViewModelFactory;
  public CheckInFactory settingsViewModelFactory;
  public FeatureViewModelFactory changePasswordViewModelFactory;
  public UserFactory userFactory23;
  public FeatureViewModelFactory changeEmailViewModelFactory;
  public CommonFactory commonFactory14;
  public BralaVoFactory bralaVoFactory27;
  public AgendaFactory agendaFactory22;
  public app.briletia.ViewModelFactory ticketFactory17;
  public app.briletia.ViewModelFactory ticketFactory18;
  public AgendaFactory agendaFactory27;
  public UserFactory userFactory4;
  public VenuesFactory venuesFactory3;
  public ContentFactory contentFactory24;
  public CommonFactory commonFactory28;
  public InboxFactory inboxFactory26;
  public Provider dao12;
  public Provider ticketsRepository;
  public SearchViewModelFactory searchViewModelFactory;
  public JoinFactory joinEventViewModelFactory;
  public InboxFactory inboxFactory5;
  public Provider contactsRepository;
  public app.briletia.ViewModelFactory myFriendsViewModelFactory;
  public InboxFactory inboxFactory3;
  public BralaVoFactory bralaVoFactory28;
  public DetailFactory invitationsViewModelFactory;
  public AgendaFactory agendaFactory15;
  public JoinFactory editProfileViewModelFactory;
  public UserFactory userFactory19;
  public DetailFactory myProfileViewModelFactory;
  public UserFactory userFactory20;
  public InboxFactory inboxFactory10;
  public UserFactory userFactory27;
  public AccountFactory userProfileViewModelFactory;
  public DetailFactory ticketsViewModelFactory;
  public InboxFactory inboxFactory11;
  public InboxFactory inboxFactory18;
  public InboxFactory inboxFactory6;
  public Provider inboxThreadRepository;
  public DetailFactory inboxViewModelFactory;
  public UnaryFactory eventInfoViewModelFactory;
  public app.briletia.ViewModelFactory ticketFactory16;
  public AgendaFactory agendaFactory5;
  public FeatureFactory featureFactory9;
  public EventFactory eventFactory4;
  public JoinFactory generalScheduleViewModelFactory;
  public FeatureViewModelFactory screenFactory16;
  public Provider bookingRepository;
  public DetailFactory detailFactory13;
  public app.briletia.ViewModelFactory ticketFactory26;
  public EventFactory eventFactory13;
  public FeatureViewModelFactory screenFactory22;
  public EventFactory eventFactory16;
  public Provider manager1;
  public app.briletia.ViewModelFactory ticketFactory25;
  public MyScheduleViewModelFactory myScheduleViewModelFactory;
  public DetailFactory speakersViewModelFactory;
  public FeatureViewModelFactory seeAllEventsViewModelFactory;
  public FeatureViewModelFactory speakerProfileViewModelFactory;
  public app.briletia.ViewModelFactory ticketFactory14;
  public CheckInFactory checkInFactory24;
  public CheckInFactory checkInFactory25;
  public Provider entity7;
  public Provider ratingRepository;
  public AgendaFactory agendaFactory8;
  public AgendaFactory agendaFactory10;
  public AgendaFactory agendaFactory9;
  public Provider attendeesRepository;
  public AgendaFactory agendaFactory16;
  public AgendaFactory agendaFactory19;
  public AggregateFactory sessionDescriptionViewModelFactory;
  public EventFactory eventFactory25;
  public app.briletia.ViewModelFactory brileTiaViewModelFactory;
  public QuizFactory sessionDiscussionViewModelFactory;
  public EventFactory eventFactory9;
  public EventFactory eventFactory10;
  public FeatureFactory attendeesViewModelFactory;
  public BralaVoFactory bralaVoFactory1;
  public BralaVoFactory bralaVoFactory21;
  public BralaVoFactory bralaVoFactory12;
  public BralaVoFactory bralaVoFactory20;
  public BralaVoFactory bralaVoFactory0;
  public BralaVoFactory bralaVoFactory3;
  public BralaVoFactory bralaVoFactory2;
  public BralaVoFactory bralaVoFactory7;
  public BralaVoFactory bralaVoFactory14;
  public BralaVoFactory bralaVoFactory9;
  public BralaVoFactory bralaVoFactory8;
  public WallFactory bralaVoViewModelFactory;
  public BralaVoThreadViewModelFactory bralaVoThreadViewModelFactory;
  public InboxThreadViewModelFactory inboxThreadViewModelFactory;
  public app.briletia.ViewModelFactory partnersViewModelFactory;
  public CheckInFactory partnerDetailsViewModelFactory;
  public QuizFactory quizViewModelFactory;
  public FeatureViewModelFactory quizQuestionViewModelFactory;
  public app.briletia.ViewModelFactory resourcesViewModelFactory;
  public FeatureViewModelFactory exhibitorsViewModelFactory;
  public CommonFactory commonFactory26;
  public FeatureViewModelFactory exhibitorDetailsViewModelFactory;
  public app.briletia.ViewModelFactory addInboxThreadViewModelFactory;
  public FeatureViewModelFactory venuesViewModelFactory;
  public app.briletia.ViewModelFactory venuesMapViewModelFactory;
  public ContentFactory contentFactory10;
  public ContentFactory contentFactory7;
  public ContentFactory contentFactory6;
  public Provider photoRepository;
  public QuizFactory privaRioViewModelFactory;
  public DetailFactory photoViewModelFactory;
  public CheckInFactory cameraViewModelFactory;
  public app.briletia.ViewModelFactory jalveTecViewModelFactory;
  public FeatureViewModelFactory jalveTecCategoryViewModelFactory;
  public ContentFactory contentFactory29;
  public ViewModelProviderFactory socialMediaViewModelFactory;
  public DetailFactory treasureHuntViewModelFactory;
  public UnaryFactory gamificationViewModelFactory;
  public FeatureViewModelFactory screenFactory21;
  public EventFactory eventFactory11;
  public PelraVanViewModelFactory pelraVanViewModelFactory;
  public FeatureFactory availabilityViewModelFactory;
  public ViewModelProviderFactory pelraVanSemiMeetingViewModelFactory;
  public QuizFactory pelraVanFreeMeetingViewModelFactory;
  public FeatureViewModelFactory pelraVanChoosePersonViewModelFactory;
  public InboxFactory inboxFactory25;
  public ViewModelProviderFactory interactiveMapViewModelFactory;
  public ViewModelProviderFactory checkInViewModelFactory;
  public DetailFactory agendaCheckInViewModelFactory;
  public ViewModelProviderFactory agendaCheckInTicketsViewModelFactory;
  public CheckInFactory bannerViewModelFactory;
  public FeatureViewModelFactory eventTagPickerViewModelFactory;
  public UnaryFactory whiteListViewModelFactory;
  public UnaryFactory qrCodeViewModelFactory;
  public UserFactory userFactory9;
  public UserFactory userFactory6;
  public FeatureViewModelFactory taxiViewModelFactory;
  public app.briletia.ViewModelFactory taxiOrderViewModelFactory;
  public ViewModelProviderFactory taxiOrderSummaryViewModelFactory;
  public ViewModelProviderFactory bookingViewModelFactory;
  public JoinFactory bookingReservationViewModelFactory;
  public CheckInFactory helpDeskViewModelFactory;
  public Provider dao2;
  public app.briletia.ViewModelFactory moderatorViewModelFactory;
  public LeadScanFactory leadScanFactory25;
  public Provider table16;
  public Provider table14;
  public FeatureFactory exhibitorModeratorViewModelFactory;
  public app.briletia.ViewModelFactory moderatorCouponsViewModelFactory;
  public FeatureViewModelFactory userMelroVioViewModelFactory;
  public FeatureFactory formsViewModelFactory;
  public DetailFactory formResponseViewModelFactory;
  public DetailFactory formResultViewModelFactory;
  public FeatureFactory leadScanViewModelFactory;
  public ViewModelProviderFactory newLeadViewModelFactory;
  public FeatureFactory userActionsViewModelFactory;
  public DetailFactory leadScanFormsListViewModelFactory;
  public WallFactory leadScanFormEditViewModelFactory;
  public LeadScanFactory leadScanFactory26;
  public EventFactory eventFactory26;
  public DetailFactory naszSklepViewModelFactory;
  public FeatureFactory targiSpecjalViewModelFactory;
  public Provider misc0;
  public Provider app1;
  public Provider service3;

  /**
   * Both ModuleDatabase parameters share a type, so swapping eventMySessionEnabledModule and
   * appMiscModule at a call site compiles without error. appMiscModule reaches only the scanner
   * repository in provideEventModules and the MiscFactory providers in provideSocialModules.
   */
  public AppComponent(
      AnalyticsModule appAnalyticsModule,
      ModuleDatabase eventMySessionEnabledModule,
      AuthConfig networkModule,
      ModuleDatabase appMiscModule,
      Application instance) {
    // A null Application aborts construction here, before any Provider field is assigned.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    // InstanceFactory returns the same Application on each get(). context on the next line is its
    // only reader.
    Provider applicationProvider = InstanceFactory.create(instance);
    // DoubleCheck keeps the first PaginationProvider result for the component's life, so every
    // consumer of context shares one object. context has to come first because database, storage
    // and service1 take it.
    this.context = DoubleCheck.provider(new PaginationProvider(appAnalyticsModule, applicationProvider, 7));
    // EntityFactory with 2 over context yields the database. Later EntityFactory calls pass
    // database instead of context, with other integers, so one class builds both the database and
    // the entity providers.
    this.database = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, context, 2));
    // SessionFactory here takes the analytics module, context and database and is wrapped as a
    // scoped provider. Elsewhere SessionFactory is built unwrapped with app0 and other providers
    // as a use-case factory, so the class is used with several constructor shapes.
    this.storage = DoubleCheck.provider(new SessionFactory(appAnalyticsModule, context, database));
    // storage18 follows storage immediately because ticketFactory12 and agendaRepository below
    // need it.
    this.storage18 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 18);
    // dao10, dao9 and dao11 are fields because accountRepository reads all three below. Later
    // repositories such as pelraVanRepository and availabilityRepository read dao10 and dao11
    // again.
    this.dao10 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 10);
    this.dao9 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 9);
    this.dao11 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 11);
    // The network part of the graph starts here and reads only networkModule until service1 brings
    // in context. converter and the http providers are each scoped, so the clients built from them
    // share one instance of each.
    this.converter = DoubleCheck.provider(new ConverterFactory(networkModule));
    this.http1 = DoubleCheck.provider(new HttpFactory(networkModule, 1));
    this.http2 = DoubleCheck.provider(new HttpFactory(networkModule, 2));
    this.service1 = DoubleCheck.provider(new ServiceFactory(networkModule, context, 1));
    // http0 stays a local because its single consumer is ticketFactory12 on the next line.
    // Building another HttpFactory with 0 elsewhere would give a second, separate instance.
    Provider http0 = DoubleCheck.provider(new HttpFactory(networkModule, 0));
    // ticketFactory12 combines storage18, service1 and http0 and is not wrapped in DoubleCheck.
    // The same object reference goes into baseClient, apiClient and authClient.
    this.ticketFactory12 = new app.briletia.ViewModelFactory(storage18, service1, http0, 12);
    // service2 reads a secondary publisher over context with 6, not context itself. That publisher
    // is built inline and stored nowhere, so nothing else in the component reaches it.
    this.service2 = DoubleCheck.provider(new ServiceFactory(networkModule, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 6), 2));
    this.http3 = DoubleCheck.provider(new HttpFactory(networkModule, 3));
    this.storage1 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 1);
    // baseClient takes storage1 plus six network inputs. converter, http1, http2, ticketFactory12,
    // service2, http3 and storage1 must therefore all be assigned before this line.
    this.baseClient = DoubleCheck.provider(new AuthRepositoryProvider(networkModule, storage1, converter, http1, http2, ticketFactory12, service2, http3));
    // apiClient repeats baseClient's six network inputs and adds baseClient itself. authClient in
    // provideScreenModules uses the identical argument list through AuthClientFactory, giving two
    // distinct scoped clients.
    Provider apiClient = DoubleCheck.provider(new ApiClientFactory(networkModule, converter, http1, http2, ticketFactory12, service2, http3, baseClient));
    this.service6 = DoubleCheck.provider(new ServiceFactory(networkModule, apiClient, 6));
    // service4 is layered on service6 and is the service handed to the database-backed
    // repositories from here on. service5, built from service6 in provideScreenModules, is the one
    // passed straight to use-case factories.
    this.service4 = DoubleCheck.provider(new ServiceFactory(networkModule, service6, 4));
    // accountRepository is the first repository and needs database, dao10, dao9, dao11 and
    // service4, all assigned above. bralaVoRepository, sessionFactory2, many CommonFactory objects
    // and EventFactory 23 to 26 read it later.
    this.accountRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, dao10, dao9, dao11, service4, 4));
    this.app0 = DoubleCheck.provider(new AppFactory(appAnalyticsModule, 0));
    // Entity providers are scoped, unlike the dao and table publishers. All nine built on these
    // lines, entity3 to entity6, entity8 to entity11 and entity13, are read by agendaRepository.
    // entity13 reappears in userRepository, bralaVoRepository, inboxRepository, friendsRepository
    // and others.
    this.entity3 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 3));
    this.entity5 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 5));
    this.dao7 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 7);
    this.entity4 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 4));
    this.entity9 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 9));
    this.entity8 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 8));
    this.entity6 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 6));
    this.dao20 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 20);
    this.entity11 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 11));
    this.entity10 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 10));
    this.entity13 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 13));
    // All providers here share the raw Provider type and are positional, so swapping a dao and an
    // entity still compiles. service4 and database come last, after storage18 and the entity
    // providers.
    this.agendaRepository = DoubleCheck.provider(new CompositeFactory(eventMySessionEnabledModule, context, dao9, entity3, storage18, dao11, entity5, dao7, entity4, entity9, entity8, entity6, dao20, entity11, entity10, entity13, service4, database, 1));
    // speakersRepository shares entity11 and entity10 with agendaRepository. userFactory1,
    // userFactory4 and checkInFactory25 are built on it, along with the speaker view model
    // factories.
    this.speakersRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, entity11, entity10, service4, database, 13));
    // table1 is a field while table0 on the next line is local, but jalveTecRepository is the only
    // reader of either.
    this.table1 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 1);
    Provider table0 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 0);
    this.jalveTecRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, service4, database, table1, table0, 0));
    this.dao1 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 1);
    this.dao0 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 0);
    // socialMediaRepository uses dao1 and dao0. socialMediaViewModelFactory later builds a second
    // scoped RepositoryFactory from the same inputs with 11 instead of 12, so it holds a separate
    // object alongside the factories built on this one.
    this.socialMediaRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, dao1, dao0, service4, 12));
    Provider table2 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 2);
    // eventRepository reads a local table2 publisher and dao9. eventFactory1 to 4, screenFactory19
    // and aggregateFactory1 are built on it.
    this.eventRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, service4, table2, dao9, 1));
    this.table22 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 22);
    this.table23 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 23);
    this.table25 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 25);
    this.dao13 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 13);
    Provider table24 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 24);
    // mapRepository takes table22 to table25 and dao13. dao13 is stored as a field because
    // exhibitorsRepository and moderatorRepository read the same provider later.
    this.mapRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, service4, table22, table23, table25, dao13, table24, 0));
    this.dao26 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 26);
    this.dao27 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 27);
    this.dao25 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 25);
    this.dao28 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 28);
    Provider dao29 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 29);
    // quizRepository reads dao25 to dao29 in the order dao26, dao27, dao25, dao28, dao29, and a
    // reordering would compile. contentFactory16 and ContentFactory 13 to 21 in
    // provideAdminModules are built over it.
    this.quizRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao26, dao27, dao25, dao28, dao29, service4, 4));
    this.table29 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 29);
    // privaRioRepository takes table29 and entity13. ContentFactory 6 to 11 are built on it, in
    // provideScreenModules and provideAdminModules.
    this.privaRioRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, table29, entity13, service4, 10));
    this.dao14 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 14);
    this.dao15 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 15);
    // dao3 is local and read only by userRepository, which also needs dao15 from the line above.
    Provider dao3 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 3);
    // userRepository must exist before bralaVoRepository, which takes it together with
    // accountRepository; inboxRepository reads it later as well.
    this.userRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, entity13, dao15, service4, storage18, dao3, 6));
    // storage9 joins database, dao14, entity13, userRepository, accountRepository and service4 in
    // bralaVoRepository. The same set builds bralaVoThreadRepository later, so storage9 must stay
    // assigned before provideAdminModules.
    this.storage9 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 9);
    // bralaVoThreadRepository in provideAdminModules has the same inputs with a trailing 2 and is
    // a separate scoped provider.
    this.bralaVoRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao14, entity13, userRepository, accountRepository, service4, storage9, 3));
    this.dao22 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 22);
    this.dao24 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 24);
    Provider dao23 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 23);
    // partnersRepository reads dao22, dao24 and a local dao23. ContentFactory 1 to 5 are built on
    // it, and so is SessionFactory 7 inside featureFactory0.
    this.partnersRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, dao22, dao24, dao23, 5));
    // entity1 and entity0 are the last fields set before the provide methods, because
    // resourcesRepository on the first line of provideScreenModules reads them.
    this.entity1 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 1));
    this.entity0 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 0));
    // The five provide methods must run in this order, because each reads fields assigned by an
    // earlier one. provideEventModules reads inboxFactory12 and service0 from
    // provideScreenModules. provideAdminModules reads bralaVoFactory0 to bralaVoFactory3 from
    // provideTicketModules. provideSocialModules reads inboxFactory25 from provideAdminModules and
    // eventFactory25 from provideTicketModules. Reordering the calls still compiles but passes
    // null providers into those factories.
    provideScreenModules(appAnalyticsModule, eventMySessionEnabledModule, networkModule);
    provideEventModules(appAnalyticsModule, eventMySessionEnabledModule, appMiscModule);
    provideTicketModules(appAnalyticsModule, eventMySessionEnabledModule);
    provideAdminModules(appAnalyticsModule, eventMySessionEnabledModule);
    provideSocialModules(appAnalyticsModule, eventMySessionEnabledModule, appMiscModule);
    // socketClient and service3 are built after the five provide methods and read only converter
    // and http1, which exist from early in the constructor. No provide method reads service3, so
    // this position is not forced by the order.
    Provider socketClient = DoubleCheck.provider(new SocketClientFactory(networkModule, converter, http1));
    this.service3 = DoubleCheck.provider(new ServiceFactory(networkModule, socketClient, 3));
  }

  // Builds the view model factory from the providers keyed by view model class.
  public static ViewModelFactory viewModelFactory(AppComponent appComponent) {
    // Static, taking a finished component and reading its fields at call time. A field that holds
    // null becomes a null value in the map, since LinkedHashMap accepts null values. The expected
    // size 94 equals the number of put calls below.
    Map providerMap = DaggerCollections.newLinkedHashMapWithExpectedSize(94);
    // The map is raw, so the compiler does not check a factory against its key. Values here belong
    // to many classes, such as MainViewModelFactory, QuizFactory and
    // app.briletia.ViewModelFactory, and a wrong pairing still compiles.
    providerMap.put(MainViewModel.class, appComponent.mainViewModelFactory);
    providerMap.put(PusherViewModel.class, appComponent.pusherViewModelFactory);
    // Six entries use a static INSTANCE instead of a component field: the filter, multiple filter,
    // photo viewer, gamification timer, admin panel and sort view models. These take nothing from
    // this component's providers.
    providerMap.put(FilterViewModel.class, FilterViewModelFactory.INSTANCE);
    providerMap.put(MultipleFilterViewModel.class, MultipleFilterViewModelFactory.INSTANCE);
    providerMap.put(UserConsentsViewModel.class, appComponent.userConsentsViewModelFactory);
    providerMap.put(QrReaderViewModel.class, appComponent.qrReaderViewModelFactory);
    providerMap.put(LoginViewModel.class, appComponent.loginViewModelFactory);
    providerMap.put(RegisterViewModel.class, appComponent.registerViewModelFactory);
    providerMap.put(GdprViewModel.class, appComponent.gdprViewModelFactory);
    providerMap.put(EmailConfirmationViewModel.class, appComponent.emailConfirmationViewModelFactory);
    providerMap.put(AuthorizationViewModel.class, appComponent.authorizationViewModelFactory);
    providerMap.put(ForgotPasswordViewModel.class, appComponent.forgotPasswordViewModelFactory);
    providerMap.put(DashboardViewModel.class, appComponent.dashboardViewModelFactory);
    providerMap.put(NotificationsViewModel.class, appComponent.notificationsViewModelFactory);
    providerMap.put(SettingsViewModel.class, appComponent.settingsViewModelFactory);
    providerMap.put(ChangePasswordViewModel.class, appComponent.changePasswordViewModelFactory);
    providerMap.put(ChangeEmailViewModel.class, appComponent.changeEmailViewModelFactory);
    providerMap.put(SearchViewModel.class, appComponent.searchViewModelFactory);
    providerMap.put(JoinEventViewModel.class, appComponent.joinEventViewModelFactory);
    providerMap.put(MyFriendsViewModel.class, appComponent.myFriendsViewModelFactory);
    providerMap.put(InvitationsViewModel.class, appComponent.invitationsViewModelFactory);
    providerMap.put(EditProfileViewModel.class, appComponent.editProfileViewModelFactory);
    providerMap.put(MyProfileViewModel.class, appComponent.myProfileViewModelFactory);
    providerMap.put(UserProfileViewModel.class, appComponent.userProfileViewModelFactory);
    providerMap.put(TicketsViewModel.class, appComponent.ticketsViewModelFactory);
    providerMap.put(InboxViewModel.class, appComponent.inboxViewModelFactory);
    providerMap.put(EventInfoViewModel.class, appComponent.eventInfoViewModelFactory);
    providerMap.put(GeneralScheduleViewModel.class, appComponent.generalScheduleViewModelFactory);
    providerMap.put(MyScheduleViewModel.class, appComponent.myScheduleViewModelFactory);
    providerMap.put(SpeakersViewModel.class, appComponent.speakersViewModelFactory);
    providerMap.put(SeeAllEventsViewModel.class, appComponent.seeAllEventsViewModelFactory);
    providerMap.put(SpeakerProfileViewModel.class, appComponent.speakerProfileViewModelFactory);
    providerMap.put(SessionDescriptionViewModel.class, appComponent.sessionDescriptionViewModelFactory);
    providerMap.put(BrileTiaViewModel.class, appComponent.brileTiaViewModelFactory);
    providerMap.put(SessionDiscussionViewModel.class, appComponent.sessionDiscussionViewModelFactory);
    providerMap.put(AttendeesViewModel.class, appComponent.attendeesViewModelFactory);
    providerMap.put(BralaVoViewModel.class, appComponent.bralaVoViewModelFactory);
    providerMap.put(BralaVoThreadViewModel.class, appComponent.bralaVoThreadViewModelFactory);
    providerMap.put(InboxThreadViewModel.class, appComponent.inboxThreadViewModelFactory);
    providerMap.put(PartnersViewModel.class, appComponent.partnersViewModelFactory);
    providerMap.put(PartnerDetailsViewModel.class, appComponent.partnerDetailsViewModelFactory);
    providerMap.put(QuizViewModel.class, appComponent.quizViewModelFactory);
    providerMap.put(QuizQuestionViewModel.class, appComponent.quizQuestionViewModelFactory);
    providerMap.put(ResourcesViewModel.class, appComponent.resourcesViewModelFactory);
    providerMap.put(ExhibitorsViewModel.class, appComponent.exhibitorsViewModelFactory);
    providerMap.put(ExhibitorDetailsViewModel.class, appComponent.exhibitorDetailsViewModelFactory);
    providerMap.put(AddInboxThreadViewModel.class, appComponent.addInboxThreadViewModelFactory);
    providerMap.put(VenuesViewModel.class, appComponent.venuesViewModelFactory);
    providerMap.put(VenuesMapViewModel.class, appComponent.venuesMapViewModelFactory);
    providerMap.put(PrivaRioViewModel.class, appComponent.privaRioViewModelFactory);
    providerMap.put(PhotoViewModel.class, appComponent.photoViewModelFactory);
    providerMap.put(CameraViewModel.class, appComponent.cameraViewModelFactory);
    providerMap.put(JalveTecViewModel.class, appComponent.jalveTecViewModelFactory);
    providerMap.put(JalveTecCategoryViewModel.class, appComponent.jalveTecCategoryViewModelFactory);
    // The key is JalveTecPhotoViewerViewModel while the value is
    // AudioVisualsPhotoViewerViewModelFactory.INSTANCE. Only the key decides which view model
    // request receives it.
    providerMap.put(JalveTecPhotoViewerViewModel.class, AudioVisualsPhotoViewerViewModelFactory.INSTANCE);
    providerMap.put(SocialMediaViewModel.class, appComponent.socialMediaViewModelFactory);
    providerMap.put(TreasureHuntViewModel.class, appComponent.treasureHuntViewModelFactory);
    providerMap.put(GamificationViewModel.class, appComponent.gamificationViewModelFactory);
    providerMap.put(GamificationTimerViewModel.class, GamificationTimerViewModelFactory.INSTANCE);
    providerMap.put(PelraVanViewModel.class, appComponent.pelraVanViewModelFactory);
    providerMap.put(AvailabilityViewModel.class, appComponent.availabilityViewModelFactory);
    providerMap.put(PelraVanSemiMeetingViewModel.class, appComponent.pelraVanSemiMeetingViewModelFactory);
    providerMap.put(PelraVanFreeMeetingViewModel.class, appComponent.pelraVanFreeMeetingViewModelFactory);
    providerMap.put(PelraVanChoosePersonViewModel.class, appComponent.pelraVanChoosePersonViewModelFactory);
    providerMap.put(InteractiveMapViewModel.class, appComponent.interactiveMapViewModelFactory);
    providerMap.put(AdminPanelViewModel.class, AdminPanelViewModelFactory.INSTANCE);
    providerMap.put(CheckInViewModel.class, appComponent.checkInViewModelFactory);
    providerMap.put(AgendaCheckInViewModel.class, appComponent.agendaCheckInViewModelFactory);
    providerMap.put(AgendaCheckInTicketsViewModel.class, appComponent.agendaCheckInTicketsViewModelFactory);
    providerMap.put(BannerViewModel.class, appComponent.bannerViewModelFactory);
    providerMap.put(SortViewModel.class, SortViewModelFactory.INSTANCE);
    providerMap.put(EventTagPickerViewModel.class, appComponent.eventTagPickerViewModelFactory);
    providerMap.put(WhiteListViewModel.class, appComponent.whiteListViewModelFactory);
    providerMap.put(QrCodeViewModel.class, appComponent.qrCodeViewModelFactory);
    providerMap.put(TaxiViewModel.class, appComponent.taxiViewModelFactory);
    providerMap.put(TaxiOrderViewModel.class, appComponent.taxiOrderViewModelFactory);
    providerMap.put(TaxiOrderSummaryViewModel.class, appComponent.taxiOrderSummaryViewModelFactory);
    providerMap.put(BookingViewModel.class, appComponent.bookingViewModelFactory);
    providerMap.put(BookingReservationViewModel.class, appComponent.bookingReservationViewModelFactory);
    providerMap.put(HelpDeskViewModel.class, appComponent.helpDeskViewModelFactory);
    providerMap.put(ModeratorViewModel.class, appComponent.moderatorViewModelFactory);
    providerMap.put(ExhibitorModeratorViewModel.class, appComponent.exhibitorModeratorViewModelFactory);
    providerMap.put(ModeratorCouponsViewModel.class, appComponent.moderatorCouponsViewModelFactory);
    providerMap.put(UserMelroVioViewModel.class, appComponent.userMelroVioViewModelFactory);
    providerMap.put(FormsViewModel.class, appComponent.formsViewModelFactory);
    providerMap.put(FormResponseViewModel.class, appComponent.formResponseViewModelFactory);
    providerMap.put(FormResultViewModel.class, appComponent.formResultViewModelFactory);
    providerMap.put(LeadScanViewModel.class, appComponent.leadScanViewModelFactory);
    providerMap.put(NewLeadViewModel.class, appComponent.newLeadViewModelFactory);
    providerMap.put(UserActionsViewModel.class, appComponent.userActionsViewModelFactory);
    providerMap.put(LeadScanFormsListViewModel.class, appComponent.leadScanFormsListViewModelFactory);
    providerMap.put(LeadScanFormEditViewModel.class, appComponent.leadScanFormEditViewModelFactory);
    providerMap.put(NaszSklepViewModel.class, appComponent.naszSklepViewModelFactory);
    providerMap.put(TargiSpecjalViewModel.class, appComponent.targiSpecjalViewModelFactory);
    // With 94 unconditional puts the size is never 0, so the unmodifiable view is what gets passed
    // on. Callers cannot add or replace entries through it.
    Map providerMaps = providerMap.size() != 0 ? Collections.unmodifiableMap(providerMap) : Collections.emptyMap();
    // unmodifiableMap wraps rather than copies, so the factory reads this very providerMap. No
    // other reference to providerMap leaves the method.
    return new ViewModelFactory(providerMaps);
  }

  // Injector providers keyed by the Android component class they inject.
  public final Map fragmentInjectors() {
    // Each call builds a new map from the injector fields as they stand at that call. The expected
    // size 129 matches the number of puts below.
    Map injectorMap = DaggerCollections.newLinkedHashMapWithExpectedSize(129);
    // Keys run from activities through fragments and dialogs to FCMService, and each class appears
    // once, so no put replaces an earlier one. A screen with an injector field but no put here has
    // no entry.
    injectorMap.put(MainActivity.class, mainActivityInjector);
    injectorMap.put(SearchActivity.class, searchActivityInjector);
    injectorMap.put(JoinEventActivity.class, joinEventActivityInjector);
    injectorMap.put(EventTagPickerActivity.class, eventTagPickerActivityInjector);
    injectorMap.put(BannerActivity.class, bannerActivityInjector);
    injectorMap.put(OnboardingActivity.class, onboardingActivityInjector);
    injectorMap.put(AuthorizeActivity.class, authorizeActivityInjector);
    injectorMap.put(CameraActivity.class, cameraActivityInjector);
    injectorMap.put(QrReaderActivity.class, qrReaderActivityInjector);
    injectorMap.put(LinkedInActivity.class, linkedInActivityInjector);
    injectorMap.put(LoginFragment.class, loginFragmentInjector);
    injectorMap.put(RegisterFragment.class, registerFragmentInjector);
    injectorMap.put(GdprFragment.class, gdprFragmentInjector);
    injectorMap.put(EmailConfirmationFragment.class, emailConfirmationFragmentInjector);
    injectorMap.put(ForgotPasswordFragment.class, forgotPasswordFragmentInjector);
    injectorMap.put(EditProfileFragment.class, editProfileFragmentInjector);
    injectorMap.put(NotificationsFragment.class, notificationsFragmentInjector);
    injectorMap.put(NotificationDetailsFragment.class, notificationDetailsFragmentInjector);
    injectorMap.put(DashboardFragment.class, dashboardFragmentInjector);
    injectorMap.put(SettingsFragment.class, settingsFragmentInjector);
    injectorMap.put(ChangePasswordFragment.class, changePasswordFragmentInjector);
    injectorMap.put(ChangeEmailFragment.class, changeEmailFragmentInjector);
    injectorMap.put(AboutApplicationFragment.class, aboutApplicationFragmentInjector);
    injectorMap.put(MyFriendsFragment.class, myFriendsFragmentInjector);
    injectorMap.put(InvitationsFragment.class, invitationsFragmentInjector);
    injectorMap.put(UserProfileFragment.class, userProfileFragmentInjector);
    injectorMap.put(MyProfileFragment.class, myProfileFragmentInjector);
    injectorMap.put(TicketsFragment.class, ticketsFragmentInjector);
    injectorMap.put(SessionTicketsFragment.class, sessionTicketsFragmentInjector);
    injectorMap.put(EventTicketsFragment.class, eventTicketsFragmentInjector);
    injectorMap.put(InboxFragment.class, inboxFragmentInjector);
    injectorMap.put(EventInfoFragment.class, eventInfoFragmentInjector);
    injectorMap.put(GeneralScheduleFragment.class, generalScheduleFragmentInjector);
    injectorMap.put(MyScheduleFragment.class, myScheduleFragmentInjector);
    injectorMap.put(SpeakersFragment.class, speakersFragmentInjector);
    injectorMap.put(SeeAllEventsFragment.class, seeAllEventsFragmentInjector);
    injectorMap.put(SpeakerProfileFragment.class, speakerProfileFragmentInjector);
    injectorMap.put(SessionDescriptionFragment.class, sessionDescriptionFragmentInjector);
    injectorMap.put(BrileTiaFragment.class, brileTiaFragmentInjector);
    injectorMap.put(AttendeesFragment.class, attendeesFragmentInjector);
    injectorMap.put(BralaVoFragment.class, bralaVoFragmentInjector);
    injectorMap.put(BralaVoThreadFragment.class, bralaVoThreadFragmentInjector);
    injectorMap.put(PostBralaVoThreadFragment.class, postBralaVoThreadFragmentInjector);
    injectorMap.put(SessionDiscussionFragment.class, sessionDiscussionFragmentInjector);
    injectorMap.put(AddDiscussionQuestionFragment.class, addDiscussionQuestionFragmentInjector);
    injectorMap.put(InboxThreadFragment.class, inboxThreadFragmentInjector);
    injectorMap.put(AddInboxThreadFragment.class, addInboxThreadFragmentInjector);
    injectorMap.put(CompletedQuizFragment.class, completedQuizFragmentInjector);
    injectorMap.put(UncompletedQuizFragment.class, uncompletedQuizFragmentInjector);
    injectorMap.put(PartnersFragment.class, partnersFragmentInjector);
    injectorMap.put(PartnerDetailsFragment.class, partnerDetailsFragmentInjector);
    injectorMap.put(ContactPersonFragment.class, contactPersonFragmentInjector);
    injectorMap.put(QuizQuestionFragment.class, quizQuestionFragmentInjector);
    injectorMap.put(ResourcesFragment.class, resourcesFragmentInjector);
    injectorMap.put(ResourcesCategoryFragment.class, resourcesCategoryFragmentInjector);
    injectorMap.put(ResourceDetailsWebViewFragment.class, resourceDetailsWebViewFragmentInjector);
    injectorMap.put(ExhibitorsFragment.class, exhibitorsFragmentInjector);
    injectorMap.put(ExhibitorDetailsFragment.class, exhibitorDetailsFragmentInjector);
    injectorMap.put(VenuesCategoriesFragment.class, venuesCategoriesFragmentInjector);
    injectorMap.put(VenuesMapFragment.class, venuesMapFragmentInjector);
    injectorMap.put(PrivaRioFragment.class, privaRioFragmentInjector);
    injectorMap.put(PhotoFragment.class, photoFragmentInjector);
    injectorMap.put(JalveTecFragment.class, jalveTecFragmentInjector);
    injectorMap.put(JalveTecCategoryFragment.class, jalveTecCategoryFragmentInjector);
    injectorMap.put(JalveTecPhotoGalleryFragment.class, jalveTecPhotoGalleryFragmentInjector);
    injectorMap.put(JalveTecPhotoViewerFragment.class, jalveTecPhotoViewerFragmentInjector);
    injectorMap.put(SocialMediaFragment.class, socialMediaFragmentInjector);
    injectorMap.put(PelraVanFragment.class, pelraVanFragmentInjector);
    injectorMap.put(TreasureHuntFragment.class, treasureHuntFragmentInjector);
    injectorMap.put(GamificationFragment.class, gamificationFragmentInjector);
    injectorMap.put(GamificationTimerFragment.class, gamificationTimerFragmentInjector);
    injectorMap.put(GamificationFriendDialogFragment.class, gamificationFriendDialogFragmentInjector);
    injectorMap.put(PelraVanAcceptedFragment.class, pelraVanAcceptedFragmentInjector);
    injectorMap.put(PelraVanPendingFragment.class, pelraVanPendingFragmentInjector);
    injectorMap.put(AvailabilityFragment.class, availabilityFragmentInjector);
    injectorMap.put(PelraVanMeetingFragment.class, pelraVanMeetingFragmentInjector);
    injectorMap.put(PelraVanChoosePersonFragment.class, pelraVanChoosePersonFragmentInjector);
    injectorMap.put(InteractiveMapFragment.class, interactiveMapFragmentInjector);
    injectorMap.put(QrCodeFragment.class, qrCodeFragmentInjector);
    injectorMap.put(TaxiFragment.class, taxiFragmentInjector);
    injectorMap.put(TaxiOrderFragment.class, taxiOrderFragmentInjector);
    injectorMap.put(TaxiOrderSummaryFragment.class, taxiOrderSummaryFragmentInjector);
    injectorMap.put(HelpDeskFragment.class, helpDeskFragmentInjector);
    injectorMap.put(BookingFragment.class, bookingFragmentInjector);
    injectorMap.put(BookingAcceptedFragment.class, bookingAcceptedFragmentInjector);
    injectorMap.put(BookingPendingFragment.class, bookingPendingFragmentInjector);
    injectorMap.put(BookingReservationFragment.class, bookingReservationFragmentInjector);
    injectorMap.put(AdminPanelFragment.class, adminPanelFragmentInjector);
    injectorMap.put(CheckInFragment.class, checkInFragmentInjector);
    injectorMap.put(AgendaCheckInFragment.class, agendaCheckInFragmentInjector);
    injectorMap.put(AgendaCheckInTicketsFragment.class, agendaCheckInTicketsFragmentInjector);
    injectorMap.put(ModeratorFragment.class, moderatorFragmentInjector);
    injectorMap.put(ExhibitorModeratorFragment.class, exhibitorModeratorFragmentInjector);
    injectorMap.put(ModeratorCouponsFragment.class, moderatorCouponsFragmentInjector);
    injectorMap.put(UserMelroVioFragment.class, userMelroVioFragmentInjector);
    injectorMap.put(FormsFragment.class, formsFragmentInjector);
    injectorMap.put(FormResponseFragment.class, formResponseFragmentInjector);
    injectorMap.put(LeadScanFragment.class, leadScanFragmentInjector);
    injectorMap.put(NewLeadFragment.class, newLeadFragmentInjector);
    injectorMap.put(LeadScanFormsListFragment.class, leadScanFormsListFragmentInjector);
    injectorMap.put(LeadScanFormEditFragment.class, leadScanFormEditFragmentInjector);
    injectorMap.put(NaszSklepFragment.class, naszSklepFragmentInjector);
    injectorMap.put(TargiSpecjalFragment.class, targiSpecjalFragmentInjector);
    injectorMap.put(AvatarDialogFragment.class, avatarDialogFragmentInjector);
    injectorMap.put(QrCodeDialogFragment.class, qrCodeDialogFragmentInjector);
    injectorMap.put(SurveyCompletionDialog.class, surveyCompletionDialogInjector);
    injectorMap.put(QuizCompletionDialog.class, quizCompletionDialogInjector);
    injectorMap.put(TicketDialog.class, ticketDialogInjector);
    injectorMap.put(FilterDialogFragment.class, filterDialogFragmentInjector);
    injectorMap.put(MultipleFilterDialogFragment.class, multipleFilterDialogFragmentInjector);
    injectorMap.put(FilterGroupsDialogFragment.class, filterGroupsDialogFragmentInjector);
    injectorMap.put(ChooseFilterGroupsDialogFragment.class, chooseFilterGroupsDialogFragmentInjector);
    injectorMap.put(SortDialogFragment.class, sortDialogFragmentInjector);
    injectorMap.put(WhiteListDialogFragment.class, whiteListDialogFragmentInjector);
    injectorMap.put(PrivaRioOnBoardingDialogFragment.class, privaRioOnBoardingDialogFragmentInjector);
    injectorMap.put(TreasureHuntOnboardingDialog.class, treasureHuntOnboardingDialogInjector);
    injectorMap.put(TreasureHuntPrizesDialog.class, treasureHuntPrizesDialogInjector);
    injectorMap.put(VenueDetailsDialogFragment.class, venueDetailsDialogFragmentInjector);
    injectorMap.put(QrCodeUserGroupsSuccessDialog.class, this.qrCodeUserGroupsSuccessDialogInjector);
    injectorMap.put(AddDiscussionQuestionModerationDialog.class, addDiscussionQuestionModerationDialogInjector);
    injectorMap.put(TaxiOnBoardingDialogFragment.class, taxiOnBoardingDialogFragmentInjector);
    injectorMap.put(BookingOnBoardingDialogFragment.class, bookingOnBoardingDialogFragmentInjector);
    injectorMap.put(PelraVanOnBoardingDialogFragment.class, pelraVanOnBoardingDialogFragmentInjector);
    injectorMap.put(NaszSklepOnBoardingDialogFragment.class, naszSklepOnBoardingDialogFragmentInjector);
    injectorMap.put(TargiSpecjalOnBoardingDialogFragment.class, targiSpecjalOnBoardingDialogFragmentInjector);
    injectorMap.put(FormResultDialogFragment.class, formResultDialogFragmentInjector);
    injectorMap.put(UserActionsDialogFragment.class, userActionsDialogFragmentInjector);
    injectorMap.put(UserConsentsDialogFragment.class, userConsentsDialogFragmentInjector);
    injectorMap.put(FCMService.class, fcmServiceInjector);
    // As in viewModelFactory, 129 puts mean the unmodifiable branch is taken, and the returned
    // view rejects put and remove.
    return injectorMap.size() != 0 ? Collections.unmodifiableMap(injectorMap) : Collections.emptyMap();
  }

  /**
   * First of the five wiring steps. It reads context, storage, storage18, database, service4,
   * accountRepository, userRepository and the constructor's dao and entity fields. It assigns the
   * remaining content repositories, their use-case factories, composite, the managers and
   * service0. Calling it a second time would replace these fields with new scoped providers, while
   * objects already built keep the old ones.
   */
  public final void provideScreenModules(
      AnalyticsModule appAnalyticsModule,
      ModuleDatabase eventMySessionEnabledModule,
      AuthConfig networkModule) {
    // resourcesRepository is read by ContentFactory 22 to 24 and by SessionFactory 8 inside
    // featureFactory0.
    this.resourcesRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, service4, database, entity1, entity0, 4));
    this.table18 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 18);
    this.table19 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 19);
    Provider table17 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 17);
    // exhibitorsRepository uses table17 to table19 and the shared dao13. CommonFactory 24 to 28
    // are built over it in this and later steps.
    this.exhibitorsRepository = DoubleCheck.provider(new ExtendedRepositoryFactory(eventMySessionEnabledModule, service4, database, dao13, table18, table19, table17, 0));
    this.dao5 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 5);
    Provider dao4 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 4);
    // venuesRepository takes dao5 and a local dao4. VenuesFactory 0 to 3 read it, and
    // venuesMapViewModelFactory also receives it directly.
    this.venuesRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, service4, database, dao5, dao4, 5));
    this.table7 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 7);
    this.table8 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 8);
    this.table5 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 5);
    this.table6 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 6);
    Provider table4 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 4);
    // pelraVanRepository takes 12 providers after the module, including table4 to table8,
    // entity13, dao9 to dao11 and storage18. eventFactory9 to 13 and 17 to 22 are built on it, as
    // are detailFactory13, ticketFactory26 and screenFactory21 to 23.
    this.pelraVanRepository = DoubleCheck.provider(new LargeRepositoryFactory(eventMySessionEnabledModule, database, service4, entity13, table7, table8, dao11, dao10, dao9, storage18, table5, table6, table4, 0));
    Provider table21 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 21);
    // formsRepository needs only table21 beside database and service4. BralaVoFactory 23 to 26 in
    // provideSocialModules are built over it, so a factory class name does not fix which
    // repository it wraps.
    this.formsRepository = DoubleCheck.provider(new SmallRepositoryFactory(eventMySessionEnabledModule, database, service4, table21, 0));
    this.table26 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 26);
    this.table27 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 27);
    Provider table28 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 28);
    // leadScanRepository uses table26 to table28 and is the last of the sixteen repositories
    // aggregateFactory1 collects on the next line.
    this.leadScanRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table26, table27, table28, 2));
    // aggregateFactory1 takes app0 and sixteen repositories in fixed positional order, so every
    // one of them must be assigned above it. It is not wrapped in DoubleCheck, and the one
    // reference is shared by composite and by list-screen view model factories in every later
    // step.
    this.aggregateFactory1 = new AggregateFactory(app0, agendaRepository, speakersRepository, jalveTecRepository, socialMediaRepository, eventRepository, mapRepository, quizRepository, privaRioRepository, bralaVoRepository, partnersRepository, resourcesRepository, exhibitorsRepository, venuesRepository, pelraVanRepository, formsRepository, leadScanRepository, 1);
    // scheduleRepository repeats several of agendaRepository's inputs, including dao9, dao11,
    // entity3, entity5 and entity8 to entity11, in a different order. It is a separate scoped
    // object, read by agendaFactory4, agendaFactory5 and ticketFactory16.
    this.scheduleRepository = DoubleCheck.provider(new LargeRepositoryFactory(eventMySessionEnabledModule, context, database, storage18, service4, dao9, entity5, dao11, entity9, entity8, entity11, entity10, entity3, 1));
    // Each small factory from here pairs app0 with one repository and a distinct integer, but
    // argument order differs from call to call. AgendaFactory gets app0 first for 4 but
    // jalveTecRepository first for 24, and ContentFactory differs the same way between 27 and 16.
    // With raw Provider types, a swapped pair compiles.
    this.agendaFactory4 = new AgendaFactory(app0, scheduleRepository, 4);
    this.userFactory1 = new UserFactory(speakersRepository, app0, 1);
    this.agendaFactory24 = new AgendaFactory(jalveTecRepository, app0, 24);
    this.contentFactory27 = new ContentFactory(socialMediaRepository, app0, 27);
    this.contentFactory28 = new ContentFactory(socialMediaRepository, app0, 28);
    this.eventFactory3 = new EventFactory(eventRepository, app0, 3);
    this.inboxFactory24 = new InboxFactory(mapRepository, app0, 24);
    this.contentFactory16 = new ContentFactory(app0, quizRepository, 16);
    this.contentFactory8 = new ContentFactory(app0, privaRioRepository, 8);
    this.bralaVoFactory13 = new BralaVoFactory(app0, bralaVoRepository, 13);
    this.contentFactory3 = new ContentFactory(app0, partnersRepository, 3);
    this.commonFactory25 = new CommonFactory(exhibitorsRepository, app0, 25);
    this.contentFactory22 = new ContentFactory(app0, resourcesRepository, 22);
    this.venuesFactory1 = new VenuesFactory(venuesRepository, app0, 1);
    this.eventFactory17 = new EventFactory(pelraVanRepository, app0, 17);
    // storage0, storage4, storage3 and storage18 are the shared inputs of the four ManagerFactory
    // providers. manager0 to manager3 differ only in their trailing integer and are each scoped
    // separately.
    this.storage0 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 0);
    this.storage4 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 4);
    this.storage3 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 3);
    this.manager2 = DoubleCheck.provider(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 2));
    // sessionFactory2 combines storage18 with accountRepository. It is reused across all later
    // steps, from screenFactory23 and ticketFactory19 here to the booking factory in
    // provideSocialModules.
    this.sessionFactory2 = new SessionFactory(app0, storage18, accountRepository, 2);
    // screenFactory23 is read by the inline factory in composite, by screenFactory22 in
    // provideTicketModules and by pelraVanViewModelFactory. screenFactory21 in provideAdminModules
    // is built from the same four inputs with 21 and is a separate object.
    this.screenFactory23 = new FeatureViewModelFactory(pelraVanRepository, manager2, sessionFactory2, app0, 23);
    this.leadScanFactory4 = new LeadScanFactory(leadScanRepository, app0, 4);
    // The app.briletia.ViewModelFactory built inline takes eventFactory17 and screenFactory23, which are assigned
    // just above. The arguments are positional and many share a type, so a swap compiles.
    this.composite = new CompositeFactory(app0, aggregateFactory1, agendaFactory4, userFactory1, agendaFactory24, contentFactory27, contentFactory28, eventFactory3, inboxFactory24, contentFactory16, contentFactory8, bralaVoFactory13, contentFactory3, commonFactory25, contentFactory22, venuesFactory1, new app.briletia.ViewModelFactory(eventFactory17, screenFactory23, app0, 27), leadScanFactory4);
    // featureFactory0 builds three factories inline, SessionFactory 7 and 8 and InboxFactory 23.
    // Nothing else holds references to them, so they exist only inside it.
    this.featureFactory0 = new FeatureFactory(storage18, accountRepository, composite, new SessionFactory(app0, accountRepository, partnersRepository, 7), new SessionFactory(app0, accountRepository, resourcesRepository, 8), new InboxFactory(app0, mapRepository, 23), 0);
    // context17 wraps context in two secondary publishers, first with 16 and then with 17, and
    // only the outer one is stored. mainViewModelFactory and pusherViewModelFactory read it.
    this.context17 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 16), 17);
    // context21 is a single publisher over context, read by mainViewModelFactory and
    // joinEventViewModelFactory.
    this.context21 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 21);
    this.manager3 = DoubleCheck.provider(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 3));
    // The integer on a CommonFactory does not say what it wraps. Numbers 2, 3, 6, 8, 9, 11 and 12
    // take accountRepository, 1 and 13 take storage18, and 4, 5 and 10 take service5.
    this.commonFactory8 = new CommonFactory(app0, accountRepository, 8);
    this.commonFactory6 = new CommonFactory(app0, accountRepository, 6);
    this.commonFactory3 = new CommonFactory(app0, accountRepository, 3);
    // service5 is the second service over service6 and is built here before commonFactory10, its
    // first consumer. Every later direct use of service5 depends on this line having run.
    this.service5 = DoubleCheck.provider(new ServiceFactory(networkModule, service6, 5));
    this.commonFactory10 = new CommonFactory(app0, service5, 10);
    this.commonFactory13 = new CommonFactory(app0, storage18, 13);
    this.userFactory18 = new UserFactory(userRepository, app0, 18);
    this.storage8 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 8);
    // screenFactory24 mixes accountRepository with two storage publishers, storage18 and storage8.
    // screenFactory26 also reads storage8.
    this.screenFactory24 = new FeatureViewModelFactory(app0, accountRepository, storage18, storage8, 24);
    this.sessionFactory1 = new SessionFactory(app0, storage18, accountRepository, 1);
    this.commonFactory2 = new CommonFactory(app0, accountRepository, 2);
    this.commonFactory1 = new CommonFactory(app0, storage18, 1);
    // eventFactory27 takes composite, so composite must be assigned above. mainViewModelFactory
    // and joinEventViewModelFactory both receive this same eventFactory27.
    this.eventFactory27 = new EventFactory(app0, composite, 27);
    this.storage2 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 2);
    // screenFactory19 reads storage2, which bannerViewModelFactory in provideSocialModules reuses.
    this.screenFactory19 = new FeatureViewModelFactory(storage18, eventRepository, storage2, app0, 19);
    this.eventFactory1 = new EventFactory(eventRepository, app0, 1);
    this.eventFactory2 = new EventFactory(eventRepository, app0, 2);
    this.screenFactory26 = new FeatureViewModelFactory(sessionFactory2, storage8, userFactory18, app0, 26);
    this.dao18 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 18);
    this.dao17 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 17);
    this.dao19 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 19);
    // inboxRepository takes dao17 to dao19, entity13, service4, userRepository and storage18.
    // inboxThreadRepository in provideTicketModules uses the same list with 0 instead of 1.
    // InboxFactory 6 to 13 and 15 to 18 are built over this one across this and the next three
    // steps.
    this.inboxRepository = DoubleCheck.provider(new InboxRepositoryFactory(eventMySessionEnabledModule, database, dao18, dao17, dao19, entity13, service4, userRepository, storage18, 1));
    this.inboxFactory13 = new InboxFactory(inboxRepository, app0, 13);
    this.dao16 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 16);
    // friendsRepository reads dao15, entity13 and dao16. contactsRepository in provideEventModules
    // uses exactly these inputs with 2 instead of 3 and is a separate scoped object. InboxFactory
    // 0 to 5, BralaVoFactory 28 and 29 and sessionFactory6 are built over friendsRepository.
    this.friendsRepository = DoubleCheck.provider(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, dao15, entity13, dao16, service4, storage18, 3));
    this.inboxFactory4 = new InboxFactory(friendsRepository, app0, 4);
    this.dao21 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 21);
    this.storage13 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 13);
    // notificationsRepository reads dao21 and storage13. notificationSettingsRepository in
    // provideEventModules takes the same inputs with 7. inboxFactory14, contentFactory0 and
    // LeadScanFactory 27 to 29 read this one.
    this.notificationsRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, dao21, storage13, service4, 8));
    this.inboxFactory14 = new InboxFactory(notificationsRepository, app0, 14);
    this.bralaVoFactory29 = new BralaVoFactory(friendsRepository, app0, 29);
    // checkInFactory29 and ticketFactory19 come before detailFactory12 because it takes both.
    // ticketFactory19 in turn needs manager0, assigned just above it.
    this.checkInFactory29 = new CheckInFactory(app0, agendaRepository, 29);
    this.manager0 = DoubleCheck.provider(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 0));
    this.ticketFactory19 = new app.briletia.ViewModelFactory(app0, sessionFactory2, manager0, 19);
    this.detailFactory12 = new DetailFactory(app0, checkInFactory29, storage18, agendaRepository, ticketFactory19, 12);
    this.contentFactory0 = new ContentFactory(notificationsRepository, app0, 0);
    this.inboxFactory2 = new InboxFactory(friendsRepository, app0, 2);
    this.inboxFactory12 = new InboxFactory(inboxRepository, app0, 12);
    // authClient is local, and service0 on the next line is its only reader.
    Provider authClient = DoubleCheck.provider(new AuthClientFactory(networkModule, converter, http1, http2, ticketFactory12, service2, http3, baseClient));
    // service0 feeds detailFactory14, screenFactory18 and eventFactory28 here. In
    // provideEventModules it also feeds the consent, email confirmation, authorization,
    // forgot-password, change-password and settings factories.
    this.service0 = DoubleCheck.provider(new ServiceFactory(networkModule, authClient, 0));
    // detailFactory14 reads manager3, assigned earlier in this method. screenFactory18 takes
    // detailFactory14, so these lines must keep this order.
    this.detailFactory14 = new DetailFactory(app0, service0, storage1, storage18, manager3, 14);
    this.commonFactory16 = new CommonFactory(app0, service5, 16);
    this.bralaVoFactory22 = new BralaVoFactory(app0, service5, 22);
    this.eventFactory28 = new EventFactory(service0, app0, 28);
    // screenFactory18 is read by mainViewModelFactory, userConsentsViewModelFactory and
    // joinEventViewModelFactory, all in provideEventModules.
    this.screenFactory18 = new FeatureViewModelFactory(app0, storage1, service0, detailFactory14, 18);
    // inboxFactory21 takes app0 and storage18 only. InboxFactory 19 with the same inputs is built
    // inline as mainViewModelFactory's last argument.
    this.inboxFactory21 = new InboxFactory(app0, storage18, 21);
  }

  /**
   * Second step. It builds the main, pusher, consent, QR reader, login, register, password,
   * dashboard, notifications, settings, search and join-event view model factories, plus
   * ticketsRepository and contactsRepository. Their inputs come from fields the constructor and
   * provideScreenModules left behind, and a field still unassigned here would reach a factory as
   * null.
   */
  public final void provideEventModules(
      AnalyticsModule appAnalyticsModule,
      ModuleDatabase eventMySessionEnabledModule,
      ModuleDatabase appMiscModule) {
    // mainViewModelFactory takes 38 arguments. All but the final inline InboxFactory 19 are fields
    // from the constructor or provideScreenModules. They include eight CommonFactory and seven
    // InboxFactory arguments, so a swap between same-class neighbours compiles.
    this.mainViewModelFactory = new MainViewModelFactory(
        context, context17, storage18, storage1, context21, manager3, commonFactory8, commonFactory6,
        commonFactory3, sessionFactory2, commonFactory10, commonFactory13, userFactory18, screenFactory24, sessionFactory1, commonFactory2,
        commonFactory1, eventFactory27, eventFactory3, screenFactory19, eventFactory1, eventFactory2, screenFactory26, inboxFactory13,
        inboxFactory4, inboxFactory14, bralaVoFactory29, detailFactory12, contentFactory0, inboxFactory2, inboxFactory12, detailFactory14,
        commonFactory16, bralaVoFactory22, eventFactory28, screenFactory18, inboxFactory21, new InboxFactory(app0, storage18, 19));
    // inboxFactory8 is a field because inboxThreadViewModelFactory in provideAdminModules reads
    // it, besides pusherViewModelFactory below.
    this.inboxFactory8 = new InboxFactory(inboxRepository, app0, 8);
    this.leadScanFactory28 = new LeadScanFactory(notificationsRepository, app0, 28);
    // sessionFactory6 pairs friendsRepository with a storage publisher numbered 11 that is built
    // inline and stored nowhere. myFriendsViewModelFactory reuses this same sessionFactory6.
    this.sessionFactory6 = new SessionFactory(friendsRepository, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 11), app0, 6);
    // pusherViewModelFactory reaches inboxRepository through inboxFactory12 and 8,
    // notificationsRepository through leadScanFactory28, friendsRepository through inboxFactory2
    // and sessionFactory6, and accountRepository through commonFactory8. It also takes http1 and
    // context17 directly.
    this.pusherViewModelFactory = new QuizFactory(storage18, context17, http1, inboxFactory12, inboxFactory8, leadScanFactory28, inboxFactory2, sessionFactory6, commonFactory8, 5);
    // eventFactory29 is shared by userConsentsViewModelFactory on the next line and
    // gdprViewModelFactory further down.
    this.eventFactory29 = new EventFactory(service0, app0, 29);
    this.userConsentsViewModelFactory = new FeatureViewModelFactory(context, eventFactory29, new CommonFactory(service0, app0, 0), new app.briletia.ViewModelFactory(service0, screenFactory18, app0, 29), 11);
    // storage15 is shared by qrCodeRepository, sessionFactory4, scannerRepository and
    // qrReaderViewModelFactory, all in this method.
    this.storage15 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 15);
    // qrCodeRepository stays local and scoped, with its table13 publisher built inline.
    // commonFactory17, commonFactory18 and sessionFactory4 are the fields through which
    // provideSocialModules reaches it.
    Provider qrCodeRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, service4, com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 13), storage15, 3));
    this.commonFactory17 = new CommonFactory(qrCodeRepository, app0, 17);
    this.commonFactory18 = new CommonFactory(qrCodeRepository, app0, 18);
    this.sessionFactory4 = new SessionFactory(qrCodeRepository, storage15, app0, 4);
    // scannerRepository takes sessionFactory4 rather than qrCodeRepository itself, so it must come
    // after that line. It also reads storage15 and storage18.
    Provider scannerRepository = DoubleCheck.provider(new RepositoryFactory(appMiscModule, context, storage15, sessionFactory4, storage18, 14));
    // checkInFactory19 to 21 wrap scannerRepository. 19 and 20 are reused by the two check-in view
    // model factories in provideSocialModules, and 21 only by qrReaderViewModelFactory.
    this.checkInFactory21 = new CheckInFactory(scannerRepository, app0, 21);
    this.checkInFactory20 = new CheckInFactory(scannerRepository, app0, 20);
    this.checkInFactory19 = new CheckInFactory(scannerRepository, app0, 19);
    this.table10 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 10);
    this.table9 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 9);
    Provider table11 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 11);
    // checkInRepository uses table9 to table11. CheckInFactory 7 to 10 over it are fields read by
    // provideSocialModules, while CheckInFactory 15 to 18 over it are built inline there.
    this.checkInRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table10, table9, table11, 0));
    this.checkInFactory8 = new CheckInFactory(checkInRepository, app0, 8);
    this.checkInFactory10 = new CheckInFactory(checkInRepository, app0, 10);
    // checkInFactory11 to 14, and the UserFactory and CommonFactory locals after them, take
    // service5 instead of a repository. qrReaderViewModelFactory is their only reader, so they
    // stay local.
    CheckInFactory checkInFactory12 = new CheckInFactory(service5, app0, 12);
    CheckInFactory checkInFactory14 = new CheckInFactory(service5, app0, 14);
    this.checkInFactory7 = new CheckInFactory(checkInRepository, app0, 7);
    this.checkInFactory9 = new CheckInFactory(checkInRepository, app0, 9);
    CheckInFactory checkInFactory11 = new CheckInFactory(service5, app0, 11);
    CheckInFactory checkInFactory13 = new CheckInFactory(service5, app0, 13);
    UserFactory userFactory15 = new UserFactory(service5, app0, 15);
    CommonFactory commonFactory22 = new CommonFactory(service5, app0, 22);
    CommonFactory commonFactory23 = new CommonFactory(service5, app0, 23);
    // checkInFactory6 is read by qrReaderViewModelFactory here and by
    // sessionDescriptionViewModelFactory in provideTicketModules, so it has to be a field.
    this.checkInFactory6 = new CheckInFactory(agendaRepository, app0, 6);
    // qrReaderViewModelFactory receives 20 arguments, twelve of them CheckInFactory. Their
    // positions, not their integers, decide which factory fills each slot.
    this.qrReaderViewModelFactory = new QrReaderViewModelFactory(context, storage18, storage15, commonFactory17, commonFactory18, checkInFactory21, checkInFactory20, checkInFactory19, checkInFactory8, checkInFactory10, checkInFactory12, checkInFactory14, checkInFactory7, checkInFactory9, checkInFactory11, checkInFactory13,
        userFactory15, commonFactory22, commonFactory23, checkInFactory6);
    // loginViewModelFactory takes static validator singletons and ValidatorProvider.instance. The
    // change-password, change-email, edit-profile, taxi order summary and booking reservation
    // factories share that same ValidatorProvider.instance.
    this.loginViewModelFactory = new FeatureViewModelFactory(EmailValidator.INSTANCE, PasswordValidator.INSTANCE, ValidatorProvider.instance, storage18, 10);
    // registerViewModelFactory uses a two-argument CompositeRepositoryFactory constructor, unlike
    // the repository uses of that class, which take a module and a trailing integer.
    this.registerViewModelFactory = new CompositeRepositoryFactory(storage18, app0);
    this.gdprViewModelFactory = new app.briletia.ViewModelFactory(context, storage18, eventFactory29, 9);
    // emailConfirmationViewModelFactory wraps an inline EventFactory 0 over service0, with
    // storage18 as its other input.
    this.emailConfirmationViewModelFactory = new CheckInFactory(storage18, new EventFactory(service0, app0, 0), 4);
    // ticketFactory20 to 24 share service0, storage1 and app0 and differ only in the integer. All
    // five feed authorizationViewModelFactory, and ticketFactory20 also feeds screenFactory25.
    app.briletia.ViewModelFactory ticketFactory24 = new app.briletia.ViewModelFactory(service0, storage1, app0, 24);
    this.ticketFactory20 = new app.briletia.ViewModelFactory(service0, storage1, app0, 20);
    app.briletia.ViewModelFactory ticketFactory21 = new app.briletia.ViewModelFactory(service0, storage1, app0, 21);
    app.briletia.ViewModelFactory ticketFactory22 = new app.briletia.ViewModelFactory(service0, storage1, app0, 22);
    app.briletia.ViewModelFactory ticketFactory23 = new app.briletia.ViewModelFactory(service0, storage1, app0, 23);
    // ticketFactory15 is built over agendaRepository with storage18. ticketFactory17 and 18 later
    // repeat those inputs for searchViewModelFactory.
    app.briletia.ViewModelFactory ticketFactory15 = new app.briletia.ViewModelFactory(storage18, agendaRepository, app0, 15);
    CommonFactory commonFactory9 = new CommonFactory(app0, accountRepository, 9);
    UserFactory userFactory21 = new UserFactory(userRepository, app0, 21);
    AgendaFactory agendaFactory29 = new AgendaFactory(service0, app0, 29);
    // authorizationViewModelFactory takes 14 arguments before its integer, with the ticket
    // factories in the order 24, 20, 21, 22, 23. bralaVoFactory22 and sessionFactory2 come from
    // provideScreenModules.
    this.authorizationViewModelFactory = new AccountFactory(context, storage18, storage1, ticketFactory24, ticketFactory20, ticketFactory21, ticketFactory22, ticketFactory23, ticketFactory15, bralaVoFactory22, commonFactory9, userFactory21, sessionFactory2, agendaFactory29, 0);
    // forgotPasswordViewModelFactory reuses EmailValidator.INSTANCE from login and wraps
    // AgendaFactory 28 over service0 inline.
    this.forgotPasswordViewModelFactory = new app.briletia.ViewModelFactory(storage18, EmailValidator.INSTANCE, new AgendaFactory(app0, service0, 28), 8);
    InboxFactory inboxFactory20 = new InboxFactory(app0, service5, 20);
    this.commonFactory5 = new CommonFactory(app0, service5, 5);
    this.commonFactory12 = new CommonFactory(app0, accountRepository, 12);
    this.commonFactory4 = new CommonFactory(app0, service5, 4);
    this.commonFactory11 = new CommonFactory(app0, accountRepository, 11);
    // dashboardViewModelFactory combines inboxFactory20 with CommonFactory 4, 5, 9, 11 and 12.
    // commonFactory9 is shared with authorizationViewModelFactory. 4, 5 and 11 are fields because
    // seeAllEventsViewModelFactory reads them in provideTicketModules.
    this.dashboardViewModelFactory = new QuizFactory(context, inboxFactory20, commonFactory5, commonFactory12, commonFactory9, commonFactory4, commonFactory11, storage1, storage18, 4);
    this.leadScanFactory27 = new LeadScanFactory(notificationsRepository, app0, 27);
    this.leadScanFactory29 = new LeadScanFactory(notificationsRepository, app0, 29);
    Provider notificationSettingsRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, dao21, storage13, service4, 7));
    // notificationsViewModelFactory mixes both notification repositories. It gets four factories
    // over notificationsRepository, including leadScanFactory28 built earlier for
    // pusherViewModelFactory, and notificationSettingsRepository passed directly.
    this.notificationsViewModelFactory = new FeatureFactory(context, leadScanFactory28, contentFactory0, leadScanFactory27, leadScanFactory29, notificationSettingsRepository, 7);
    // settingsViewModelFactory nests a FeatureViewModelFactory 17 over service0, storage1 and
    // storage18 that nothing else holds.
    this.settingsViewModelFactory = new CheckInFactory(context, new FeatureViewModelFactory(app0, service0, storage1, storage18, 17), 5);
    this.changePasswordViewModelFactory = new FeatureViewModelFactory(PasswordValidator.INSTANCE, PasswordRepeatValidator.INSTANCE, ValidatorProvider.instance, new ContentFactory(service0, app0, 26), 14);
    this.userFactory23 = new UserFactory(userRepository, app0, 23);
    // screenFactory25 is local and read only by changeEmailViewModelFactory. It needs
    // userFactory23 and ticketFactory20, both assigned just above.
    FeatureViewModelFactory screenFactory25 = new FeatureViewModelFactory(userRepository, userFactory23, ticketFactory20, app0, 25);
    this.changeEmailViewModelFactory = new FeatureViewModelFactory(PasswordValidator.INSTANCE, EmailValidator.INSTANCE, ValidatorProvider.instance, screenFactory25, 13);
    // This factory and those down to inboxFactory26 are built for searchViewModelFactory, each
    // over service5 or one repository: jalveTec, speakers, venues, resources, exhibitors, map or
    // agenda.
    this.commonFactory14 = new CommonFactory(app0, service5, 14);
    this.bralaVoFactory27 = new BralaVoFactory(app0, service5, 27);
    this.agendaFactory22 = new AgendaFactory(service5, app0, 22);
    this.ticketFactory17 = new app.briletia.ViewModelFactory(storage18, agendaRepository, app0, 17);
    this.ticketFactory18 = new app.briletia.ViewModelFactory(storage18, agendaRepository, app0, 18);
    this.agendaFactory27 = new AgendaFactory(jalveTecRepository, app0, 27);
    this.userFactory4 = new UserFactory(speakersRepository, app0, 4);
    this.venuesFactory3 = new VenuesFactory(venuesRepository, app0, 3);
    this.contentFactory24 = new ContentFactory(resourcesRepository, app0, 24);
    this.commonFactory28 = new CommonFactory(exhibitorsRepository, app0, 28);
    this.inboxFactory26 = new InboxFactory(mapRepository, app0, 26);
    this.dao12 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 12);
    Provider table12 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 12);
    // ticketsRepository takes storage18, dao10, dao12, dao7 and table12. provideTicketModules
    // reads it for the tickets, general schedule and session description factories, so this step
    // must run before that one.
    this.ticketsRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, storage18, dao10, dao12, dao7, table12, service4, 5));
    // searchViewModelFactory takes 19 arguments, five built inline, reaching ten repositories and
    // service5 through them.
    this.searchViewModelFactory = new SearchViewModelFactory(context, storage18, commonFactory14, commonFactory12, bralaVoFactory27, agendaFactory22, ticketFactory17, ticketFactory18, agendaFactory27, userFactory4, venuesFactory3, contentFactory24, commonFactory28, inboxFactory26, new UserFactory(ticketsRepository, app0, 12), new CheckInFactory(service5, app0, 23), new CheckInFactory(service5, app0, 22), new AgendaFactory(service5, app0, 23), new ContentFactory(app0, partnersRepository, 5));
    // joinEventViewModelFactory builds two SessionFactory objects inline. One is over
    // accountRepository and commonFactory13, the other over service5 and screenFactory18. It
    // reuses eventFactory27, 3 and 2 from provideScreenModules.
    this.joinEventViewModelFactory = new JoinFactory(new SessionFactory(app0, accountRepository, commonFactory13, 3), commonFactory8, new SessionFactory(app0, service5, screenFactory18, 0), commonFactory16, storage1, eventFactory27, eventFactory3, eventFactory2, storage18, context21, 2);
    this.inboxFactory5 = new InboxFactory(friendsRepository, app0, 5);
    // contactsRepository is read by myFriendsViewModelFactory here and, in later steps, by the
    // user profile, add inbox thread and user actions factories.
    this.contactsRepository = DoubleCheck.provider(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, dao15, entity13, dao16, service4, storage18, 2));
    this.myFriendsViewModelFactory = new app.briletia.ViewModelFactory(inboxFactory5, sessionFactory6, contactsRepository, 10);
    this.inboxFactory3 = new InboxFactory(friendsRepository, app0, 3);
    this.bralaVoFactory28 = new BralaVoFactory(friendsRepository, app0, 28);
  }

  /**
   * Reads inboxFactory2, inboxFactory3, bralaVoFactory28, userFactory23, ticketsRepository and
   * contactsRepository from provideEventModules.
   */
  public final void provideTicketModules(AnalyticsModule appAnalyticsModule, ModuleDatabase eventMySessionEnabledModule) {
    // invitationsViewModelFactory adds InboxFactory 0 inline, so friendsRepository reaches it
    // through four factories: three InboxFactory objects and bralaVoFactory28.
    this.invitationsViewModelFactory = new DetailFactory(context, inboxFactory3, inboxFactory2, bralaVoFactory28, new InboxFactory(friendsRepository, app0, 0), 9);
    // appStorage5 is built over a fresh scoped AppFactory 2 rather than over storage, so it does
    // not derive from storage. contentFactory25 is its only reader.
    Provider appStorage5 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, DoubleCheck.provider(new AppFactory(appAnalyticsModule, 2)), 5);
    ContentFactory contentFactory25 = new ContentFactory(app0, appStorage5, 25);
    UserFactory userFactory22 = new UserFactory(userRepository, app0, 22);
    this.agendaFactory15 = new AgendaFactory(service5, app0, 15);
    AgendaFactory agendaFactory14 = new AgendaFactory(service5, app0, 14);
    // sessionFactory13 combines userRepository with agendaFactory14, a service5 factory, and is
    // read only by editProfileViewModelFactory.
    SessionFactory sessionFactory13 = new SessionFactory(userRepository, agendaFactory14, app0, 13);
    // editProfileViewModelFactory takes three static validators and EditProfileProvider.instance
    // beside userFactory22, userFactory23 and agendaFactory15. agendaFactory15 is also read by
    // privaRioViewModelFactory and bralaVoThreadViewModelFactory in provideAdminModules.
    this.editProfileViewModelFactory = new JoinFactory(context, ValidatorProvider.instance, FirstNameValidator.INSTANCE, LastNameValidator.INSTANCE, EditProfileProvider.instance, contentFactory25, userFactory23, userFactory22, agendaFactory15, sessionFactory13, 3);
    this.userFactory19 = new UserFactory(userRepository, app0, 19);
    EventFactory eventFactory23 = new EventFactory(app0, accountRepository, 23);
    // myProfileViewModelFactory builds an app.briletia.ViewModelFactory 28 inline over storage18
    // and accountRepository. eventFactory23 is local but is also passed to
    // userProfileViewModelFactory further down in this method.
    this.myProfileViewModelFactory = new DetailFactory(sessionFactory2, userFactory19, storage18, new app.briletia.ViewModelFactory(app0, storage18, accountRepository, 28), eventFactory23, 11);
    this.userFactory20 = new UserFactory(userRepository, app0, 20);
    InboxFactory inboxFactory1 = new InboxFactory(friendsRepository, app0, 1);
    this.inboxFactory10 = new InboxFactory(inboxRepository, app0, 10);
    EventFactory eventFactory24 = new EventFactory(app0, accountRepository, 24);
    UserFactory userFactory24 = new UserFactory(service5, app0, 24);
    UserFactory userFactory25 = new UserFactory(service5, app0, 25);
    this.userFactory27 = new UserFactory(service5, app0, 27);
    CommonFactory commonFactory24 = new CommonFactory(exhibitorsRepository, app0, 24);
    // userProfileViewModelFactory takes 14 arguments before its integer. bralaVoFactory29 and
    // sessionFactory2 come from provideScreenModules, contactsRepository from provideEventModules,
    // and the rest from the constructor and this method.
    this.userProfileViewModelFactory = new AccountFactory(context, userFactory20, bralaVoFactory29, inboxFactory1, inboxFactory10, sessionFactory2, eventFactory24, eventFactory23, userFactory24, userFactory25, userFactory27, commonFactory24, storage18, contactsRepository, 1);
    // ticketsViewModelFactory builds three factories over ticketsRepository inline. Two of them
    // are SessionFactory objects with sessionFactory2 that differ only in 11 and 10, so the slot
    // order alone separates them.
    this.ticketsViewModelFactory = new DetailFactory(context, userFactory18, new UserFactory(ticketsRepository, app0, 11), new SessionFactory(ticketsRepository, sessionFactory2, app0, 11), new SessionFactory(ticketsRepository, sessionFactory2, app0, 10), 7);
    this.inboxFactory11 = new InboxFactory(inboxRepository, app0, 11);
    this.inboxFactory18 = new InboxFactory(inboxRepository, app0, 18);
    this.inboxFactory6 = new InboxFactory(inboxRepository, app0, 6);
    // inboxThreadRepository is read by inboxViewModelFactory next and by
    // inboxThreadViewModelFactory in provideAdminModules.
    this.inboxThreadRepository = DoubleCheck.provider(new InboxRepositoryFactory(eventMySessionEnabledModule, database, dao18, dao17, dao19, entity13, service4, userRepository, storage18, 0));
    // inboxViewModelFactory combines four InboxFactory objects over inboxRepository with
    // inboxThreadRepository itself. inboxFactory12 comes from provideScreenModules, and 11, 18 and
    // 6 from this method.
    this.inboxViewModelFactory = new DetailFactory(inboxFactory12, inboxFactory11, inboxFactory18, inboxFactory6, inboxThreadRepository, 10);
    this.eventInfoViewModelFactory = new UnaryFactory(commonFactory11, 1);
    // ticketFactory16 joins scheduleRepository and ticketsRepository.
    // generalScheduleViewModelFactory uses it here, and agendaCheckInViewModelFactory uses it in
    // provideSocialModules.
    this.ticketFactory16 = new app.briletia.ViewModelFactory(app0, scheduleRepository, ticketsRepository, 16);
    this.agendaFactory5 = new AgendaFactory(app0, scheduleRepository, 5);
    CheckInFactory checkInFactory28 = new CheckInFactory(app0, agendaRepository, 28);
    FeatureViewModelFactory screenFactory15 = new FeatureViewModelFactory(app0, checkInFactory29, checkInFactory28, ticketFactory19, 15);
    // featureFactory9 wraps screenFactory15, which wraps checkInFactory29, checkInFactory28 and
    // ticketFactory19. The general schedule, my schedule, speaker profile and session description
    // factories all receive this one object.
    this.featureFactory9 = new FeatureFactory(storage18, storage1, screenFactory15, new AgendaFactory(agendaRepository, app0, 12), new AgendaFactory(agendaRepository, app0, 13), app0, 9);
    this.eventFactory4 = new EventFactory(eventRepository, app0, 4);
    // generalScheduleViewModelFactory receives storage0 twice, once directly and once inside an
    // inline CheckInFactory 26. aggregateFactory1 and agendaFactory4 come from
    // provideScreenModules.
    this.generalScheduleViewModelFactory = new JoinFactory(context, storage18, aggregateFactory1, agendaFactory4, ticketFactory16, agendaFactory5, featureFactory9, new CheckInFactory(storage0, app0, 26), eventFactory4, storage0, 0);
    // screenFactory16 takes agendaRepository, sessionFactory2 and manager0 and feeds
    // myScheduleViewModelFactory.
    this.screenFactory16 = new FeatureViewModelFactory(agendaRepository, sessionFactory2, manager0, app0, 16);
    Provider table3 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 3);
    // bookingRepository is the only repository here that takes both service4 and service5, so
    // service5 must already exist from provideScreenModules.
    this.bookingRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, service4, service5, table3, 2));
    this.detailFactory13 = new DetailFactory(app0, storage18, agendaRepository, pelraVanRepository, bookingRepository, 13);
    this.ticketFactory26 = new app.briletia.ViewModelFactory(pelraVanRepository, manager2, app0, 26);
    this.eventFactory13 = new EventFactory(pelraVanRepository, app0, 13);
    this.screenFactory22 = new FeatureViewModelFactory(accountRepository, pelraVanRepository, screenFactory23, app0, 22);
    this.eventFactory16 = new EventFactory(service5, app0, 16);
    // manager1 must precede ticketFactory25, its first reader. It takes the same inputs as
    // manager0, 2 and 3 and is a separate scoped object. bookingViewModelFactory reads it again
    // through an inline factory.
    this.manager1 = DoubleCheck.provider(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 1));
    this.ticketFactory25 = new app.briletia.ViewModelFactory(bookingRepository, manager1, app0, 25);
    // myScheduleViewModelFactory combines 11 arguments reaching the agenda, pelraVan, booking and
    // inbox repositories. It takes screenFactory22, eventFactory13 and eventFactory16 from this
    // step.
    this.myScheduleViewModelFactory = new MyScheduleViewModelFactory(context, screenFactory16, detailFactory13, featureFactory9, storage18, ticketFactory26, inboxFactory10, eventFactory13, screenFactory22, eventFactory16, ticketFactory25);
    this.speakersViewModelFactory = new DetailFactory(context, userFactory1, new UserFactory(speakersRepository, app0, 3), eventFactory4, aggregateFactory1, 6);
    this.seeAllEventsViewModelFactory = new FeatureViewModelFactory(context, commonFactory5, commonFactory4, commonFactory11, 12);
    // speakerProfileViewModelFactory builds three factories inline, one over agendaRepository and
    // two over speakersRepository, and reuses featureFactory9.
    this.speakerProfileViewModelFactory = new FeatureViewModelFactory(new UserFactory(agendaRepository, app0, 0), new UserFactory(speakersRepository, app0, 2), new SessionFactory(speakersRepository, app0, storage18, 9), featureFactory9, 5);
    this.ticketFactory14 = new app.briletia.ViewModelFactory(app0, agendaRepository, ticketsRepository, 14);
    this.checkInFactory24 = new CheckInFactory(app0, agendaRepository, 24);
    this.checkInFactory25 = new CheckInFactory(speakersRepository, app0, 25);
    // entity7, and dao6 below, are read only by ratingRepository. AgendaFactory 7 to 10 are built
    // over ratingRepository, with 7 inline in brileTiaViewModelFactory.
    this.entity7 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 7));
    Provider dao6 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 6);
    this.ratingRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, service4, entity7, dao6, 6));
    this.agendaFactory8 = new AgendaFactory(app0, ratingRepository, 8);
    this.agendaFactory10 = new AgendaFactory(app0, ratingRepository, 10);
    this.agendaFactory9 = new AgendaFactory(app0, ratingRepository, 9);
    Provider dao8 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 8);
    // attendeesRepository uses dao8 and entity13. AgendaFactory 16 to 21 are all built over it,
    // and 17 and 20 appear only inline in pelraVanChoosePersonViewModelFactory.
    this.attendeesRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, dao8, entity13, service4, storage18, 3));
    this.agendaFactory16 = new AgendaFactory(attendeesRepository, app0, 16);
    this.agendaFactory19 = new AgendaFactory(attendeesRepository, app0, 19);
    // agendaFactory6 wraps manager0 rather than a repository and is read only by
    // sessionDescriptionViewModelFactory.
    AgendaFactory agendaFactory6 = new AgendaFactory(app0, manager0, 6);
    CheckInFactory checkInFactory27 = new CheckInFactory(agendaRepository, app0, 27);
    app.briletia.ViewModelFactory ticketFactory13 = new app.briletia.ViewModelFactory(app0, agendaRepository, ticketsRepository, 13);
    // sessionDescriptionViewModelFactory takes 17 arguments before its integer. checkInFactory6
    // comes from provideEventModules and storage0 from provideScreenModules. ticketFactory14 is
    // shared with sessionDiscussionViewModelFactory below.
    this.sessionDescriptionViewModelFactory = new AggregateFactory(context, storage18, ticketFactory14, checkInFactory24, checkInFactory25, agendaFactory8, agendaFactory10, agendaFactory9, agendaFactory16, agendaFactory19, agendaFactory6, sessionFactory2, checkInFactory27, featureFactory9, storage0, ticketFactory13, checkInFactory6, 0);
    AgendaFactory agendaFactory11 = new AgendaFactory(app0, service5, 11);
    // provideSocialModules reads eventFactory25 for both the interactive map and exhibitor
    // moderator factories. Here it feeds brileTiaViewModelFactory.
    this.eventFactory25 = new EventFactory(app0, accountRepository, 25);
    this.brileTiaViewModelFactory = new app.briletia.ViewModelFactory(agendaFactory11, eventFactory25, new AgendaFactory(app0, ratingRepository, 7), 0);
    // discussionRepository is local and read only by sessionDiscussionViewModelFactory.
    Provider discussionRepository = DoubleCheck.provider(new CompositeFactory(eventMySessionEnabledModule, context, dao9, entity3, storage18, dao11, entity5, dao7, entity4, entity9, entity8, entity6, dao20, entity11, entity10, entity13, service4, database, 0));
    // sessionDiscussionViewModelFactory builds AgendaFactory 3 down to 0 over agendaRepository
    // inline, so those four exist nowhere else. It takes MessageValidator.INSTANCE, which
    // bookingReservationViewModelFactory also uses.
    this.sessionDiscussionViewModelFactory = new QuizFactory(context, discussionRepository, userFactory19, new AgendaFactory(app0, agendaRepository, 3), new AgendaFactory(app0, agendaRepository, 2), new AgendaFactory(app0, agendaRepository, 1), new AgendaFactory(app0, agendaRepository, 0), MessageValidator.INSTANCE, ticketFactory14, 0);
    AgendaFactory agendaFactory18 = new AgendaFactory(attendeesRepository, app0, 18);
    AgendaFactory agendaFactory21 = new AgendaFactory(attendeesRepository, app0, 21);
    this.eventFactory9 = new EventFactory(pelraVanRepository, app0, 9);
    this.eventFactory10 = new EventFactory(pelraVanRepository, app0, 10);
    // attendeesViewModelFactory pairs four attendees factories with eventFactory9 and 10. Those
    // two are fields because the pelraVan, choose-person and event tag picker factories read them
    // later.
    this.attendeesViewModelFactory = new FeatureFactory(agendaFactory18, agendaFactory16, agendaFactory21, agendaFactory19, eventFactory9, eventFactory10, 1);
    this.bralaVoFactory1 = new BralaVoFactory(app0, bralaVoRepository, 1);
    this.bralaVoFactory21 = new BralaVoFactory(app0, bralaVoRepository, 21);
    this.bralaVoFactory12 = new BralaVoFactory(app0, bralaVoRepository, 12);
    this.bralaVoFactory20 = new BralaVoFactory(app0, bralaVoRepository, 20);
    this.bralaVoFactory0 = new BralaVoFactory(app0, bralaVoRepository, 0);
    this.bralaVoFactory3 = new BralaVoFactory(app0, bralaVoRepository, 3);
    this.bralaVoFactory2 = new BralaVoFactory(app0, bralaVoRepository, 2);
  }

  /**
   * Reads bralaVoFactory0 to bralaVoFactory3, bralaVoFactory12, bralaVoFactory20,
   * bralaVoFactory21 and agendaFactory15 from provideTicketModules.
   */
  public final void provideAdminModules(AnalyticsModule appAnalyticsModule, ModuleDatabase eventMySessionEnabledModule) {
    // bralaVoFactory7, 14, 9 and 8 are read only by bralaVoViewModelFactory below. That factory
    // takes eleven BralaVoFactory objects in all, seven of them from provideTicketModules.
    this.bralaVoFactory7 = new BralaVoFactory(app0, bralaVoRepository, 7);
    this.bralaVoFactory14 = new BralaVoFactory(app0, bralaVoRepository, 14);
    this.bralaVoFactory9 = new BralaVoFactory(app0, bralaVoRepository, 9);
    this.bralaVoFactory8 = new BralaVoFactory(app0, bralaVoRepository, 8);
    // One bralaVoThreadRepository provider goes to both the wall and the thread view model
    // factories, so both get the same cached object.
    Provider bralaVoThreadRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao14, entity13, userRepository, accountRepository, service4, storage9, 2));
    this.bralaVoViewModelFactory = new WallFactory(
        context,
        userFactory19,
        bralaVoFactory1,
        bralaVoFactory21,
        bralaVoFactory12,
        bralaVoFactory20,
        bralaVoFactory0,
        bralaVoFactory3,
        bralaVoFactory2,
        bralaVoFactory7,
        bralaVoFactory14,
        bralaVoFactory9,
        bralaVoFactory8,
        aggregateFactory1,
        bralaVoThreadRepository,
        0);

    // These locals exist only for bralaVoThreadViewModelFactory. commonFactory29 among them also
    // wraps bralaVoRepository.
    BralaVoFactory bralaVoFactory15 = new BralaVoFactory(app0, bralaVoRepository, 15);
    BralaVoFactory bralaVoFactory11 = new BralaVoFactory(app0, bralaVoRepository, 11);
    BralaVoFactory bralaVoFactory17 = new BralaVoFactory(app0, bralaVoRepository, 17);
    BralaVoFactory bralaVoFactory10 = new BralaVoFactory(app0, bralaVoRepository, 10);
    BralaVoFactory bralaVoFactory16 = new BralaVoFactory(app0, bralaVoRepository, 16);
    BralaVoFactory bralaVoFactory18 = new BralaVoFactory(app0, bralaVoRepository, 18);
    BralaVoFactory bralaVoFactory19 = new BralaVoFactory(app0, bralaVoRepository, 19);
    CommonFactory commonFactory29 = new CommonFactory(app0, bralaVoRepository, 29);
    BralaVoFactory bralaVoFactory5 = new BralaVoFactory(app0, bralaVoRepository, 5);
    BralaVoFactory bralaVoFactory4 = new BralaVoFactory(app0, bralaVoRepository, 4);
    BralaVoFactory bralaVoFactory6 = new BralaVoFactory(app0, bralaVoRepository, 6);
    // Fifteen BralaVoFactory arguments in a row. Their order decides which factory fills each
    // slot, and a swap compiles.
    this.bralaVoThreadViewModelFactory = new BralaVoThreadViewModelFactory(
        context,
        bralaVoFactory15,
        bralaVoFactory11,
        bralaVoFactory20,
        userFactory19,
        agendaFactory15,
        bralaVoFactory17,
        bralaVoFactory10,
        bralaVoFactory16,
        bralaVoFactory18,
        bralaVoFactory19,
        bralaVoFactory0,
        commonFactory29,
        bralaVoFactory5,
        bralaVoFactory4,
        bralaVoFactory6,
        bralaVoFactory3,
        bralaVoFactory2,
        bralaVoFactory1,
        bralaVoThreadRepository
    );

    // inboxFactory7, 9 and 15 to 17 are local and feed only inboxThreadViewModelFactory.
    InboxFactory inboxFactory9 = new InboxFactory(inboxRepository, app0, 9);
    InboxFactory inboxFactory17 = new InboxFactory(inboxRepository, app0, 17);
    InboxFactory inboxFactory16 = new InboxFactory(inboxRepository, app0, 16);
    InboxFactory inboxFactory7 = new InboxFactory(inboxRepository, app0, 7);
    InboxFactory inboxFactory15 = new InboxFactory(inboxRepository, app0, 15);
    // inboxThreadViewModelFactory combines factories from three steps. inboxFactory8 comes from
    // provideEventModules, and inboxFactory11, userFactory19, 20 and 27 and inboxThreadRepository
    // from provideTicketModules. The five locals above come from this method.
    this.inboxThreadViewModelFactory = new InboxThreadViewModelFactory(
        inboxFactory9,
        inboxFactory8,
        inboxThreadRepository,
        userFactory19,
        userFactory20,
        inboxFactory17,
        inboxFactory16,
        inboxFactory7,
        inboxFactory15,
        inboxFactory11,
        userFactory27
    );

    // partnersViewModelFactory reuses contentFactory3 from provideScreenModules and adds
    // ContentFactory 4 inline. partnerDetailsViewModelFactory below builds 2 and 1 inline.
    this.partnersViewModelFactory = new app.briletia.ViewModelFactory(contentFactory3, new ContentFactory(app0, partnersRepository, 4), aggregateFactory1, 4);
    this.partnerDetailsViewModelFactory = new CheckInFactory(
            new ContentFactory(app0, partnersRepository, 2),
            new ContentFactory(app0, partnersRepository, 1),
            3
    );
    // contentFactory21 and contentFactory13 are shared by quizViewModelFactory and
    // quizQuestionViewModelFactory, so both receive the same objects.
    ContentFactory contentFactory18 = new ContentFactory(app0, quizRepository, 18);
    ContentFactory contentFactory21 = new ContentFactory(app0, quizRepository, 21);
    ContentFactory contentFactory15 = new ContentFactory(app0, quizRepository, 15);
    ContentFactory contentFactory19 = new ContentFactory(app0, quizRepository, 19);
    ContentFactory contentFactory13 = new ContentFactory(app0, quizRepository, 13);
    ContentFactory contentFactory14 = new ContentFactory(app0, quizRepository, 14);
    // quizViewModelFactory also takes contentFactory16 from provideScreenModules, giving seven
    // ContentFactory arguments in a row whose order decides each slot.
    this.quizViewModelFactory = new QuizFactory(
            context,
            contentFactory16,
            contentFactory18,
            contentFactory21,
            contentFactory15,
            contentFactory19,
            contentFactory13,
            contentFactory14,
            aggregateFactory1,
            3
    );
    this.quizQuestionViewModelFactory = new FeatureViewModelFactory(
            new ContentFactory(app0, quizRepository, 17),
            new ContentFactory(app0, quizRepository, 20),
            contentFactory21,
            contentFactory13,
            4
    );
    this.resourcesViewModelFactory = new app.briletia.ViewModelFactory(
            contentFactory22,
            new ContentFactory(app0, resourcesRepository, 23),
            aggregateFactory1,
            5
    );
    // exhibitorsViewModelFactory reuses commonFactory25 and builds CommonFactory 27 inline.
    this.exhibitorsViewModelFactory = new FeatureViewModelFactory(context, commonFactory25, new CommonFactory(exhibitorsRepository, app0, 27), aggregateFactory1, 2);
    // commonFactory26 is stored because exhibitorModeratorViewModelFactory in provideSocialModules
    // reads it, as well as exhibitorDetailsViewModelFactory here.
    this.commonFactory26 = new CommonFactory(exhibitorsRepository, app0, 26);
    // exhibitorDetailsViewModelFactory also reaches mapRepository through InboxFactory 22 and
    // service5 through userFactory27.
    this.exhibitorDetailsViewModelFactory = new FeatureViewModelFactory(storage18, commonFactory26, new InboxFactory(mapRepository, app0, 22), userFactory27, 3);
    // addInboxThreadViewModelFactory pairs inboxFactory5 over friendsRepository with
    // inboxFactory10 over inboxRepository, plus contactsRepository.
    this.addInboxThreadViewModelFactory = new app.briletia.ViewModelFactory(inboxFactory5, inboxFactory10, contactsRepository, 11);
    this.venuesViewModelFactory = new FeatureViewModelFactory(context, aggregateFactory1, venuesFactory1, new VenuesFactory(venuesRepository, app0, 2), 9);
    // venuesMapViewModelFactory takes storage itself, not a numbered publisher. It receives
    // venuesRepository both directly and through VenuesFactory 0.
    this.venuesMapViewModelFactory = new app.briletia.ViewModelFactory(storage, new VenuesFactory(venuesRepository, app0, 0), venuesRepository, 7);
    this.contentFactory10 = new ContentFactory(app0, privaRioRepository, 10);
    this.contentFactory7 = new ContentFactory(app0, privaRioRepository, 7);
    this.contentFactory6 = new ContentFactory(app0, privaRioRepository, 6);
    // Same inputs as privaRioRepository with a trailing 9; it is a separate scoped provider.
    this.photoRepository = DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, table29, entity13, service4, 9));

    // privaRioViewModelFactory takes photoRepository beside four privaRio factories and an inline
    // storage publisher 14. agendaFactory15 here is the service5 factory from
    // provideTicketModules.
    this.privaRioViewModelFactory = new QuizFactory(
            contentFactory8,
            contentFactory10,
            contentFactory7,
            contentFactory6,
            agendaFactory15,
            storage18,
            photoRepository,
            com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 14),
            aggregateFactory1,
            2
    );
    // photoViewModelFactory shares contentFactory10 and 7 with privaRioViewModelFactory and builds
    // 9 and 11 inline.
    this.photoViewModelFactory = new DetailFactory(
            new ContentFactory(app0, privaRioRepository, 9),
            new ContentFactory(app0, privaRioRepository, 11),
            contentFactory10,
            contentFactory7,
            storage18,
            5
    );
    // cameraViewModelFactory depends only on context and storage18.
    this.cameraViewModelFactory = new CheckInFactory(context, storage18, 0);
    // jalveTecViewModelFactory and jalveTecCategoryViewModelFactory both take agendaFactory24 from
    // provideScreenModules, and each builds one of AgendaFactory 26 and 25 inline.
    this.jalveTecViewModelFactory = new app.briletia.ViewModelFactory(agendaFactory24, new AgendaFactory(jalveTecRepository, app0, 26), aggregateFactory1, 1);
    this.jalveTecCategoryViewModelFactory = new FeatureViewModelFactory(context, storage, new AgendaFactory(jalveTecRepository, app0, 25), agendaFactory24, 0);
    this.contentFactory29 = new ContentFactory(socialMediaRepository, app0, 29);
    // socialMediaViewModelFactory receives storage directly and contentFactory28 before 27. The
    // positions, not the integers, decide which slot each factory fills.
    this.socialMediaViewModelFactory = new ViewModelProviderFactory(
            context,
            storage,
            contentFactory28,
            contentFactory27,
            contentFactory29,
            aggregateFactory1,
            DoubleCheck.provider(new RepositoryFactory(eventMySessionEnabledModule, database, dao1, dao0, service4, 11)),
            6
    );
    // treasureHuntViewModelFactory builds a storage publisher 20 and UserFactory 13 and 14 over
    // service5 inline.
    this.treasureHuntViewModelFactory = new DetailFactory(
            context,
            storage18,
            com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 20),
            new UserFactory(service5, app0, 13),
            new UserFactory(service5, app0, 14),
            8
    );
    // gamificationViewModelFactory holds only a storage publisher numbered 10, built inline.
    this.gamificationViewModelFactory = new UnaryFactory(com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 10), 0);
    EventFactory eventFactory19 = new EventFactory(pelraVanRepository, app0, 19);
    EventFactory eventFactory18 = new EventFactory(pelraVanRepository, app0, 18);
    EventFactory eventFactory21 = new EventFactory(pelraVanRepository, app0, 21);
    // screenFactory21 has the same inputs as screenFactory23, with 21. It is read by
    // pelraVanViewModelFactory here and by the semi and free meeting factories.
    this.screenFactory21 = new FeatureViewModelFactory(pelraVanRepository, manager2, sessionFactory2, app0, 21);
    this.eventFactory11 = new EventFactory(pelraVanRepository, app0, 11);
    // pelraVanViewModelFactory takes 16 arguments from four steps. eventFactory17 and
    // screenFactory23 come from provideScreenModules. ticketFactory26, eventFactory16,
    // inboxFactory10 and eventFactory9 and 10 come from provideTicketModules. eventFactory11, 18,
    // 19, 21 and screenFactory21 come from this method.
    this.pelraVanViewModelFactory = new PelraVanViewModelFactory(
            context,
            storage18,
            storage4,
            eventFactory17,
            screenFactory23,
            eventFactory19,
            eventFactory18,
            eventFactory21,
            ticketFactory26,
            screenFactory21,
            eventFactory16,
            inboxFactory10,
            aggregateFactory1,
            eventFactory10,
            eventFactory11,
            eventFactory9
    );
    // entity12 is local and feeds only availabilityRepository, which also reads dao11 and dao10.
    Provider entity12 = DoubleCheck.provider(new EntityFactory(eventMySessionEnabledModule, database, 12));
    Provider availabilityRepository = DoubleCheck.provider(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, service4, dao11, dao10, entity12, storage18, 1));
    // availabilityViewModelFactory builds all five of its factories inline: three over
    // availabilityRepository and two UnaryFactory objects over app0 alone.
    this.availabilityViewModelFactory = new FeatureFactory(
            new SessionFactory(availabilityRepository, accountRepository, app0, 12),
            new UserFactory(availabilityRepository, app0, 16),
            new UserFactory(availabilityRepository, app0, 17),
            new UnaryFactory(app0, 6),
            new UnaryFactory(app0, 7),
            storage18, 2
    );
    // eventFactory12 and 22 are shared by the semi and free meeting factories, which therefore
    // receive the same objects.
    EventFactory eventFactory12 = new EventFactory(pelraVanRepository, app0, 12);
    EventFactory eventFactory22 = new EventFactory(pelraVanRepository, app0, 22);
    this.pelraVanSemiMeetingViewModelFactory = new ViewModelProviderFactory(
            storage18,
            eventFactory12,
            eventFactory22,
            screenFactory21,
            new EventFactory(service5, app0, 15),
            eventFactory17,
            sessionFactory2, 3
    );
    // pelraVanFreeMeetingViewModelFactory builds CommonFactory 7 over accountRepository and
    // EventFactory 20 and 14 inline. EventFactory 14, like 15 in the semi meeting factory, takes
    // service5 rather than pelraVanRepository.
    this.pelraVanFreeMeetingViewModelFactory = new QuizFactory(
            context,
            storage18,
            new CommonFactory(app0, accountRepository, 7),
            eventFactory17,
            new EventFactory(pelraVanRepository, app0, 20),
            new EventFactory(service5, app0, 14),
            eventFactory12,
            eventFactory22,
            screenFactory21,
            1
    );
    // pelraVanChoosePersonViewModelFactory mixes two inline attendeesRepository factories with
    // eventFactory9 and 10.
    this.pelraVanChoosePersonViewModelFactory = new FeatureViewModelFactory(
            new AgendaFactory(attendeesRepository, app0, 17),
            new AgendaFactory(attendeesRepository, app0, 20),
            eventFactory9,
            eventFactory10,
            1
    );
    this.inboxFactory25 = new InboxFactory(mapRepository, app0, 25);
  }

  /**
   * Last step. It builds the interactive map, check-in, banner, tag picker, taxi, booking, help
   * desk, moderator, coupon, form, lead scan, naszSklep and targiSpecjal factories. It also
   * creates moderatorRepository and couponsRepository, then ends with the scoped MiscFactory
   * providers and app1.
   */
  public final void provideSocialModules(AnalyticsModule appAnalyticsModule, ModuleDatabase eventMySessionEnabledModule, ModuleDatabase appMiscModule) {
    // interactiveMapViewModelFactory combines inboxFactory25 and 24, both over mapRepository, with
    // two UnaryFactory objects over app0 alone.
    this.interactiveMapViewModelFactory = new ViewModelProviderFactory(
            app0,
            inboxFactory25,
            inboxFactory24,
            new UnaryFactory(app0, 2),
            new UnaryFactory(app0, 3),
            eventFactory25,
            aggregateFactory1,
            4
    );
    // This factory and agendaCheckInTicketsViewModelFactory below share a shape: two inline
    // checkInRepository factories, two field ones, commonFactory17, one scanner factory and
    // sessionFactory4. This one takes 18, 16, 10, 8 and checkInFactory20 with 1. The other takes
    // 17, 15, 9, 7 and checkInFactory19 with 0.
    this.checkInViewModelFactory = new ViewModelProviderFactory(
            new CheckInFactory(checkInRepository, app0, 18),
            new CheckInFactory(checkInRepository, app0, 16),
            checkInFactory10,
            checkInFactory8,
            commonFactory17,
            checkInFactory20,
            sessionFactory4,
            1
    );
    // agendaCheckInViewModelFactory reuses the general schedule inputs aggregateFactory1,
    // agendaFactory4, ticketFactory16 and agendaFactory5.
    this.agendaCheckInViewModelFactory = new DetailFactory(
            storage18,
            aggregateFactory1,
            agendaFactory4,
            ticketFactory16,
            agendaFactory5,
            0
    );
    this.agendaCheckInTicketsViewModelFactory = new ViewModelProviderFactory(
            new CheckInFactory(checkInRepository, app0, 17),
            new CheckInFactory(checkInRepository, app0, 15),
            checkInFactory9,
            checkInFactory7,
            commonFactory17,
            checkInFactory19,
            sessionFactory4,
            0
    );
    // bannerViewModelFactory reuses storage2, also read by screenFactory19. It also reuses
    // eventFactory2, also passed to mainViewModelFactory and joinEventViewModelFactory.
    this.bannerViewModelFactory = new CheckInFactory(storage2, eventFactory2, 1);
    // eventTagPickerViewModelFactory takes eventFactory9, 10 and 11, all over pelraVanRepository.
    this.eventTagPickerViewModelFactory = new FeatureViewModelFactory(storage18, eventFactory9, eventFactory10, eventFactory11, 6);
    // The white list and QR code factories each wrap one inline service5 factory in a
    // UnaryFactory, with 5 and 4.
    this.whiteListViewModelFactory = new UnaryFactory(
            new CommonFactory(app0, service5, 15),
            5
    );
    this.qrCodeViewModelFactory = new UnaryFactory(
            new ContentFactory(app0, service5, 12),
            4
    );
    // The taxi factories all run over service5 through UserFactory 6 to 10.
    this.userFactory9 = new UserFactory(service5, app0, 9);
    this.userFactory6 = new UserFactory(service5, app0, 6);
    this.taxiViewModelFactory = new FeatureViewModelFactory(
            context,
            userFactory9,
            userFactory6,
            com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 19),
            7
    );
    this.taxiOrderViewModelFactory = new app.briletia.ViewModelFactory(context, new UserFactory(service5, app0, 8), new UserFactory(service5, app0, 7), 6);
    // taxiOrderSummaryViewModelFactory uses PhoneValidator.INSTANCE with
    // ValidatorProvider.instance, as bookingReservationViewModelFactory does, and reuses
    // userFactory18 and userFactory23.
    this.taxiOrderSummaryViewModelFactory = new ViewModelProviderFactory(
            context,
            app0,
            new UserFactory(service5, app0, 10),
            userFactory18,
            PhoneValidator.INSTANCE,
            ValidatorProvider.instance,
            userFactory23,
            7
    );
    // bookingViewModelFactory nests a FeatureViewModelFactory 20 over bookingRepository and
    // manager1 and also takes ticketFactory25, so manager1 reaches it twice.
    this.bookingViewModelFactory = new ViewModelProviderFactory(
            context,
            storage18,
            storage3,
            new FeatureViewModelFactory(
                    bookingRepository,
                    manager1,
                    sessionFactory2,
                    app0,
                    20
            ),
            ticketFactory25,
            new EventFactory(bookingRepository, app0, 7),
            new EventFactory(bookingRepository, app0, 8),
            2
    );
    // bookingReservationViewModelFactory combines three static validators with EventFactory 5 and
    // 6 over bookingRepository.
    this.bookingReservationViewModelFactory = new JoinFactory(
            context,
            app0,
            storage18,
            PhoneValidator.INSTANCE,
            ValidatorProvider.instance,
            MessageValidator.INSTANCE,
            new EventFactory(bookingRepository, app0, 6),
            new EventFactory(bookingRepository, app0, 5),
            userFactory18,
            userFactory23,
            1
    );
    // helpDeskViewModelFactory combines userFactory20 and inboxFactory10, both from
    // provideTicketModules.
    this.helpDeskViewModelFactory = new CheckInFactory(userFactory20, inboxFactory10, 2);
    this.dao2 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 2);
    Provider table20 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 20);
    // moderatorRepository is the third repository to take dao13, after mapRepository and
    // exhibitorsRepository. It also reuses entity11, while dao2 and table20 are new here.
    Provider moderatorRepository = DoubleCheck.provider(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, service4, storage18, dao2, table20, dao13, entity11, 1));
    this.moderatorViewModelFactory = new app.briletia.ViewModelFactory(
            context,
            new LeadScanFactory(moderatorRepository, app0, 23),
            new LeadScanFactory(moderatorRepository, app0, 24),
            2
    );
    // exhibitorModeratorViewModelFactory reads leadScanFactory25 together with commonFactory26
    // from provideAdminModules.
    this.leadScanFactory25 = new LeadScanFactory(moderatorRepository, app0, 25);
    this.table16 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 16);
    this.table14 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 14);
    Provider table15 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 15);
    // couponsRepository uses table14 to table16. CommonFactory 19 to 21 and SessionFactory 5 are
    // built over it.
    Provider couponsRepository = DoubleCheck.provider(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table16, table14, table15, 1));
    // commonFactory19 and 21 are shared by exhibitorModeratorViewModelFactory and
    // moderatorCouponsViewModelFactory, which receive the same objects.
    CommonFactory commonFactory19 = new CommonFactory(couponsRepository, app0, 19);
    CommonFactory commonFactory21 = new CommonFactory(couponsRepository, app0, 21);
    this.exhibitorModeratorViewModelFactory = new FeatureFactory(
            context,
            commonFactory26,
            leadScanFactory25,
            commonFactory19,
            commonFactory21,
            eventFactory25,
            5
    );
    this.moderatorCouponsViewModelFactory = new app.briletia.ViewModelFactory(
            context,
            commonFactory19,
            commonFactory21,
            3
    );
    this.userMelroVioViewModelFactory = new FeatureViewModelFactory(
            context,
            new CommonFactory(couponsRepository, app0, 20),
            userFactory18,
            new SessionFactory(storage18, couponsRepository, app0, 5),
            8
    );
    // userFactory28 is shared by formsViewModelFactory and formResultViewModelFactory. formResult
    // adds UserFactory 29 inline, and both are over userRepository.
    UserFactory userFactory28 = new UserFactory(userRepository, app0, 28);
    this.formsViewModelFactory = new FeatureFactory(
            context,
            storage18,
            new BralaVoFactory(formsRepository, app0, 23),
            new BralaVoFactory(formsRepository, app0, 25),
            aggregateFactory1,
            userFactory28,
            3
    );
    // formResponseViewModelFactory and formResultViewModelFactory both take http1 directly, next
    // to context and storage18.
    this.formResponseViewModelFactory = new DetailFactory(
            context,
            http1,
            storage18,
            new BralaVoFactory(formsRepository, app0, 24),
            new BralaVoFactory(formsRepository, app0, 26),
            1
    );
    this.formResultViewModelFactory = new DetailFactory(
            context,
            http1,
            storage18,
            userFactory28,
            new UserFactory(userRepository, app0, 29),
            2
    );
    // leadScanViewModelFactory reuses leadScanFactory4 from provideScreenModules. It adds
    // LeadScanFactory 7 and InboxFactory 29 over leadScanRepository and LeadScanFactory 1 over
    // service5.
    this.leadScanViewModelFactory = new FeatureFactory(
            context,
            aggregateFactory1,
            leadScanFactory4,
            new LeadScanFactory(leadScanRepository, app0, 7),
            new LeadScanFactory(service5, app0, 1),
            new InboxFactory(leadScanRepository, app0, 29),
            4
    );
    // leadScanFactory6 is shared by newLeadViewModelFactory and leadScanFormsListViewModelFactory.
    LeadScanFactory leadScanFactory6 = new LeadScanFactory(leadScanRepository, app0, 6);
    this.newLeadViewModelFactory = new ViewModelProviderFactory(
            context,
            http1,
            new LeadScanFactory(leadScanRepository, app0, 9),
            new LeadScanFactory(leadScanRepository, app0, 0),
            new LeadScanFactory(leadScanRepository, app0, 8),
            new LeadScanFactory(leadScanRepository, app0, 5),
            leadScanFactory6,
            5
    );
    // userActionsViewModelFactory reaches accountRepository, friendsRepository through
    // bralaVoFactory29, contactsRepository and service5.
    this.userActionsViewModelFactory = new FeatureFactory(
            context,
            new UserFactory(service5, app0, 26),
            storage18,
            new LeadScanFactory(accountRepository, app0, 2),
            bralaVoFactory29,
            contactsRepository,
            8
    );
    this.leadScanFormsListViewModelFactory = new DetailFactory(
            context,
            new LeadScanFactory(leadScanRepository, app0, 3),
            leadScanFactory6,
            new InboxFactory(leadScanRepository, app0, 28),
            new LeadScanFactory(leadScanRepository, app0, 10),
            3
    );
    // leadScanFormEditViewModelFactory takes thirteen inline factories over leadScanRepository:
    // twelve LeadScanFactory numbered 11 to 22 and InboxFactory 27. Their order does not follow
    // their numbers, and a swap compiles.
    this.leadScanFormEditViewModelFactory = new WallFactory(
        context,
        app0,
        new LeadScanFactory(leadScanRepository, app0, 16),
        new LeadScanFactory(leadScanRepository, app0, 19),
        new LeadScanFactory(leadScanRepository, app0, 18),
        new LeadScanFactory(leadScanRepository, app0, 17),
        new LeadScanFactory(leadScanRepository, app0, 12),
        new LeadScanFactory(leadScanRepository, app0, 13),
        new LeadScanFactory(leadScanRepository, app0, 21),
        new LeadScanFactory(leadScanRepository, app0, 20),
        new LeadScanFactory(leadScanRepository, app0, 22),
        new LeadScanFactory(leadScanRepository, app0, 15),
        new InboxFactory(leadScanRepository, app0, 27),
        new LeadScanFactory(leadScanRepository, app0, 11),
        new LeadScanFactory(leadScanRepository, app0, 14), 1);
    // leadScanFactory26 runs over service5, unlike the leadScanRepository factories above.
    this.leadScanFactory26 = new LeadScanFactory(service5, app0, 26);
    this.eventFactory26 = new EventFactory(app0, accountRepository, 26);
    // storage12 and eventFactory26 are shared by naszSklepViewModelFactory and
    // targiSpecjalViewModelFactory.
    Provider storage12 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 12);
    this.naszSklepViewModelFactory = new DetailFactory(context, storage18, leadScanFactory26, eventFactory26, storage12, 4);
    this.targiSpecjalViewModelFactory = new FeatureFactory(context, storage18, new UserFactory(service5, app0, 5), eventFactory26, storage12, userFactory19, 6);
    // misc1 is local and read only by misc0, which is built over it rather than over context. Both
    // come from appMiscModule.
    Provider misc1 = DoubleCheck.provider(new MiscFactory(appMiscModule, context, 1));
    this.misc0 = DoubleCheck.provider(new MiscFactory(appMiscModule, misc1, 0));
    // app1 is a separate scoped AppFactory with 1, distinct from app0. It is assigned last, after
    // every factory in the five steps has been built.
    this.app1 = DoubleCheck.provider(new AppFactory(appAnalyticsModule, 1));
  }
}
