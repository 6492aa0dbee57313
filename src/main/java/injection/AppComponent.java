package injection;

import android.app.Application;

import account.AccountFactory;
import adminpanel.AdminPanelViewModelFactory;
import agenda.AgendaFactory;
import aggregate.AggregateFactory;
import analytics.AnalyticsModule;
import pelravan.PelraVanViewModelFactory;
import checkin.CheckInFactory;
import collection.LinkedMaps;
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
import eventmodule.EventModule;
import feature.FeatureFactory;
import bralavo.BralaVoFactory;
import bralavo.BralaVoThreadViewModelFactory;
import filter.FilterViewModelFactory;
import filter.MultipleFilterViewModelFactory;
import gamificationtimer.GamificationTimerViewModelFactory;
import inbox.InboxFactory;
import inboxthread.InboxThreadViewModelFactory;
import inputcheck.InputValidator;
import join.JoinFactory;
import leadscan.LeadScanFactory;
import main.MainViewModelFactory;
import matching.MatchingFactory;
import o8.MyScheduleViewModelFactory;
import network.NetworkModule;
import photoviewer.AudioVisualsPhotoViewerViewModelFactory;
import provider.DependencyProvider;
import providers.ApiClientFactory;
import providers.AppFactory;
import providers.AuthClientFactory;
import providers.BaseClientFactory;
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
import required.RequiredFieldValidator;
import scope.InstanceProvider;
import scope.ScopedProvider;
import screen.ScreenFactory;
import wd.SearchViewModelFactory;
import session.SessionFactory;
import app.sort.di.SortViewModelFactory;
import ticket.TicketFactory;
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
import viewmodel.ViewModelFactory;
import wall.WallFactory;

import java.util.Collections;
import java.util.Map;

public final class AppComponent {

  /**
   * These field initializers run before the constructor body, so every injector provider receives
   * this component while all dependency fields below are still null. An injector provider may keep
   * the reference, but it must not read the component's fields until it is invoked after
   * construction has finished.
   */
  public GlobalInjectorProvider mainActivityInjector = new GlobalInjectorProvider(this, 10);
  public GlobalInjectorProvider searchActivityInjector = new GlobalInjectorProvider(this, 21);
  public SessionInjectorProvider joinEventActivityInjector = new SessionInjectorProvider(this, 2);
  public SessionInjectorProvider eventTagPickerActivityInjector = new SessionInjectorProvider(this, 13);
  public SessionInjectorProvider bannerActivityInjector = new SessionInjectorProvider(this, 24);
  public EventFeatureInjectorProvider onboardingActivityInjector = new EventFeatureInjectorProvider(this, 5);
  public EventFeatureInjectorProvider authorizeActivityInjector = new EventFeatureInjectorProvider(this, 16);
  public EventFeatureInjectorProvider cameraActivityInjector = new EventFeatureInjectorProvider(this, 27);
  public ModeratorInjectorProvider qrReaderActivityInjector = new ModeratorInjectorProvider(this, 8);
  /**
   * Injector integers are unique only within one provider class. GlobalInjectorProvider and
   * DialogInjectorProvider both use 10 and 21, for different screens. Within each class the values
   * run 0 to 29 without repeats (0 to 8 for ModeratorInjectorProvider), giving 129 instances in
   * all, the same count fragmentInjectors expects.
   */
  public DialogInjectorProvider linkedInActivityInjector = new DialogInjectorProvider(this, 10);
  public DialogInjectorProvider loginFragmentInjector = new DialogInjectorProvider(this, 21);
  public GlobalInjectorProvider registerFragmentInjector = new GlobalInjectorProvider(this, 2);
  public GlobalInjectorProvider gdprFragmentInjector = new GlobalInjectorProvider(this, 3);
  public GlobalInjectorProvider emailConfirmationFragmentInjector = new GlobalInjectorProvider(this, 4);
  public GlobalInjectorProvider forgotPasswordFragmentInjector = new GlobalInjectorProvider(this, 5);
  public GlobalInjectorProvider editProfileFragmentInjector = new GlobalInjectorProvider(this, 6);
  public GlobalInjectorProvider notificationsFragmentInjector = new GlobalInjectorProvider(this, 7);
  public GlobalInjectorProvider notificationDetailsFragmentInjector = new GlobalInjectorProvider(this, 8);
  public GlobalInjectorProvider dashboardFragmentInjector = new GlobalInjectorProvider(this, 9);
  public GlobalInjectorProvider settingsFragmentInjector = new GlobalInjectorProvider(this, 11);
  public GlobalInjectorProvider changePasswordFragmentInjector = new GlobalInjectorProvider(this, 12);
  public GlobalInjectorProvider changeEmailFragmentInjector = new GlobalInjectorProvider(this, 13);
  public GlobalInjectorProvider aboutApplicationFragmentInjector = new GlobalInjectorProvider(this, 14);
  public GlobalInjectorProvider myFriendsFragmentInjector = new GlobalInjectorProvider(this, 15);
  public GlobalInjectorProvider invitationsFragmentInjector = new GlobalInjectorProvider(this, 16);
  public GlobalInjectorProvider userProfileFragmentInjector = new GlobalInjectorProvider(this, 17);
  public GlobalInjectorProvider myProfileFragmentInjector = new GlobalInjectorProvider(this, 18);
  public GlobalInjectorProvider ticketsFragmentInjector = new GlobalInjectorProvider(this, 19);
  public GlobalInjectorProvider sessionTicketsFragmentInjector = new GlobalInjectorProvider(this, 20);
  public GlobalInjectorProvider eventTicketsFragmentInjector = new GlobalInjectorProvider(this, 22);
  public GlobalInjectorProvider inboxFragmentInjector = new GlobalInjectorProvider(this, 23);
  public GlobalInjectorProvider eventInfoFragmentInjector = new GlobalInjectorProvider(this, 24);
  public GlobalInjectorProvider generalScheduleFragmentInjector = new GlobalInjectorProvider(this, 25);
  public GlobalInjectorProvider myScheduleFragmentInjector = new GlobalInjectorProvider(this, 26);
  public GlobalInjectorProvider speakersFragmentInjector = new GlobalInjectorProvider(this, 27);
  public GlobalInjectorProvider seeAllEventsFragmentInjector = new GlobalInjectorProvider(this, 28);
  public GlobalInjectorProvider speakerProfileFragmentInjector = new GlobalInjectorProvider(this, 29);
  public SessionInjectorProvider sessionDescriptionFragmentInjector = new SessionInjectorProvider(this, 0);
  public SessionInjectorProvider brileTiaFragmentInjector = new SessionInjectorProvider(this, 1);
  public SessionInjectorProvider attendeesFragmentInjector = new SessionInjectorProvider(this, 3);
  public SessionInjectorProvider bralaVoFragmentInjector = new SessionInjectorProvider(this, 4);
  public SessionInjectorProvider bralaVoThreadFragmentInjector = new SessionInjectorProvider(this, 5);
  public SessionInjectorProvider postBralaVoThreadFragmentInjector = new SessionInjectorProvider(this, 6);
  public SessionInjectorProvider sessionDiscussionFragmentInjector = new SessionInjectorProvider(this, 7);
  public SessionInjectorProvider addDiscussionQuestionFragmentInjector = new SessionInjectorProvider(this, 8);
  public SessionInjectorProvider inboxThreadFragmentInjector = new SessionInjectorProvider(this, 9);
  public SessionInjectorProvider addInboxThreadFragmentInjector = new SessionInjectorProvider(this, 10);
  public SessionInjectorProvider completedQuizFragmentInjector = new SessionInjectorProvider(this, 11);
  public SessionInjectorProvider uncompletedQuizFragmentInjector = new SessionInjectorProvider(this, 12);
  public SessionInjectorProvider partnersFragmentInjector = new SessionInjectorProvider(this, 14);
  public SessionInjectorProvider partnerDetailsFragmentInjector = new SessionInjectorProvider(this, 15);
  public SessionInjectorProvider contactPersonFragmentInjector = new SessionInjectorProvider(this, 16);
  public SessionInjectorProvider quizQuestionFragmentInjector = new SessionInjectorProvider(this, 17);
  public SessionInjectorProvider resourcesFragmentInjector = new SessionInjectorProvider(this, 18);
  public SessionInjectorProvider resourcesCategoryFragmentInjector = new SessionInjectorProvider(this, 19);
  public SessionInjectorProvider resourceDetailsWebViewFragmentInjector = new SessionInjectorProvider(this, 20);
  public SessionInjectorProvider exhibitorsFragmentInjector = new SessionInjectorProvider(this, 21);
  public SessionInjectorProvider exhibitorDetailsFragmentInjector = new SessionInjectorProvider(this, 22);
  public SessionInjectorProvider venuesCategoriesFragmentInjector = new SessionInjectorProvider(this, 23);
  public SessionInjectorProvider venuesMapFragmentInjector = new SessionInjectorProvider(this, 25);
  public SessionInjectorProvider privaRioFragmentInjector = new SessionInjectorProvider(this, 26);
  public SessionInjectorProvider photoFragmentInjector = new SessionInjectorProvider(this, 27);
  public SessionInjectorProvider jalveTecFragmentInjector = new SessionInjectorProvider(this, 28);
  public SessionInjectorProvider jalveTecCategoryFragmentInjector = new SessionInjectorProvider(this, 29);
  public EventFeatureInjectorProvider jalveTecPhotoGalleryFragmentInjector = new EventFeatureInjectorProvider(this, 0);
  public EventFeatureInjectorProvider jalveTecPhotoViewerFragmentInjector = new EventFeatureInjectorProvider(this, 1);
  public EventFeatureInjectorProvider socialMediaFragmentInjector = new EventFeatureInjectorProvider(this, 2);
  public EventFeatureInjectorProvider pelraVanFragmentInjector = new EventFeatureInjectorProvider(this, 3);
  public EventFeatureInjectorProvider treasureHuntFragmentInjector = new EventFeatureInjectorProvider(this, 4);
  public EventFeatureInjectorProvider gamificationFragmentInjector = new EventFeatureInjectorProvider(this, 6);
  public EventFeatureInjectorProvider gamificationTimerFragmentInjector = new EventFeatureInjectorProvider(this, 7);
  public EventFeatureInjectorProvider gamificationFriendDialogFragmentInjector = new EventFeatureInjectorProvider(this, 8);
  public EventFeatureInjectorProvider pelraVanAcceptedFragmentInjector = new EventFeatureInjectorProvider(this, 9);
  public EventFeatureInjectorProvider pelraVanPendingFragmentInjector = new EventFeatureInjectorProvider(this, 10);
  public EventFeatureInjectorProvider availabilityFragmentInjector = new EventFeatureInjectorProvider(this, 11);
  public EventFeatureInjectorProvider pelraVanMeetingFragmentInjector = new EventFeatureInjectorProvider(this, 12);
  public EventFeatureInjectorProvider pelraVanChoosePersonFragmentInjector = new EventFeatureInjectorProvider(this, 13);
  public EventFeatureInjectorProvider interactiveMapFragmentInjector = new EventFeatureInjectorProvider(this, 14);
  public EventFeatureInjectorProvider qrCodeFragmentInjector = new EventFeatureInjectorProvider(this, 15);
  public EventFeatureInjectorProvider taxiFragmentInjector = new EventFeatureInjectorProvider(this, 17);
  public EventFeatureInjectorProvider taxiOrderFragmentInjector = new EventFeatureInjectorProvider(this, 18);
  public EventFeatureInjectorProvider taxiOrderSummaryFragmentInjector = new EventFeatureInjectorProvider(this, 19);
  public EventFeatureInjectorProvider helpDeskFragmentInjector = new EventFeatureInjectorProvider(this, 20);
  public EventFeatureInjectorProvider bookingFragmentInjector = new EventFeatureInjectorProvider(this, 21);
  public EventFeatureInjectorProvider bookingAcceptedFragmentInjector = new EventFeatureInjectorProvider(this, 22);
  public EventFeatureInjectorProvider bookingPendingFragmentInjector = new EventFeatureInjectorProvider(this, 23);
  public EventFeatureInjectorProvider bookingReservationFragmentInjector = new EventFeatureInjectorProvider(this, 24);
  public EventFeatureInjectorProvider adminPanelFragmentInjector = new EventFeatureInjectorProvider(this, 25);
  public EventFeatureInjectorProvider checkInFragmentInjector = new EventFeatureInjectorProvider(this, 26);
  public EventFeatureInjectorProvider agendaCheckInFragmentInjector = new EventFeatureInjectorProvider(this, 28);
  public EventFeatureInjectorProvider agendaCheckInTicketsFragmentInjector = new EventFeatureInjectorProvider(this, 29);
  public ModeratorInjectorProvider moderatorFragmentInjector = new ModeratorInjectorProvider(this, 0);
  public ModeratorInjectorProvider exhibitorModeratorFragmentInjector = new ModeratorInjectorProvider(this, 1);
  public ModeratorInjectorProvider moderatorCouponsFragmentInjector = new ModeratorInjectorProvider(this, 2);
  public ModeratorInjectorProvider userMelroVioFragmentInjector = new ModeratorInjectorProvider(this, 3);
  public ModeratorInjectorProvider formsFragmentInjector = new ModeratorInjectorProvider(this, 4);
  public ModeratorInjectorProvider formResponseFragmentInjector = new ModeratorInjectorProvider(this, 5);
  public ModeratorInjectorProvider leadScanFragmentInjector = new ModeratorInjectorProvider(this, 6);
  public ModeratorInjectorProvider newLeadFragmentInjector = new ModeratorInjectorProvider(this, 7);
  public DialogInjectorProvider leadScanFormsListFragmentInjector = new DialogInjectorProvider(this, 0);
  public DialogInjectorProvider leadScanFormEditFragmentInjector = new DialogInjectorProvider(this, 1);
  public DialogInjectorProvider naszSklepFragmentInjector = new DialogInjectorProvider(this, 2);
  public DialogInjectorProvider targiSpecjalFragmentInjector = new DialogInjectorProvider(this, 3);
  public DialogInjectorProvider avatarDialogFragmentInjector = new DialogInjectorProvider(this, 4);
  public DialogInjectorProvider qrCodeDialogFragmentInjector = new DialogInjectorProvider(this, 5);
  public DialogInjectorProvider surveyCompletionDialogInjector = new DialogInjectorProvider(this, 6);
  public DialogInjectorProvider quizCompletionDialogInjector = new DialogInjectorProvider(this, 7);
  public DialogInjectorProvider ticketDialogInjector = new DialogInjectorProvider(this, 8);
  public DialogInjectorProvider filterDialogFragmentInjector = new DialogInjectorProvider(this, 9);
  public DialogInjectorProvider multipleFilterDialogFragmentInjector = new DialogInjectorProvider(this, 11);
  public DialogInjectorProvider filterGroupsDialogFragmentInjector = new DialogInjectorProvider(this, 12);
  public DialogInjectorProvider chooseFilterGroupsDialogFragmentInjector = new DialogInjectorProvider(this, 13);
  public DialogInjectorProvider sortDialogFragmentInjector = new DialogInjectorProvider(this, 14);
  public DialogInjectorProvider whiteListDialogFragmentInjector = new DialogInjectorProvider(this, 15);
  public DialogInjectorProvider privaRioOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 16);
  public DialogInjectorProvider treasureHuntOnboardingDialogInjector = new DialogInjectorProvider(this, 17);
  public DialogInjectorProvider treasureHuntPrizesDialogInjector = new DialogInjectorProvider(this, 18);
  public DialogInjectorProvider venueDetailsDialogFragmentInjector = new DialogInjectorProvider(this, 19);
  public DialogInjectorProvider qrCodeUserGroupsSuccessDialogInjector = new DialogInjectorProvider(this, 20);
  public DialogInjectorProvider addDiscussionQuestionModerationDialogInjector = new DialogInjectorProvider(this, 22);
  public DialogInjectorProvider taxiOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 23);
  public DialogInjectorProvider bookingOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 24);
  public DialogInjectorProvider pelraVanOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 25);
  public DialogInjectorProvider naszSklepOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 26);
  public DialogInjectorProvider targiSpecjalOnBoardingDialogFragmentInjector = new DialogInjectorProvider(this, 27);
  public DialogInjectorProvider formResultDialogFragmentInjector = new DialogInjectorProvider(this, 28);
  public DialogInjectorProvider userActionsDialogFragmentInjector = new DialogInjectorProvider(this, 29);
  public GlobalInjectorProvider userConsentsDialogFragmentInjector = new GlobalInjectorProvider(this, 0);
  public GlobalInjectorProvider fcmServiceInjector = new GlobalInjectorProvider(this, 1);

  /**
   * Each factory below takes these provider objects by reference when it is constructed. Assigning
   * a new object to a field afterwards affects only code that reads the field later, such as the
   * two map builders, and not factories already built.
   */
  public DependencyProvider context;
  public DependencyProvider database;
  public DependencyProvider storage;
  public DependencyProvider storage18;
  public DependencyProvider dao10;
  public DependencyProvider dao9;
  public DependencyProvider dao11;
  public DependencyProvider converter;
  public DependencyProvider http1;
  public DependencyProvider http2;
  public DependencyProvider service1;
  public TicketFactory ticketFactory12;
  public DependencyProvider service2;
  public DependencyProvider http3;
  public DependencyProvider storage1;
  public DependencyProvider baseClient;
  public DependencyProvider service6;
  public DependencyProvider service4;
  public DependencyProvider accountRepository;
  public DependencyProvider app0;
  public DependencyProvider entity3;
  public DependencyProvider entity5;
  public DependencyProvider dao7;
  public DependencyProvider entity4;
  public DependencyProvider entity9;
  public DependencyProvider entity8;
  public DependencyProvider entity6;
  public DependencyProvider dao20;
  public DependencyProvider entity11;
  public DependencyProvider entity10;
  public DependencyProvider entity13;
  public DependencyProvider agendaRepository;
  public DependencyProvider speakersRepository;
  public DependencyProvider table1;
  public DependencyProvider jalveTecRepository;
  public DependencyProvider dao1;
  public DependencyProvider dao0;
  public DependencyProvider socialMediaRepository;
  public DependencyProvider eventRepository;
  public DependencyProvider table22;
  public DependencyProvider table23;
  public DependencyProvider table25;
  public DependencyProvider dao13;
  public DependencyProvider mapRepository;
  public DependencyProvider dao26;
  public DependencyProvider dao27;
  public DependencyProvider dao25;
  public DependencyProvider dao28;
  public DependencyProvider quizRepository;
  public DependencyProvider table29;
  public DependencyProvider privaRioRepository;
  public DependencyProvider dao14;
  public DependencyProvider dao15;
  public DependencyProvider userRepository;
  public DependencyProvider storage9;
  public DependencyProvider bralaVoRepository;
  public DependencyProvider dao22;
  public DependencyProvider dao24;
  public DependencyProvider partnersRepository;
  public DependencyProvider entity1;
  public DependencyProvider entity0;
  public DependencyProvider resourcesRepository;
  public DependencyProvider table18;
  public DependencyProvider table19;
  public DependencyProvider exhibitorsRepository;
  public DependencyProvider dao5;
  public DependencyProvider venuesRepository;
  public DependencyProvider table7;
  public DependencyProvider table8;
  public DependencyProvider table5;
  public DependencyProvider table6;
  public DependencyProvider pelraVanRepository;
  public DependencyProvider formsRepository;
  public DependencyProvider table26;
  public DependencyProvider table27;
  public DependencyProvider leadScanRepository;
  public AggregateFactory aggregateFactory1;
  public DependencyProvider scheduleRepository;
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
  public DependencyProvider storage0;
  public DependencyProvider storage4;
  public DependencyProvider storage3;
  public DependencyProvider manager2;
  public SessionFactory sessionFactory2;
  public ScreenFactory screenFactory23;
  public LeadScanFactory leadScanFactory4;
  public CompositeFactory composite;
  public FeatureFactory featureFactory0;
  public DependencyProvider context17;
  public DependencyProvider context21;
  public DependencyProvider manager3;
  public CommonFactory commonFactory8;
  public CommonFactory commonFactory6;
  public CommonFactory commonFactory3;
  public DependencyProvider service5;
  public CommonFactory commonFactory10;
  public CommonFactory commonFactory13;
  public UserFactory userFactory18;
  public DependencyProvider storage8;
  public ScreenFactory screenFactory24;
  public SessionFactory sessionFactory1;
  public CommonFactory commonFactory2;
  public CommonFactory commonFactory1;
  public EventFactory eventFactory27;
  public DependencyProvider storage2;
  public ScreenFactory screenFactory19;
  public EventFactory eventFactory1;
  public EventFactory eventFactory2;
  public ScreenFactory screenFactory26;
  public DependencyProvider dao18;
  public DependencyProvider dao17;
  public DependencyProvider dao19;
  public DependencyProvider inboxRepository;
  public InboxFactory inboxFactory13;
  public DependencyProvider dao16;
  public DependencyProvider friendsRepository;
  public InboxFactory inboxFactory4;
  public DependencyProvider dao21;
  public DependencyProvider storage13;
  public DependencyProvider notificationsRepository;
  public InboxFactory inboxFactory14;
  public BralaVoFactory bralaVoFactory29;
  public CheckInFactory checkInFactory29;
  public DependencyProvider manager0;
  public TicketFactory ticketFactory19;
  public DetailFactory detailFactory12;
  public ContentFactory contentFactory0;
  public InboxFactory inboxFactory2;
  public InboxFactory inboxFactory12;
  public DependencyProvider service0;
  public DetailFactory detailFactory14;
  public CommonFactory commonFactory16;
  public BralaVoFactory bralaVoFactory22;
  public EventFactory eventFactory28;
  public ScreenFactory screenFactory18;
  public InboxFactory inboxFactory21;
  public MainViewModelFactory mainViewModelFactory;
  public InboxFactory inboxFactory8;
  public LeadScanFactory leadScanFactory28;
  public SessionFactory sessionFactory6;
  public QuizFactory pusherViewModelFactory;
  public EventFactory eventFactory29;
  public ScreenFactory userConsentsViewModelFactory;
  public DependencyProvider storage15;
  public CommonFactory commonFactory17;
  public CommonFactory commonFactory18;
  public SessionFactory sessionFactory4;
  public CheckInFactory checkInFactory21;
  public CheckInFactory checkInFactory20;
  public CheckInFactory checkInFactory19;
  public DependencyProvider table10;
  public DependencyProvider table9;
  public DependencyProvider checkInRepository;
  public CheckInFactory checkInFactory8;
  public CheckInFactory checkInFactory10;
  public CheckInFactory checkInFactory7;
  public CheckInFactory checkInFactory9;
  public CheckInFactory checkInFactory6;
  public QrReaderViewModelFactory qrReaderViewModelFactory;
  public ScreenFactory loginViewModelFactory;
  public CompositeRepositoryFactory registerViewModelFactory;
  public TicketFactory gdprViewModelFactory;
  public CheckInFactory emailConfirmationViewModelFactory;
  public TicketFactory ticketFactory20;
  public AccountFactory authorizationViewModelFactory;
  public TicketFactory forgotPasswordViewModelFactory;
  public CommonFactory commonFactory5;
  public CommonFactory commonFactory12;
  public CommonFactory commonFactory4;
  public CommonFactory commonFactory11;
  public QuizFactory dashboardViewModelFactory;
  public LeadScanFactory leadScanFactory27;
  public LeadScanFactory leadScanFactory29;
  public FeatureFactory notificationsViewModelFactory;
  public CheckInFactory settingsViewModelFactory;
  public ScreenFactory changePasswordViewModelFactory;
  public UserFactory userFactory23;
  public ScreenFactory changeEmailViewModelFactory;
  public CommonFactory commonFactory14;
  public BralaVoFactory bralaVoFactory27;
  public AgendaFactory agendaFactory22;
  public TicketFactory ticketFactory17;
  public TicketFactory ticketFactory18;
  public AgendaFactory agendaFactory27;
  public UserFactory userFactory4;
  public VenuesFactory venuesFactory3;
  public ContentFactory contentFactory24;
  public CommonFactory commonFactory28;
  public InboxFactory inboxFactory26;
  public DependencyProvider dao12;
  public DependencyProvider ticketsRepository;
  public SearchViewModelFactory searchViewModelFactory;
  public JoinFactory joinEventViewModelFactory;
  public InboxFactory inboxFactory5;
  public DependencyProvider contactsRepository;
  public TicketFactory myFriendsViewModelFactory;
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
  public DependencyProvider inboxThreadRepository;
  public DetailFactory inboxViewModelFactory;
  public UnaryFactory eventInfoViewModelFactory;
  public TicketFactory ticketFactory16;
  public AgendaFactory agendaFactory5;
  public FeatureFactory featureFactory9;
  public EventFactory eventFactory4;
  public JoinFactory generalScheduleViewModelFactory;
  public ScreenFactory screenFactory16;
  public DependencyProvider bookingRepository;
  public DetailFactory detailFactory13;
  public TicketFactory ticketFactory26;
  public EventFactory eventFactory13;
  public ScreenFactory screenFactory22;
  public EventFactory eventFactory16;
  public DependencyProvider manager1;
  public TicketFactory ticketFactory25;
  public MyScheduleViewModelFactory myScheduleViewModelFactory;
  public DetailFactory speakersViewModelFactory;
  public ScreenFactory seeAllEventsViewModelFactory;
  public ScreenFactory speakerProfileViewModelFactory;
  public TicketFactory ticketFactory14;
  public CheckInFactory checkInFactory24;
  public CheckInFactory checkInFactory25;
  public DependencyProvider entity7;
  public DependencyProvider ratingRepository;
  public AgendaFactory agendaFactory8;
  public AgendaFactory agendaFactory10;
  public AgendaFactory agendaFactory9;
  public DependencyProvider attendeesRepository;
  public AgendaFactory agendaFactory16;
  public AgendaFactory agendaFactory19;
  public AggregateFactory sessionDescriptionViewModelFactory;
  public EventFactory eventFactory25;
  public TicketFactory brileTiaViewModelFactory;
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
  public TicketFactory partnersViewModelFactory;
  public CheckInFactory partnerDetailsViewModelFactory;
  public QuizFactory quizViewModelFactory;
  public ScreenFactory quizQuestionViewModelFactory;
  public TicketFactory resourcesViewModelFactory;
  public ScreenFactory exhibitorsViewModelFactory;
  public CommonFactory commonFactory26;
  public ScreenFactory exhibitorDetailsViewModelFactory;
  public TicketFactory addInboxThreadViewModelFactory;
  public ScreenFactory venuesViewModelFactory;
  public TicketFactory venuesMapViewModelFactory;
  public ContentFactory contentFactory10;
  public ContentFactory contentFactory7;
  public ContentFactory contentFactory6;
  public DependencyProvider photoRepository;
  public QuizFactory privaRioViewModelFactory;
  public DetailFactory photoViewModelFactory;
  public CheckInFactory cameraViewModelFactory;
  public TicketFactory jalveTecViewModelFactory;
  public ScreenFactory jalveTecCategoryViewModelFactory;
  public ContentFactory contentFactory29;
  public MatchingFactory socialMediaViewModelFactory;
  public DetailFactory treasureHuntViewModelFactory;
  public UnaryFactory gamificationViewModelFactory;
  public ScreenFactory screenFactory21;
  public EventFactory eventFactory11;
  public PelraVanViewModelFactory pelraVanViewModelFactory;
  public FeatureFactory availabilityViewModelFactory;
  public MatchingFactory pelraVanSemiMeetingViewModelFactory;
  public QuizFactory pelraVanFreeMeetingViewModelFactory;
  public ScreenFactory pelraVanChoosePersonViewModelFactory;
  public InboxFactory inboxFactory25;
  public MatchingFactory interactiveMapViewModelFactory;
  public MatchingFactory checkInViewModelFactory;
  public DetailFactory agendaCheckInViewModelFactory;
  public MatchingFactory agendaCheckInTicketsViewModelFactory;
  public CheckInFactory bannerViewModelFactory;
  public ScreenFactory eventTagPickerViewModelFactory;
  public UnaryFactory whiteListViewModelFactory;
  public UnaryFactory qrCodeViewModelFactory;
  public UserFactory userFactory9;
  public UserFactory userFactory6;
  public ScreenFactory taxiViewModelFactory;
  public TicketFactory taxiOrderViewModelFactory;
  public MatchingFactory taxiOrderSummaryViewModelFactory;
  public MatchingFactory bookingViewModelFactory;
  public JoinFactory bookingReservationViewModelFactory;
  public CheckInFactory helpDeskViewModelFactory;
  public DependencyProvider dao2;
  public TicketFactory moderatorViewModelFactory;
  public LeadScanFactory leadScanFactory25;
  public DependencyProvider table16;
  public DependencyProvider table14;
  public FeatureFactory exhibitorModeratorViewModelFactory;
  public TicketFactory moderatorCouponsViewModelFactory;
  public ScreenFactory userMelroVioViewModelFactory;
  public FeatureFactory formsViewModelFactory;
  public DetailFactory formResponseViewModelFactory;
  public DetailFactory formResultViewModelFactory;
  public FeatureFactory leadScanViewModelFactory;
  public MatchingFactory newLeadViewModelFactory;
  public FeatureFactory userActionsViewModelFactory;
  public DetailFactory leadScanFormsListViewModelFactory;
  public WallFactory leadScanFormEditViewModelFactory;
  public LeadScanFactory leadScanFactory26;
  public EventFactory eventFactory26;
  public DetailFactory naszSklepViewModelFactory;
  public FeatureFactory targiSpecjalViewModelFactory;
  public DependencyProvider misc0;
  public DependencyProvider app1;
  public DependencyProvider service3;

  /**
   * Both EventModule parameters share a type, so swapping eventMySessionEnabledModule and
   * appMiscModule at a call site compiles without error. appMiscModule reaches only the scanner
   * repository in provideEventModules and the MiscFactory providers in provideSocialModules.
   */
  public AppComponent(
      AnalyticsModule appAnalyticsModule,
      EventModule eventMySessionEnabledModule,
      NetworkModule networkModule,
      EventModule appMiscModule,
      Application instance) {
    // Only the application is null-checked; the four module arguments are passed on to the
    // factories unchecked.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    InstanceProvider applicationProvider = new InstanceProvider(instance);
    // context is built from the application, database from context, and storage from both, so
    // these three lines must stay first.
    this.context = ScopedProvider.of(new PaginationProvider(appAnalyticsModule, applicationProvider, 7));
    this.database = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, context, 2));
    this.storage = ScopedProvider.of(new SessionFactory(appAnalyticsModule, context, database));
    // Many factories below read storage18, so it is assigned before ticketFactory12, the
    // repositories and every provide method.
    this.storage18 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 18);
    this.dao10 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 10);
    this.dao9 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 9);
    this.dao11 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 11);
    this.converter = ScopedProvider.of(new ConverterFactory(networkModule));
    this.http1 = ScopedProvider.of(new HttpFactory(networkModule, 1));
    this.http2 = ScopedProvider.of(new HttpFactory(networkModule, 2));
    this.service1 = ScopedProvider.of(new ServiceFactory(networkModule, context, 1));
    // Kept local because ticketFactory12 is its only consumer.
    DependencyProvider http0 = ScopedProvider.of(new HttpFactory(networkModule, 0));
    // ticketFactory12 needs storage18, service1 and http0 to exist already. The base, API and auth
    // client factories all receive this one instance.
    this.ticketFactory12 = new TicketFactory(storage18, service1, http0, 12);
    this.service2 = ScopedProvider.of(new ServiceFactory(networkModule, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 6), 2));
    this.http3 = ScopedProvider.of(new HttpFactory(networkModule, 3));
    // Must be assigned before baseClient, which takes it as its first dependency. The main, join
    // event, authorization and settings factories read it later.
    this.storage1 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 1);
    // The API and auth client factories take the same converter, http and service inputs as this
    // one, plus baseClient itself, so baseClient has to be assigned before them.
    this.baseClient = ScopedProvider.of(new BaseClientFactory(networkModule, storage1, converter, http1, http2, ticketFactory12, service2, http3));
    // Local because afterwards it is reachable only through service6, and from there through
    // service4 and service5.
    DependencyProvider apiClient = ScopedProvider.of(new ApiClientFactory(networkModule, converter, http1, http2, ticketFactory12, service2, http3, baseClient));
    // Chain order matters here: service6 is built from apiClient and service4 from service6.
    // Nearly every repository takes service4, so each repository line must come after this one.
    // service5 is derived from service6 later, in provideScreenModules.
    this.service6 = ScopedProvider.of(new ServiceFactory(networkModule, apiClient, 6));
    this.service4 = ScopedProvider.of(new ServiceFactory(networkModule, service6, 4));
    // Takes dao10, dao9 and dao11, which are built above for that reason.
    this.accountRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, dao10, dao9, dao11, service4, 4));
    this.app0 = ScopedProvider.of(new AppFactory(appAnalyticsModule, 0));
    this.entity3 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 3));
    this.entity5 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 5));
    this.dao7 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 7);
    this.entity4 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 4));
    this.entity9 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 9));
    this.entity8 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 8));
    this.entity6 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 6));
    this.dao20 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 20);
    this.entity11 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 11));
    this.entity10 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 10));
    this.entity13 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 13));
    // The same argument list with a trailing 0 builds discussionRepository in
    // provideTicketModules. That is a separate scoped provider, not this instance.
    this.agendaRepository = ScopedProvider.of(new CompositeFactory(eventMySessionEnabledModule, context, dao9, entity3, storage18, dao11, entity5, dao7, entity4, entity9, entity8, entity6, dao20, entity11, entity10, entity13, service4, database, 1));
    this.speakersRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, entity11, entity10, service4, database, 13));
    this.table1 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 1);
    DependencyProvider table0 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 0);
    this.jalveTecRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, service4, database, table1, table0, 0));
    this.dao1 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 1);
    this.dao0 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 0);
    this.socialMediaRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, dao1, dao0, service4, 12));
    DependencyProvider table2 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 2);
    this.eventRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, service4, table2, dao9, 1));
    this.table22 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 22);
    this.table23 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 23);
    this.table25 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 25);
    this.dao13 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 13);
    DependencyProvider table24 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 24);
    this.mapRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, service4, table22, table23, table25, dao13, table24, 0));
    this.dao26 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 26);
    this.dao27 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 27);
    this.dao25 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 25);
    this.dao28 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 28);
    DependencyProvider dao29 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 29);
    this.quizRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao26, dao27, dao25, dao28, dao29, service4, 4));
    this.table29 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 29);
    this.privaRioRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, table29, entity13, service4, 10));
    this.dao14 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 14);
    this.dao15 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 15);
    DependencyProvider dao3 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 3);
    // userRepository must exist before bralaVoRepository, which takes it together with
    // accountRepository; inboxRepository reads it later as well.
    this.userRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, entity13, dao15, service4, storage18, dao3, 6));
    this.storage9 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 9);
    // bralaVoThreadRepository in provideAdminModules has the same inputs with a trailing 2 and is
    // a separate scoped provider.
    this.bralaVoRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao14, entity13, userRepository, accountRepository, service4, storage9, 3));
    this.dao22 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 22);
    this.dao24 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 24);
    DependencyProvider dao23 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 23);
    this.partnersRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, dao22, dao24, dao23, 5));
    // entity1 and entity0 are read by resourcesRepository at the start of provideScreenModules, so
    // they must be assigned before that call.
    this.entity1 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 1));
    this.entity0 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 0));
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
    // The socket client depends only on networkModule, converter and http1, so its place after the
    // provide methods is not forced by its inputs.
    DependencyProvider socketClient = ScopedProvider.of(new SocketClientFactory(networkModule, converter, http1));
    this.service3 = ScopedProvider.of(new ServiceFactory(networkModule, socketClient, 3));
  }

  // Builds the view model factory from the providers keyed by view model class.
  public static ViewModelFactory viewModelFactory(AppComponent appComponent) {
    // The expected size 94 equals the number of put calls below, so keep it in step when adding or
    // removing a view model. Keys are view model classes, and a second put for the same class
    // replaces the first entry. The component's fields are read at call time, so call this only
    // after the constructor has returned; an unassigned field would be read as null.
    Map providerMap = LinkedMaps.withExpectedSize(94);
    providerMap.put(MainViewModel.class, appComponent.mainViewModelFactory);
    providerMap.put(PusherViewModel.class, appComponent.pusherViewModelFactory);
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
    Map providerMaps = providerMap.size() != 0 ? Collections.unmodifiableMap(providerMap) : Collections.emptyMap();
    return new ViewModelFactory(providerMaps);
  }

  // Injector providers keyed by the Android component class they inject.
  public final Map fragmentInjectors() {
    // The expected size 129 equals the number of injector provider fields. Despite the method
    // name, the keys also include activities, dialogs and FCMService. A fresh map is built on
    // every call from the field values current at that moment.
    Map injectorMap = LinkedMaps.withExpectedSize(129);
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
    return injectorMap.size() != 0 ? Collections.unmodifiableMap(injectorMap) : Collections.emptyMap();
  }

  /**
   * First of the provide methods. It relies on service4, database, the DAO, entity and table
   * providers and app0 from the constructor. It assigns aggregateFactory1, composite, service0,
   * service5 and the manager providers that the later methods read.
   */
  public final void provideScreenModules(
      AnalyticsModule appAnalyticsModule,
      EventModule eventMySessionEnabledModule,
      NetworkModule networkModule) {
    this.resourcesRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, service4, database, entity1, entity0, 4));
    this.table18 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 18);
    this.table19 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 19);
    DependencyProvider table17 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 17);
    this.exhibitorsRepository = ScopedProvider.of(new ExtendedRepositoryFactory(eventMySessionEnabledModule, service4, database, dao13, table18, table19, table17, 0));
    this.dao5 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 5);
    DependencyProvider dao4 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 4);
    this.venuesRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, service4, database, dao5, dao4, 5));
    this.table7 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 7);
    this.table8 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 8);
    this.table5 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 5);
    this.table6 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 6);
    DependencyProvider table4 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 4);
    this.pelraVanRepository = ScopedProvider.of(new LargeRepositoryFactory(eventMySessionEnabledModule, database, service4, entity13, table7, table8, dao11, dao10, dao9, storage18, table5, table6, table4, 0));
    DependencyProvider table21 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 21);
    this.formsRepository = ScopedProvider.of(new SmallRepositoryFactory(eventMySessionEnabledModule, database, service4, table21, 0));
    this.table26 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 26);
    this.table27 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 27);
    DependencyProvider table28 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 28);
    this.leadScanRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table26, table27, table28, 2));
    // Takes all sixteen repositories, so it must come after the last of them, leadScanRepository,
    // built just above. Many later view model factories receive this same instance.
    this.aggregateFactory1 = new AggregateFactory(app0, agendaRepository, speakersRepository, jalveTecRepository, socialMediaRepository, eventRepository, mapRepository, quizRepository, privaRioRepository, bralaVoRepository, partnersRepository, resourcesRepository, exhibitorsRepository, venuesRepository, pelraVanRepository, formsRepository, leadScanRepository, 1);
    this.scheduleRepository = ScopedProvider.of(new LargeRepositoryFactory(eventMySessionEnabledModule, context, database, storage18, service4, dao9, entity5, dao11, entity9, entity8, entity11, entity10, entity3, 1));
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
    this.storage0 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 0);
    this.storage4 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 4);
    this.storage3 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 3);
    // ManagerFactory is built four times from the same context and storage inputs (manager0 to
    // manager3). Only the trailing integer differs, and each result is a separate scoped provider.
    this.manager2 = ScopedProvider.of(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 2));
    this.sessionFactory2 = new SessionFactory(app0, storage18, accountRepository, 2);
    this.screenFactory23 = new ScreenFactory(pelraVanRepository, manager2, sessionFactory2, app0, 23);
    this.leadScanFactory4 = new LeadScanFactory(leadScanRepository, app0, 4);
    // The TicketFactory built inline takes eventFactory17 and screenFactory23, which are assigned
    // just above. The arguments are positional and many share a type, so a swap compiles.
    this.composite = new CompositeFactory(app0, aggregateFactory1, agendaFactory4, userFactory1, agendaFactory24, contentFactory27, contentFactory28, eventFactory3, inboxFactory24, contentFactory16, contentFactory8, bralaVoFactory13, contentFactory3, commonFactory25, contentFactory22, venuesFactory1, new TicketFactory(eventFactory17, screenFactory23, app0, 27), leadScanFactory4);
    this.featureFactory0 = new FeatureFactory(storage18, accountRepository, composite, new SessionFactory(app0, accountRepository, partnersRepository, 7), new SessionFactory(app0, accountRepository, resourcesRepository, 8), new InboxFactory(app0, mapRepository, 23), 0);
    // n is applied twice, with 16 on context and then with 17 on that result. The intermediate
    // provider is not kept.
    this.context17 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 16), 17);
    this.context21 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, context, 21);
    this.manager3 = ScopedProvider.of(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 3));
    this.commonFactory8 = new CommonFactory(app0, accountRepository, 8);
    this.commonFactory6 = new CommonFactory(app0, accountRepository, 6);
    this.commonFactory3 = new CommonFactory(app0, accountRepository, 3);
    // Built from service6, parallel to service4. The view-model-side factories take service5, most
    // repositories take service4, and bookingRepository takes both.
    this.service5 = ScopedProvider.of(new ServiceFactory(networkModule, service6, 5));
    this.commonFactory10 = new CommonFactory(app0, service5, 10);
    this.commonFactory13 = new CommonFactory(app0, storage18, 13);
    this.userFactory18 = new UserFactory(userRepository, app0, 18);
    this.storage8 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 8);
    this.screenFactory24 = new ScreenFactory(app0, accountRepository, storage18, storage8, 24);
    this.sessionFactory1 = new SessionFactory(app0, storage18, accountRepository, 1);
    this.commonFactory2 = new CommonFactory(app0, accountRepository, 2);
    this.commonFactory1 = new CommonFactory(app0, storage18, 1);
    this.eventFactory27 = new EventFactory(app0, composite, 27);
    this.storage2 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 2);
    this.screenFactory19 = new ScreenFactory(storage18, eventRepository, storage2, app0, 19);
    this.eventFactory1 = new EventFactory(eventRepository, app0, 1);
    this.eventFactory2 = new EventFactory(eventRepository, app0, 2);
    this.screenFactory26 = new ScreenFactory(sessionFactory2, storage8, userFactory18, app0, 26);
    this.dao18 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 18);
    this.dao17 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 17);
    this.dao19 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 19);
    // Built after userRepository, which it takes. inboxThreadRepository in provideTicketModules
    // has the same inputs with a trailing 0 and is a separate scoped provider.
    this.inboxRepository = ScopedProvider.of(new InboxRepositoryFactory(eventMySessionEnabledModule, database, dao18, dao17, dao19, entity13, service4, userRepository, storage18, 1));
    this.inboxFactory13 = new InboxFactory(inboxRepository, app0, 13);
    this.dao16 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 16);
    // contactsRepository in provideEventModules has the same inputs with a trailing 2 and is a
    // separate scoped provider.
    this.friendsRepository = ScopedProvider.of(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, dao15, entity13, dao16, service4, storage18, 3));
    this.inboxFactory4 = new InboxFactory(friendsRepository, app0, 4);
    this.dao21 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 21);
    this.storage13 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 13);
    // notificationSettingsRepository in provideEventModules has the same inputs with a trailing 7
    // and is a separate scoped provider.
    this.notificationsRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, dao21, storage13, service4, 8));
    this.inboxFactory14 = new InboxFactory(notificationsRepository, app0, 14);
    this.bralaVoFactory29 = new BralaVoFactory(friendsRepository, app0, 29);
    this.checkInFactory29 = new CheckInFactory(app0, agendaRepository, 29);
    this.manager0 = ScopedProvider.of(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 0));
    this.ticketFactory19 = new TicketFactory(app0, sessionFactory2, manager0, 19);
    this.detailFactory12 = new DetailFactory(app0, checkInFactory29, storage18, agendaRepository, ticketFactory19, 12);
    this.contentFactory0 = new ContentFactory(notificationsRepository, app0, 0);
    this.inboxFactory2 = new InboxFactory(friendsRepository, app0, 2);
    this.inboxFactory12 = new InboxFactory(inboxRepository, app0, 12);
    // authClient takes exactly the inputs of apiClient, including baseClient, but is its own
    // scoped client. service0, derived from it, feeds the email confirmation, authorization,
    // forgot password, settings, change password and user consents factories.
    DependencyProvider authClient = ScopedProvider.of(new AuthClientFactory(networkModule, converter, http1, http2, ticketFactory12, service2, http3, baseClient));
    this.service0 = ScopedProvider.of(new ServiceFactory(networkModule, authClient, 0));
    this.detailFactory14 = new DetailFactory(app0, service0, storage1, storage18, manager3, 14);
    this.commonFactory16 = new CommonFactory(app0, service5, 16);
    this.bralaVoFactory22 = new BralaVoFactory(app0, service5, 22);
    this.eventFactory28 = new EventFactory(service0, app0, 28);
    this.screenFactory18 = new ScreenFactory(app0, storage1, service0, detailFactory14, 18);
    this.inboxFactory21 = new InboxFactory(app0, storage18, 21);
  }

  /**
   * Reads inboxFactory12, inboxFactory2, commonFactory8, service0, screenFactory18 and other
   * fields from provideScreenModules. It is the only provide method besides provideSocialModules
   * that uses appMiscModule.
   */
  public final void provideEventModules(
      AnalyticsModule appAnalyticsModule,
      EventModule eventMySessionEnabledModule,
      EventModule appMiscModule) {
    // Thirty-eight positional arguments, many of them the same type (CommonFactory, InboxFactory,
    // EventFactory), so swapping two compiles but wires the wrong dependency. The last
    // InboxFactory is built inline and is held by nothing else.
    this.mainViewModelFactory = new MainViewModelFactory(
        context, context17, storage18, storage1, context21, manager3, commonFactory8, commonFactory6,
        commonFactory3, sessionFactory2, commonFactory10, commonFactory13, userFactory18, screenFactory24, sessionFactory1, commonFactory2,
        commonFactory1, eventFactory27, eventFactory3, screenFactory19, eventFactory1, eventFactory2, screenFactory26, inboxFactory13,
        inboxFactory4, inboxFactory14, bralaVoFactory29, detailFactory12, contentFactory0, inboxFactory2, inboxFactory12, detailFactory14,
        commonFactory16, bralaVoFactory22, eventFactory28, screenFactory18, inboxFactory21, new InboxFactory(app0, storage18, 19));
    this.inboxFactory8 = new InboxFactory(inboxRepository, app0, 8);
    this.leadScanFactory28 = new LeadScanFactory(notificationsRepository, app0, 28);
    this.sessionFactory6 = new SessionFactory(friendsRepository, com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 11), app0, 6);
    this.pusherViewModelFactory = new QuizFactory(storage18, context17, http1, inboxFactory12, inboxFactory8, leadScanFactory28, inboxFactory2, sessionFactory6, commonFactory8, 5);
    this.eventFactory29 = new EventFactory(service0, app0, 29);
    this.userConsentsViewModelFactory = new ScreenFactory(context, eventFactory29, new CommonFactory(service0, app0, 0), new TicketFactory(service0, screenFactory18, app0, 29), 11);
    this.storage15 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 15);
    // Local. commonFactory17, commonFactory18 and sessionFactory4 carry it to the QR reader,
    // scanner and check-in factories.
    DependencyProvider qrCodeRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, service4, com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 13), storage15, 3));
    this.commonFactory17 = new CommonFactory(qrCodeRepository, app0, 17);
    this.commonFactory18 = new CommonFactory(qrCodeRepository, app0, 18);
    this.sessionFactory4 = new SessionFactory(qrCodeRepository, storage15, app0, 4);
    // The only binding in this method built from appMiscModule. It takes sessionFactory4, so that
    // line must come first.
    DependencyProvider scannerRepository = ScopedProvider.of(new RepositoryFactory(appMiscModule, context, storage15, sessionFactory4, storage18, 14));
    this.checkInFactory21 = new CheckInFactory(scannerRepository, app0, 21);
    this.checkInFactory20 = new CheckInFactory(scannerRepository, app0, 20);
    this.checkInFactory19 = new CheckInFactory(scannerRepository, app0, 19);
    this.table10 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 10);
    this.table9 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 9);
    DependencyProvider table11 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 11);
    this.checkInRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table10, table9, table11, 0));
    this.checkInFactory8 = new CheckInFactory(checkInRepository, app0, 8);
    this.checkInFactory10 = new CheckInFactory(checkInRepository, app0, 10);
    // These four take service5 instead of checkInRepository and are locals read only by
    // qrReaderViewModelFactory.
    CheckInFactory checkInFactory12 = new CheckInFactory(service5, app0, 12);
    CheckInFactory checkInFactory14 = new CheckInFactory(service5, app0, 14);
    this.checkInFactory7 = new CheckInFactory(checkInRepository, app0, 7);
    this.checkInFactory9 = new CheckInFactory(checkInRepository, app0, 9);
    CheckInFactory checkInFactory11 = new CheckInFactory(service5, app0, 11);
    CheckInFactory checkInFactory13 = new CheckInFactory(service5, app0, 13);
    UserFactory userFactory15 = new UserFactory(service5, app0, 15);
    CommonFactory commonFactory22 = new CommonFactory(service5, app0, 22);
    CommonFactory commonFactory23 = new CommonFactory(service5, app0, 23);
    this.checkInFactory6 = new CheckInFactory(agendaRepository, app0, 6);
    // Twenty positional dependencies, including both repository-based and service5-based
    // CheckInFactory instances of the same type. The order must match the constructor exactly,
    // because a swap still compiles.
    this.qrReaderViewModelFactory = new QrReaderViewModelFactory(context, storage18, storage15, commonFactory17, commonFactory18, checkInFactory21, checkInFactory20, checkInFactory19, checkInFactory8, checkInFactory10, checkInFactory12, checkInFactory14, checkInFactory7, checkInFactory9, checkInFactory11, checkInFactory13,
        userFactory15, commonFactory22, commonFactory23, checkInFactory6);
    // The validators are shared INSTANCE objects, reused by the change password, change email,
    // forgot password, edit profile, taxi and booking factories.
    this.loginViewModelFactory = new ScreenFactory(EmailValidator.INSTANCE, PasswordValidator.INSTANCE, RequiredFieldValidator.INSTANCE, storage18, 10);
    this.registerViewModelFactory = new CompositeRepositoryFactory(storage18, app0);
    this.gdprViewModelFactory = new TicketFactory(context, storage18, eventFactory29, 9);
    this.emailConfirmationViewModelFactory = new CheckInFactory(storage18, new EventFactory(service0, app0, 0), 4);
    // ticketFactory20 to ticketFactory24 share service0, storage1 and app0 and differ only by the
    // trailing integer. ticketFactory20 is a field because screenFactory25 reuses it.
    TicketFactory ticketFactory24 = new TicketFactory(service0, storage1, app0, 24);
    this.ticketFactory20 = new TicketFactory(service0, storage1, app0, 20);
    TicketFactory ticketFactory21 = new TicketFactory(service0, storage1, app0, 21);
    TicketFactory ticketFactory22 = new TicketFactory(service0, storage1, app0, 22);
    TicketFactory ticketFactory23 = new TicketFactory(service0, storage1, app0, 23);
    TicketFactory ticketFactory15 = new TicketFactory(storage18, agendaRepository, app0, 15);
    CommonFactory commonFactory9 = new CommonFactory(app0, accountRepository, 9);
    UserFactory userFactory21 = new UserFactory(userRepository, app0, 21);
    AgendaFactory agendaFactory29 = new AgendaFactory(service0, app0, 29);
    this.authorizationViewModelFactory = new AccountFactory(context, storage18, storage1, ticketFactory24, ticketFactory20, ticketFactory21, ticketFactory22, ticketFactory23, ticketFactory15, bralaVoFactory22, commonFactory9, userFactory21, sessionFactory2, agendaFactory29, 0);
    this.forgotPasswordViewModelFactory = new TicketFactory(storage18, EmailValidator.INSTANCE, new AgendaFactory(app0, service0, 28), 8);
    InboxFactory inboxFactory20 = new InboxFactory(app0, service5, 20);
    this.commonFactory5 = new CommonFactory(app0, service5, 5);
    this.commonFactory12 = new CommonFactory(app0, accountRepository, 12);
    this.commonFactory4 = new CommonFactory(app0, service5, 4);
    this.commonFactory11 = new CommonFactory(app0, accountRepository, 11);
    this.dashboardViewModelFactory = new QuizFactory(context, inboxFactory20, commonFactory5, commonFactory12, commonFactory9, commonFactory4, commonFactory11, storage1, storage18, 4);
    this.leadScanFactory27 = new LeadScanFactory(notificationsRepository, app0, 27);
    this.leadScanFactory29 = new LeadScanFactory(notificationsRepository, app0, 29);
    DependencyProvider notificationSettingsRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, dao21, storage13, service4, 7));
    this.notificationsViewModelFactory = new FeatureFactory(context, leadScanFactory28, contentFactory0, leadScanFactory27, leadScanFactory29, notificationSettingsRepository, 7);
    this.settingsViewModelFactory = new CheckInFactory(context, new ScreenFactory(app0, service0, storage1, storage18, 17), 5);
    this.changePasswordViewModelFactory = new ScreenFactory(PasswordValidator.INSTANCE, PasswordRepeatValidator.INSTANCE, RequiredFieldValidator.INSTANCE, new ContentFactory(service0, app0, 26), 14);
    this.userFactory23 = new UserFactory(userRepository, app0, 23);
    ScreenFactory screenFactory25 = new ScreenFactory(userRepository, userFactory23, ticketFactory20, app0, 25);
    this.changeEmailViewModelFactory = new ScreenFactory(PasswordValidator.INSTANCE, EmailValidator.INSTANCE, RequiredFieldValidator.INSTANCE, screenFactory25, 13);
    this.commonFactory14 = new CommonFactory(app0, service5, 14);
    this.bralaVoFactory27 = new BralaVoFactory(app0, service5, 27);
    this.agendaFactory22 = new AgendaFactory(service5, app0, 22);
    this.ticketFactory17 = new TicketFactory(storage18, agendaRepository, app0, 17);
    this.ticketFactory18 = new TicketFactory(storage18, agendaRepository, app0, 18);
    this.agendaFactory27 = new AgendaFactory(jalveTecRepository, app0, 27);
    this.userFactory4 = new UserFactory(speakersRepository, app0, 4);
    this.venuesFactory3 = new VenuesFactory(venuesRepository, app0, 3);
    this.contentFactory24 = new ContentFactory(resourcesRepository, app0, 24);
    this.commonFactory28 = new CommonFactory(exhibitorsRepository, app0, 28);
    this.inboxFactory26 = new InboxFactory(mapRepository, app0, 26);
    this.dao12 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 12);
    DependencyProvider table12 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 12);
    // Must be assigned before searchViewModelFactory here and before provideTicketModules, both of
    // which read it.
    this.ticketsRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, storage18, dao10, dao12, dao7, table12, service4, 5));
    this.searchViewModelFactory = new SearchViewModelFactory(context, storage18, commonFactory14, commonFactory12, bralaVoFactory27, agendaFactory22, ticketFactory17, ticketFactory18, agendaFactory27, userFactory4, venuesFactory3, contentFactory24, commonFactory28, inboxFactory26, new UserFactory(ticketsRepository, app0, 12), new CheckInFactory(service5, app0, 23), new CheckInFactory(service5, app0, 22), new AgendaFactory(service5, app0, 23), new ContentFactory(app0, partnersRepository, 5));
    this.joinEventViewModelFactory = new JoinFactory(new SessionFactory(app0, accountRepository, commonFactory13, 3), commonFactory8, new SessionFactory(app0, service5, screenFactory18, 0), commonFactory16, storage1, eventFactory27, eventFactory3, eventFactory2, storage18, context21, 2);
    this.inboxFactory5 = new InboxFactory(friendsRepository, app0, 5);
    // Same inputs as friendsRepository with a trailing 2; it is a separate scoped provider.
    this.contactsRepository = ScopedProvider.of(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, dao15, entity13, dao16, service4, storage18, 2));
    this.myFriendsViewModelFactory = new TicketFactory(inboxFactory5, sessionFactory6, contactsRepository, 10);
    this.inboxFactory3 = new InboxFactory(friendsRepository, app0, 3);
    this.bralaVoFactory28 = new BralaVoFactory(friendsRepository, app0, 28);
  }

  /**
   * Reads inboxFactory2, inboxFactory3, bralaVoFactory28, userFactory23, ticketsRepository and
   * contactsRepository from provideEventModules.
   */
  public final void provideTicketModules(AnalyticsModule appAnalyticsModule, EventModule eventMySessionEnabledModule) {
    this.invitationsViewModelFactory = new DetailFactory(context, inboxFactory3, inboxFactory2, bralaVoFactory28, new InboxFactory(friendsRepository, app0, 0), 9);
    // Built from a new scoped AppFactory with 2, which is separate from app0 and app1. Only
    // contentFactory25 reads it.
    DependencyProvider appStorage5 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, ScopedProvider.of(new AppFactory(appAnalyticsModule, 2)), 5);
    ContentFactory contentFactory25 = new ContentFactory(app0, appStorage5, 25);
    UserFactory userFactory22 = new UserFactory(userRepository, app0, 22);
    this.agendaFactory15 = new AgendaFactory(service5, app0, 15);
    AgendaFactory agendaFactory14 = new AgendaFactory(service5, app0, 14);
    SessionFactory sessionFactory13 = new SessionFactory(userRepository, agendaFactory14, app0, 13);
    this.editProfileViewModelFactory = new JoinFactory(context, RequiredFieldValidator.INSTANCE, FirstNameValidator.INSTANCE, LastNameValidator.INSTANCE, InputValidator.INSTANCE, contentFactory25, userFactory23, userFactory22, agendaFactory15, sessionFactory13, 3);
    this.userFactory19 = new UserFactory(userRepository, app0, 19);
    EventFactory eventFactory23 = new EventFactory(app0, accountRepository, 23);
    this.myProfileViewModelFactory = new DetailFactory(sessionFactory2, userFactory19, storage18, new TicketFactory(app0, storage18, accountRepository, 28), eventFactory23, 11);
    this.userFactory20 = new UserFactory(userRepository, app0, 20);
    InboxFactory inboxFactory1 = new InboxFactory(friendsRepository, app0, 1);
    this.inboxFactory10 = new InboxFactory(inboxRepository, app0, 10);
    EventFactory eventFactory24 = new EventFactory(app0, accountRepository, 24);
    UserFactory userFactory24 = new UserFactory(service5, app0, 24);
    UserFactory userFactory25 = new UserFactory(service5, app0, 25);
    this.userFactory27 = new UserFactory(service5, app0, 27);
    CommonFactory commonFactory24 = new CommonFactory(exhibitorsRepository, app0, 24);
    this.userProfileViewModelFactory = new AccountFactory(context, userFactory20, bralaVoFactory29, inboxFactory1, inboxFactory10, sessionFactory2, eventFactory24, eventFactory23, userFactory24, userFactory25, userFactory27, commonFactory24, storage18, contactsRepository, 1);
    this.ticketsViewModelFactory = new DetailFactory(context, userFactory18, new UserFactory(ticketsRepository, app0, 11), new SessionFactory(ticketsRepository, sessionFactory2, app0, 11), new SessionFactory(ticketsRepository, sessionFactory2, app0, 10), 7);
    this.inboxFactory11 = new InboxFactory(inboxRepository, app0, 11);
    this.inboxFactory18 = new InboxFactory(inboxRepository, app0, 18);
    this.inboxFactory6 = new InboxFactory(inboxRepository, app0, 6);
    // Same inputs as inboxRepository with a trailing 0; it is a separate scoped provider.
    this.inboxThreadRepository = ScopedProvider.of(new InboxRepositoryFactory(eventMySessionEnabledModule, database, dao18, dao17, dao19, entity13, service4, userRepository, storage18, 0));
    this.inboxViewModelFactory = new DetailFactory(inboxFactory12, inboxFactory11, inboxFactory18, inboxFactory6, inboxThreadRepository, 10);
    this.eventInfoViewModelFactory = new UnaryFactory(commonFactory11, 1);
    this.ticketFactory16 = new TicketFactory(app0, scheduleRepository, ticketsRepository, 16);
    this.agendaFactory5 = new AgendaFactory(app0, scheduleRepository, 5);
    CheckInFactory checkInFactory28 = new CheckInFactory(app0, agendaRepository, 28);
    ScreenFactory screenFactory15 = new ScreenFactory(app0, checkInFactory29, checkInFactory28, ticketFactory19, 15);
    // The general schedule, my schedule, speaker profile and session description factories all
    // receive this one instance.
    this.featureFactory9 = new FeatureFactory(storage18, storage1, screenFactory15, new AgendaFactory(agendaRepository, app0, 12), new AgendaFactory(agendaRepository, app0, 13), app0, 9);
    this.eventFactory4 = new EventFactory(eventRepository, app0, 4);
    this.generalScheduleViewModelFactory = new JoinFactory(context, storage18, aggregateFactory1, agendaFactory4, ticketFactory16, agendaFactory5, featureFactory9, new CheckInFactory(storage0, app0, 26), eventFactory4, storage0, 0);
    this.screenFactory16 = new ScreenFactory(agendaRepository, sessionFactory2, manager0, app0, 16);
    DependencyProvider table3 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 3);
    // Takes both service4 and service5.
    this.bookingRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, service4, service5, table3, 2));
    this.detailFactory13 = new DetailFactory(app0, storage18, agendaRepository, pelraVanRepository, bookingRepository, 13);
    this.ticketFactory26 = new TicketFactory(pelraVanRepository, manager2, app0, 26);
    this.eventFactory13 = new EventFactory(pelraVanRepository, app0, 13);
    this.screenFactory22 = new ScreenFactory(accountRepository, pelraVanRepository, screenFactory23, app0, 22);
    this.eventFactory16 = new EventFactory(service5, app0, 16);
    this.manager1 = ScopedProvider.of(new ManagerFactory(appAnalyticsModule, context, storage0, storage4, storage3, storage18, 1));
    this.ticketFactory25 = new TicketFactory(bookingRepository, manager1, app0, 25);
    this.myScheduleViewModelFactory = new MyScheduleViewModelFactory(context, screenFactory16, detailFactory13, featureFactory9, storage18, ticketFactory26, inboxFactory10, eventFactory13, screenFactory22, eventFactory16, ticketFactory25);
    this.speakersViewModelFactory = new DetailFactory(context, userFactory1, new UserFactory(speakersRepository, app0, 3), eventFactory4, aggregateFactory1, 6);
    this.seeAllEventsViewModelFactory = new ScreenFactory(context, commonFactory5, commonFactory4, commonFactory11, 12);
    this.speakerProfileViewModelFactory = new ScreenFactory(new UserFactory(agendaRepository, app0, 0), new UserFactory(speakersRepository, app0, 2), new SessionFactory(speakersRepository, app0, storage18, 9), featureFactory9, 5);
    this.ticketFactory14 = new TicketFactory(app0, agendaRepository, ticketsRepository, 14);
    this.checkInFactory24 = new CheckInFactory(app0, agendaRepository, 24);
    this.checkInFactory25 = new CheckInFactory(speakersRepository, app0, 25);
    this.entity7 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 7));
    DependencyProvider dao6 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 6);
    this.ratingRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, service4, entity7, dao6, 6));
    this.agendaFactory8 = new AgendaFactory(app0, ratingRepository, 8);
    this.agendaFactory10 = new AgendaFactory(app0, ratingRepository, 10);
    this.agendaFactory9 = new AgendaFactory(app0, ratingRepository, 9);
    DependencyProvider dao8 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 8);
    this.attendeesRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, dao8, entity13, service4, storage18, 3));
    this.agendaFactory16 = new AgendaFactory(attendeesRepository, app0, 16);
    this.agendaFactory19 = new AgendaFactory(attendeesRepository, app0, 19);
    AgendaFactory agendaFactory6 = new AgendaFactory(app0, manager0, 6);
    CheckInFactory checkInFactory27 = new CheckInFactory(agendaRepository, app0, 27);
    TicketFactory ticketFactory13 = new TicketFactory(app0, agendaRepository, ticketsRepository, 13);
    // Eighteen positional dependencies. checkInFactory6 comes from provideEventModules, so this
    // line relies on that method having run.
    this.sessionDescriptionViewModelFactory = new AggregateFactory(context, storage18, ticketFactory14, checkInFactory24, checkInFactory25, agendaFactory8, agendaFactory10, agendaFactory9, agendaFactory16, agendaFactory19, agendaFactory6, sessionFactory2, checkInFactory27, featureFactory9, storage0, ticketFactory13, checkInFactory6, 0);
    AgendaFactory agendaFactory11 = new AgendaFactory(app0, service5, 11);
    this.eventFactory25 = new EventFactory(app0, accountRepository, 25);
    this.brileTiaViewModelFactory = new TicketFactory(agendaFactory11, eventFactory25, new AgendaFactory(app0, ratingRepository, 7), 0);
    // Same argument list as agendaRepository with a trailing 0; it is a separate scoped provider
    // owned by the discussion factory.
    DependencyProvider discussionRepository = ScopedProvider.of(new CompositeFactory(eventMySessionEnabledModule, context, dao9, entity3, storage18, dao11, entity5, dao7, entity4, entity9, entity8, entity6, dao20, entity11, entity10, entity13, service4, database, 0));
    this.sessionDiscussionViewModelFactory = new QuizFactory(context, discussionRepository, userFactory19, new AgendaFactory(app0, agendaRepository, 3), new AgendaFactory(app0, agendaRepository, 2), new AgendaFactory(app0, agendaRepository, 1), new AgendaFactory(app0, agendaRepository, 0), MessageValidator.INSTANCE, ticketFactory14, 0);
    AgendaFactory agendaFactory18 = new AgendaFactory(attendeesRepository, app0, 18);
    AgendaFactory agendaFactory21 = new AgendaFactory(attendeesRepository, app0, 21);
    this.eventFactory9 = new EventFactory(pelraVanRepository, app0, 9);
    this.eventFactory10 = new EventFactory(pelraVanRepository, app0, 10);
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
  public final void provideAdminModules(AnalyticsModule appAnalyticsModule, EventModule eventMySessionEnabledModule) {
    this.bralaVoFactory7 = new BralaVoFactory(app0, bralaVoRepository, 7);
    this.bralaVoFactory14 = new BralaVoFactory(app0, bralaVoRepository, 14);
    this.bralaVoFactory9 = new BralaVoFactory(app0, bralaVoRepository, 9);
    this.bralaVoFactory8 = new BralaVoFactory(app0, bralaVoRepository, 8);
    // The feed wall and feed wall thread view model factories share this one instance.
    DependencyProvider bralaVoThreadRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, dao14, entity13, userRepository, accountRepository, service4, storage9, 2));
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

    InboxFactory inboxFactory9 = new InboxFactory(inboxRepository, app0, 9);
    InboxFactory inboxFactory17 = new InboxFactory(inboxRepository, app0, 17);
    InboxFactory inboxFactory16 = new InboxFactory(inboxRepository, app0, 16);
    InboxFactory inboxFactory7 = new InboxFactory(inboxRepository, app0, 7);
    InboxFactory inboxFactory15 = new InboxFactory(inboxRepository, app0, 15);
    // inboxFactory8 comes from provideEventModules, and inboxFactory11, userFactory20 and
    // userFactory27 from provideTicketModules.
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

    this.partnersViewModelFactory = new TicketFactory(contentFactory3, new ContentFactory(app0, partnersRepository, 4), aggregateFactory1, 4);
    this.partnerDetailsViewModelFactory = new CheckInFactory(
            new ContentFactory(app0, partnersRepository, 2),
            new ContentFactory(app0, partnersRepository, 1),
            3
    );
    ContentFactory contentFactory18 = new ContentFactory(app0, quizRepository, 18);
    ContentFactory contentFactory21 = new ContentFactory(app0, quizRepository, 21);
    ContentFactory contentFactory15 = new ContentFactory(app0, quizRepository, 15);
    ContentFactory contentFactory19 = new ContentFactory(app0, quizRepository, 19);
    ContentFactory contentFactory13 = new ContentFactory(app0, quizRepository, 13);
    ContentFactory contentFactory14 = new ContentFactory(app0, quizRepository, 14);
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
    this.quizQuestionViewModelFactory = new ScreenFactory(
            new ContentFactory(app0, quizRepository, 17),
            new ContentFactory(app0, quizRepository, 20),
            contentFactory21,
            contentFactory13,
            4
    );
    this.resourcesViewModelFactory = new TicketFactory(
            contentFactory22,
            new ContentFactory(app0, resourcesRepository, 23),
            aggregateFactory1,
            5
    );
    this.exhibitorsViewModelFactory = new ScreenFactory(context, commonFactory25, new CommonFactory(exhibitorsRepository, app0, 27), aggregateFactory1, 2);
    this.commonFactory26 = new CommonFactory(exhibitorsRepository, app0, 26);
    this.exhibitorDetailsViewModelFactory = new ScreenFactory(storage18, commonFactory26, new InboxFactory(mapRepository, app0, 22), userFactory27, 3);
    this.addInboxThreadViewModelFactory = new TicketFactory(inboxFactory5, inboxFactory10, contactsRepository, 11);
    this.venuesViewModelFactory = new ScreenFactory(context, aggregateFactory1, venuesFactory1, new VenuesFactory(venuesRepository, app0, 2), 9);
    this.venuesMapViewModelFactory = new TicketFactory(storage, new VenuesFactory(venuesRepository, app0, 0), venuesFactory1, 7);
    this.contentFactory10 = new ContentFactory(app0, privaRioRepository, 10);
    this.contentFactory7 = new ContentFactory(app0, privaRioRepository, 7);
    this.contentFactory6 = new ContentFactory(app0, privaRioRepository, 6);
    // Same inputs as privaRioRepository with a trailing 9; it is a separate scoped provider.
    this.photoRepository = ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, table29, entity13, service4, 9));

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
    this.photoViewModelFactory = new DetailFactory(
            new ContentFactory(app0, privaRioRepository, 9),
            new ContentFactory(app0, privaRioRepository, 11),
            contentFactory10,
            contentFactory7,
            storage18,
            5
    );
    this.cameraViewModelFactory = new CheckInFactory(context, storage18, 0);
    this.jalveTecViewModelFactory = new TicketFactory(agendaFactory24, new AgendaFactory(jalveTecRepository, app0, 26), aggregateFactory1, 1);
    this.jalveTecCategoryViewModelFactory = new ScreenFactory(context, storage, new AgendaFactory(jalveTecRepository, app0, 25), agendaFactory24, 0);
    this.contentFactory29 = new ContentFactory(socialMediaRepository, app0, 29);
    // The repository built inline has the inputs of socialMediaRepository with a trailing 11. It
    // is a separate scoped provider that only this factory holds.
    this.socialMediaViewModelFactory = new MatchingFactory(
            context,
            storage,
            contentFactory28,
            contentFactory27,
            contentFactory29,
            aggregateFactory1,
            ScopedProvider.of(new RepositoryFactory(eventMySessionEnabledModule, database, dao1, dao0, service4, 11)),
            6
    );
    this.treasureHuntViewModelFactory = new DetailFactory(
            context,
            storage18,
            com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 20),
            new UserFactory(service5, app0, 13),
            new UserFactory(service5, app0, 14),
            8
    );
    this.gamificationViewModelFactory = new UnaryFactory(com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 10), 0);
    EventFactory eventFactory19 = new EventFactory(pelraVanRepository, app0, 19);
    EventFactory eventFactory18 = new EventFactory(pelraVanRepository, app0, 18);
    EventFactory eventFactory21 = new EventFactory(pelraVanRepository, app0, 21);
    this.screenFactory21 = new ScreenFactory(pelraVanRepository, manager2, sessionFactory2, app0, 21);
    this.eventFactory11 = new EventFactory(pelraVanRepository, app0, 11);
    // eventFactory9, eventFactory10 and inboxFactory10 come from provideTicketModules.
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
    DependencyProvider entity12 = ScopedProvider.of(new EntityFactory(eventMySessionEnabledModule, database, 12));
    DependencyProvider availabilityRepository = ScopedProvider.of(new ExtendedRepositoryFactory(eventMySessionEnabledModule, database, service4, dao11, dao10, entity12, storage18, 1));
    this.availabilityViewModelFactory = new FeatureFactory(
            new SessionFactory(availabilityRepository, accountRepository, app0, 12),
            new UserFactory(availabilityRepository, app0, 16),
            new UserFactory(availabilityRepository, app0, 17),
            new UnaryFactory(app0, 6),
            new UnaryFactory(app0, 7),
            storage18, 2
    );
    EventFactory eventFactory12 = new EventFactory(pelraVanRepository, app0, 12);
    EventFactory eventFactory22 = new EventFactory(pelraVanRepository, app0, 22);
    this.pelraVanSemiMeetingViewModelFactory = new MatchingFactory(
            storage18,
            eventFactory12,
            eventFactory22,
            screenFactory21,
            new EventFactory(service5, app0, 15),
            eventFactory17,
            sessionFactory2, 3
    );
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
    this.pelraVanChoosePersonViewModelFactory = new ScreenFactory(
            new AgendaFactory(attendeesRepository, app0, 17),
            new AgendaFactory(attendeesRepository, app0, 20),
            eventFactory9,
            eventFactory10,
            1
    );
    // Assigned at the end of this method because only provideSocialModules reads it, for the
    // interactive map factory.
    this.inboxFactory25 = new InboxFactory(mapRepository, app0, 25);
  }

  /**
   * Reads checkInRepository, commonFactory17, sessionFactory4 and checkInFactory7 to
   * checkInFactory10, checkInFactory19 and checkInFactory20 from provideEventModules,
   * eventFactory25 from provideTicketModules, and inboxFactory25 and commonFactory26 from
   * provideAdminModules.
   */
  public final void provideSocialModules(AnalyticsModule appAnalyticsModule, EventModule eventMySessionEnabledModule, EventModule appMiscModule) {
    this.interactiveMapViewModelFactory = new MatchingFactory(
            app0,
            inboxFactory25,
            inboxFactory24,
            new UnaryFactory(app0, 2),
            new UnaryFactory(app0, 3),
            eventFactory25,
            aggregateFactory1,
            4
    );
    // Mirrors agendaCheckInTicketsViewModelFactory slot for slot, using factories 18/16, 10/8 and
    // 20 where that one uses 17/15, 9/7 and 19. Both share commonFactory17 and sessionFactory4.
    this.checkInViewModelFactory = new MatchingFactory(
            new CheckInFactory(checkInRepository, app0, 18),
            new CheckInFactory(checkInRepository, app0, 16),
            checkInFactory10,
            checkInFactory8,
            commonFactory17,
            checkInFactory20,
            sessionFactory4,
            1
    );
    this.agendaCheckInViewModelFactory = new DetailFactory(
            storage18,
            aggregateFactory1,
            agendaFactory4,
            ticketFactory16,
            agendaFactory5,
            0
    );
    this.agendaCheckInTicketsViewModelFactory = new MatchingFactory(
            new CheckInFactory(checkInRepository, app0, 17),
            new CheckInFactory(checkInRepository, app0, 15),
            checkInFactory9,
            checkInFactory7,
            commonFactory17,
            checkInFactory19,
            sessionFactory4,
            0
    );
    this.bannerViewModelFactory = new CheckInFactory(storage2, eventFactory2, 1);
    this.eventTagPickerViewModelFactory = new ScreenFactory(storage18, eventFactory9, eventFactory10, eventFactory11, 6);
    this.whiteListViewModelFactory = new UnaryFactory(
            new CommonFactory(app0, service5, 15),
            5
    );
    this.qrCodeViewModelFactory = new UnaryFactory(
            new ContentFactory(app0, service5, 12),
            4
    );
    this.userFactory9 = new UserFactory(service5, app0, 9);
    this.userFactory6 = new UserFactory(service5, app0, 6);
    this.taxiViewModelFactory = new ScreenFactory(
            context,
            userFactory9,
            userFactory6,
            com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 19),
            7
    );
    this.taxiOrderViewModelFactory = new TicketFactory(context, new UserFactory(service5, app0, 8), new UserFactory(service5, app0, 7), 6);
    this.taxiOrderSummaryViewModelFactory = new MatchingFactory(
            context,
            app0,
            new UserFactory(service5, app0, 10),
            userFactory18,
            PhoneValidator.INSTANCE,
            RequiredFieldValidator.INSTANCE,
            userFactory23,
            7
    );
    this.bookingViewModelFactory = new MatchingFactory(
            context,
            storage18,
            storage3,
            new ScreenFactory(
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
    this.bookingReservationViewModelFactory = new JoinFactory(
            context,
            app0,
            storage18,
            PhoneValidator.INSTANCE,
            RequiredFieldValidator.INSTANCE,
            MessageValidator.INSTANCE,
            new EventFactory(bookingRepository, app0, 6),
            new EventFactory(bookingRepository, app0, 5),
            userFactory18,
            userFactory23,
            1
    );
    this.helpDeskViewModelFactory = new CheckInFactory(userFactory20, inboxFactory10, 2);
    this.dao2 = com.obvovan.ptouch.sdk.CompatHelpers.createTertiaryPublisher(eventMySessionEnabledModule, database, 2);
    DependencyProvider table20 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 20);
    DependencyProvider moderatorRepository = ScopedProvider.of(new CompositeRepositoryFactory(eventMySessionEnabledModule, database, service4, storage18, dao2, table20, dao13, entity11, 1));
    this.moderatorViewModelFactory = new TicketFactory(
            context,
            new LeadScanFactory(moderatorRepository, app0, 23),
            new LeadScanFactory(moderatorRepository, app0, 24),
            2
    );
    this.leadScanFactory25 = new LeadScanFactory(moderatorRepository, app0, 25);
    this.table16 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 16);
    this.table14 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 14);
    DependencyProvider table15 = com.obvovan.ptouch.sdk.CompatHelpers.createPrimaryPublisher(eventMySessionEnabledModule, database, 15);
    DependencyProvider couponsRepository = ScopedProvider.of(new MediumRepositoryFactory(eventMySessionEnabledModule, database, service4, table16, table14, table15, 1));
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
    this.moderatorCouponsViewModelFactory = new TicketFactory(
            context,
            commonFactory19,
            commonFactory21,
            3
    );
    this.userMelroVioViewModelFactory = new ScreenFactory(
            context,
            new CommonFactory(couponsRepository, app0, 20),
            userFactory18,
            new SessionFactory(storage18, couponsRepository, app0, 5),
            8
    );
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
    this.leadScanViewModelFactory = new FeatureFactory(
            context,
            aggregateFactory1,
            leadScanFactory4,
            new LeadScanFactory(leadScanRepository, app0, 7),
            new LeadScanFactory(service5, app0, 1),
            new InboxFactory(leadScanRepository, app0, 29),
            4
    );
    LeadScanFactory leadScanFactory6 = new LeadScanFactory(leadScanRepository, app0, 6);
    this.newLeadViewModelFactory = new MatchingFactory(
            context,
            http1,
            new LeadScanFactory(leadScanRepository, app0, 9),
            new LeadScanFactory(leadScanRepository, app0, 0),
            new LeadScanFactory(leadScanRepository, app0, 8),
            new LeadScanFactory(leadScanRepository, app0, 5),
            leadScanFactory6,
            5
    );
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
    // Thirteen LeadScanFactory arguments and one InboxFactory, all positional, so a swap compiles.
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
    this.leadScanFactory26 = new LeadScanFactory(service5, app0, 26);
    this.eventFactory26 = new EventFactory(app0, accountRepository, 26);
    // The nasz sklep and targi specjal factories share this provider.
    DependencyProvider storage12 = com.obvovan.ptouch.sdk.CompatHelpers.createSecondaryPublisher(appAnalyticsModule, storage, 12);
    this.naszSklepViewModelFactory = new DetailFactory(context, storage18, leadScanFactory26, eventFactory26, storage12, 4);
    this.targiSpecjalViewModelFactory = new FeatureFactory(context, storage18, new UserFactory(service5, app0, 5), eventFactory26, storage12, userFactory19, 6);
    // Must precede misc0, which takes it; misc0 is its only holder.
    DependencyProvider misc1 = ScopedProvider.of(new MiscFactory(appMiscModule, context, 1));
    this.misc0 = ScopedProvider.of(new MiscFactory(appMiscModule, misc1, 0));
    // A separate scoped AppFactory with 1. The factories above receive app0, not this provider.
    this.app1 = ScopedProvider.of(new AppFactory(appAnalyticsModule, 1));
  }
}
