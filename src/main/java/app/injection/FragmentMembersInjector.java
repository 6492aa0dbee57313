/*
 * Sets the injected members of a screen object according to an integer id. A constructor fixes the
 * id, either directly or through the static type of the tag argument it receives. inject(arg) then
 * casts arg to the one class that id selects and assigns that class's fields from the shared
 * component. Most branches set only viewModelFactory; the AuthorizeActivity branch also builds a
 * dispatching injector and the CameraActivity branch also sets a cache. The id must match the
 * runtime class of every object passed in, because the cast is the only check made.
 */
package app.injection;

import com.quaderel.app.ui.camera.CameraActivity;
import com.quaderel.app.ui.event.admin.AdminPanelFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog;
import com.quaderel.app.ui.event.attendees.AttendeesFragment;
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment;
import com.quaderel.app.ui.event.availability.AvailabilityFragment;
import com.quaderel.app.ui.event.banner.BannerActivity;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.app.ui.event.booking.BookingFragment;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanFragment;
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment;
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;

import androidx.collection.LruCache;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import injection.AppComponent;

import java.util.Collections;

public final class FragmentMembersInjector implements AndroidInjector {
  /**
   * Unlike the FactoryProvider ids, this field is not final. Reassigning it after construction
   * changes which class the next inject call expects.
   */
  public int id;

  /**
   * Every injected value comes from this component during inject: the viewModelFactory, the
   * fragmentInjectors map and misc0.
   */
  public final AppComponent component;

  // The third argument is not used.
  public FragmentMembersInjector(AppComponent component, int id, int ignored) {
    // Every other constructor funnels through here, so this is the one place id and component are
    // assigned. No range check is made, and any int is accepted.
    this.id = id;
    this.component = component;
  }

  /**
   * A null arg passes every cast. Branches that then assign a field throw NullPointerException,
   * while cases 2, 14, 17, 18 and 25 return normally.
   */
  @Override
  public final void inject(Object arg) {
    // A wrong runtime type makes the cast throw ClassCastException before any field is set, for
    // example id 7 with a BookingFragment argument.
    switch (id) {
      case 0:
      AboutApplicationFragment fragment0 = (AboutApplicationFragment) arg;
      // The factory is fetched through the static AppComponent.viewModelFactory on every inject
      // call rather than held by this injector, so each object receives whatever that call returns
      // at that moment.
      fragment0.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 1:
      AddDiscussionQuestionFragment fragment1 = (AddDiscussionQuestionFragment) arg;
      fragment1.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 2:
      // Cases 2, 14, 18 and 25 assign no members. The cast alone makes a wrong argument type fail
      // here.
      AddDiscussionQuestionModerationDialog fragment2 = (AddDiscussionQuestionModerationDialog) arg;
      return;

      case 3:
      AddInboxThreadFragment fragment3 = (AddInboxThreadFragment) arg;
      fragment3.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 4:
      AdminPanelFragment fragment4 = (AdminPanelFragment) arg;
      fragment4.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 5:
      AgendaCheckInFragment fragment5 = (AgendaCheckInFragment) arg;
      fragment5.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 6:
      AgendaCheckInTicketsFragment fragment6 = (AgendaCheckInTicketsFragment) arg;
      fragment6.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 7:
      AttendeesFragment fragment7 = (AttendeesFragment) arg;
      fragment7.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 8:
      JalveTecCategoryFragment fragment8 = (JalveTecCategoryFragment) arg;
      fragment8.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 9:
      JalveTecFragment fragment9 = (JalveTecFragment) arg;
      fragment9.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 10:
      JalveTecPhotoGalleryFragment fragment10 = (JalveTecPhotoGalleryFragment) arg;
      fragment10.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 11:
      JalveTecPhotoViewerFragment fragment11 = (JalveTecPhotoViewerFragment) arg;
      fragment11.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 12:
      AuthorizeActivity fragment12 = (AuthorizeActivity) arg;
      // Builds a new dispatching injector on each call, with component.fragmentInjectors() as the
      // class-keyed factory map and an empty string-keyed map. The injector the activity receives
      // can therefore resolve targets only through the class keys in that component map.
      fragment12.injector = DispatchingAndroidInjector_Factory.newInstance(component.fragmentInjectors(), Collections.emptyMap());
      fragment12.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 13:
      AvailabilityFragment fragment13 = (AvailabilityFragment) arg;
      fragment13.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 14:
      AvatarDialogFragment fragment14 = (AvatarDialogFragment) arg;
      return;

      case 15:
      BannerActivity fragment15 = (BannerActivity) arg;
      fragment15.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 16:
      BookingAcceptedFragment fragment16 = (BookingAcceptedFragment) arg;
      fragment16.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 17:
      BookingFragment fragment17 = (BookingFragment) arg;
      AppComponent.viewModelFactory(component);
      return;

      case 18:
      BookingOnBoardingDialogFragment fragment18 = (BookingOnBoardingDialogFragment) arg;
      return;

      case 19:
      BookingPendingFragment fragment19 = (BookingPendingFragment) arg;
      fragment19.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 20:
      BookingReservationFragment fragment20 = (BookingReservationFragment) arg;
      fragment20.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 21:
      PelraVanAcceptedFragment fragment21 = (PelraVanAcceptedFragment) arg;
      fragment21.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 22:
      PelraVanChoosePersonFragment fragment22 = (PelraVanChoosePersonFragment) arg;
      fragment22.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 23:
      PelraVanFragment fragment23 = (PelraVanFragment) arg;
      fragment23.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 24:
      PelraVanMeetingFragment fragment24 = (PelraVanMeetingFragment) arg;
      fragment24.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 25:
      PelraVanOnBoardingDialogFragment fragment25 = (PelraVanOnBoardingDialogFragment) arg;
      return;

      case 26:
      PelraVanPendingFragment fragment26 = (PelraVanPendingFragment) arg;
      fragment26.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      case 27:
      CameraActivity fragment27 = (CameraActivity) arg;
      fragment27.viewModelFactory = AppComponent.viewModelFactory(component);
      // CameraActivity alone also receives a cache taken from component.misc0. The result
      // is cast to LruCache, so the provider must return that type or this line
      // throws.
      fragment27.cache = (LruCache) component.misc0.get();
      return;

      case 28:
      ChangeEmailFragment fragment28 = (ChangeEmailFragment) arg;
      fragment28.viewModelFactory = AppComponent.viewModelFactory(component);
      return;

      default:
      // Reached for id 29 and for any id outside 0 to 28. For example, id 30 or -1 also casts arg
      // to ChangePasswordFragment.
      ChangePasswordFragment fragment29 = (ChangePasswordFragment) arg;
      fragment29.viewModelFactory = AppComponent.viewModelFactory(component);
      return;
    }
  }

  // Each overload below only selects the screen that the injector serves.
  public FragmentMembersInjector(AppComponent component, BannerActivityTag tag) {
    // Across the thirty overloads in this group, each id from 0 to 29 is selected by exactly one
    // overload.
    this(component, 15, 0);
  }

  public FragmentMembersInjector(AppComponent component, AuthorizeActivityTag tag) {
    this(component, 12, 0);
  }

  public FragmentMembersInjector(AppComponent component, CameraActivityTag tag) {
    this(component, 27, 0);
  }

  public FragmentMembersInjector(AppComponent component, ChangePasswordFragmentTag tag) {
    this(component, 29, 0);
  }

  public FragmentMembersInjector(AppComponent component, ChangeEmailFragmentTag tag) {
    this(component, 28, 0);
  }

  public FragmentMembersInjector(AppComponent component) {
    // With no tag, id 0 is chosen, so inject then expects an AboutApplicationFragment.
    this(component, 0, 0);
  }

  public FragmentMembersInjector(AppComponent component, AttendeesFragmentTag tag) {
    this(component, 7, 0);
  }

  public FragmentMembersInjector(AppComponent component, int tag) {
    // The int argument is ignored: new FragmentMembersInjector(c, 5) selects id 1, not 5, whereas
    // the three-argument form with 5 selects 5. A boxed Integer argument binds to the Object
    // overload instead, because Java tries overloads without unboxing first, so it yields id 2.
    this(component, 1, 0);
  }

  public FragmentMembersInjector(AppComponent component, com.obvovan.ptouch.sdk.CompatHelpers tag) {
    // A CompatHelpers tag selects id 3, the AddInboxThreadFragment branch.
    this(component, 3, 0);
  }

  public FragmentMembersInjector(AppComponent component, JalveTecFragmentTag tag) {
    this(component, 9, 0);
  }

  public FragmentMembersInjector(AppComponent component, JalveTecCategoryFragmentTag tag) {
    this(component, 8, 0);
  }

  public FragmentMembersInjector(AppComponent component, JalveTecPhotoGalleryFragmentTag tag) {
    this(component, 10, 0);
  }

  public FragmentMembersInjector(AppComponent component, JalveTecPhotoViewerFragmentTag tag) {
    this(component, 11, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanFragmentTag tag) {
    this(component, 23, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanAcceptedFragmentTag tag) {
    this(component, 21, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanPendingFragmentTag tag) {
    this(component, 26, 0);
  }

  public FragmentMembersInjector(AppComponent component, AvailabilityFragmentTag tag) {
    this(component, 13, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanMeetingFragmentTag tag) {
    this(component, 24, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanChoosePersonFragmentTag tag) {
    this(component, 22, 0);
  }

  public FragmentMembersInjector(AppComponent component, BookingFragmentTag tag) {
    this(component, 17, 0);
  }

  public FragmentMembersInjector(AppComponent component, BookingAcceptedFragmentTag tag) {
    this(component, 16, 0);
  }

  public FragmentMembersInjector(AppComponent component, BookingPendingFragmentTag tag) {
    this(component, 19, 0);
  }

  public FragmentMembersInjector(AppComponent component, BookingReservationFragmentTag tag) {
    this(component, 20, 0);
  }

  public FragmentMembersInjector(AppComponent component, AdminPanelFragmentTag tag) {
    this(component, 4, 0);
  }

  public FragmentMembersInjector(AppComponent component, AgendaCheckInFragmentTag tag) {
    this(component, 5, 0);
  }

  public FragmentMembersInjector(AppComponent component, AgendaCheckInTicketsFragmentTag tag) {
    this(component, 6, 0);
  }

  public FragmentMembersInjector(AppComponent component, AvatarDialogFragmentTag tag) {
    // Id 14 is a branch that assigns nothing, so injecting with this overload's instance only
    // checks the argument's type.
    this(component, 14, 0);
  }

  public FragmentMembersInjector(AppComponent component, Object tag) {
    // Catches any tag whose static type matches no narrower overload and selects id 2, a branch
    // that sets no fields.
    this(component, 2, 0);
  }

  public FragmentMembersInjector(AppComponent component, BookingOnBoardingDialogFragmentTag tag) {
    // This overload and the PelraVanOnBoarding overload below select branches 18 and 25, and
    // neither branch sets any field.
    this(component, 18, 0);
  }

  public FragmentMembersInjector(AppComponent component, PelraVanOnBoardingDialogFragmentTag tag) {
    this(component, 25, 0);
  }
}
