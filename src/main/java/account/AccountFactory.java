/*
 * get() switches on kind and calls get() on each of the fourteen providers in slot order. It casts
 * each result to the constructor parameter at that position, so every call builds a fresh view
 * model and resolves every dependency again. A slot's type depends on the kind: p1 is a
 * StorageRepository for kind 0 but a GetUserUseCase for kind 1, and GetCurrentEventUseCase sits at
 * p12 in one and p5 in the other. Only p0, the Context, means the same in both kinds, so the
 * provider list must be wired for the kind it is paired with.
 */
package account;

import android.content.Context;
import attendees.GetAttendeeComponentsFromEventUseCase;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileViewModel;
import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.component.usecase.GetPelraVanComponentsFromEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import dagger.internal.Factory;
import events.LoadMyEventsUseCase;
import exhibitors.GetExhibitorContactUserUseCase;
import friends.AddUserToFriendsUseCase;
import friends.DeleteUserFromFriendsUseCase;
import friendsdata.FriendsLiveDataProvider;
import inbox.GetInboxThreadIfExistsUseCase;
import javax.inject.Provider;
import login.SendMagicLinkUseCase;
import notifications.SendFCMRegistrationTokenUseCase;
import profile.LoadMyProfileUseCase;
import profileusecase.GetCommonComponentListUseCase;
import profileusecase.GetCommonFilterTagsUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import repository.AuthorizationRepository;
import repository.StorageRepository;
import user.GetUserUseCase;

/**
 * Builds the authorization view model (kind 0) or another user's profile view model (kind 1) from
 * the fourteen inputs AppComponent passes.
 */
public final class AccountFactory implements Factory<Object> {
    /**
     * The Context for both kinds; the other slots change type with kind.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    public final Provider p9;
    public final Provider p10;
    public final Provider p11;
    public final Provider p12;
    public final Provider p13;
    /**
     * Set once, so an instance always builds the same view model class.
     */
    public final int kind;

    /**
     * Only stores the providers; none is called until get(), so a dependency that cannot be built
     * fails then, not here.
     */
    public AccountFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, Provider p6, Provider p7, Provider p8, Provider p9,
            Provider p10, Provider p11, Provider p12, Provider p13, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.p9 = p9;
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Arguments are cast left to right, so a wrongly typed slot throws
                // ClassCastException at its own cast and the providers after it are not called.
                return new AuthorizationViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (AuthorizationRepository) p2.get(),
                        (RegisterUserUseCase) p3.get(),
                        (LoginUserWithEmailUseCase) p4.get(),
                        (LoginUserWithFacebookUseCase) p5.get(),
                        (LoginUserWithLinkedInUseCase) p6.get(),
                        (LoginUserWithMagicLinkUseCase) p7.get(),
                        (AssignUnassignedSessionsAttendancesUseCase) p8.get(),
                        (SendFCMRegistrationTokenUseCase) p9.get(),
                        (LoadMyEventsUseCase) p10.get(),
                        (LoadMyProfileUseCase) p11.get(),
                        (GetCurrentEventUseCase) p12.get(),
                        (SendMagicLinkUseCase) p13.get());
            case 1:
                // Two kind-0 parameter types reappear here at other slots (GetCurrentEventUseCase
                // at p5, StorageRepository at p12), so providers cannot be shared slot for slot
                // between the kinds.
                return new UserProfileViewModel(
                        (Context) p0.get(),
                        (GetUserUseCase) p1.get(),
                        (AddUserToFriendsUseCase) p2.get(),
                        (DeleteUserFromFriendsUseCase) p3.get(),
                        (GetInboxThreadIfExistsUseCase) p4.get(),
                        (GetCurrentEventUseCase) p5.get(),
                        (GetPelraVanComponentsFromEventUseCase) p6.get(),
                        (GetAttendeeComponentsFromEventUseCase) p7.get(),
                        (GetCommonComponentListUseCase) p8.get(),
                        (GetCommonFilterTagsUseCase) p9.get(),
                        (JoinVideoCallWithUserUseCase) p10.get(),
                        (GetExhibitorContactUserUseCase) p11.get(),
                        (StorageRepository) p12.get(),
                        (FriendsLiveDataProvider) p13.get());
            default:
                // Reached for any kind other than 0 or 1, e.g. 2; the error carries the kind value
                // as its message.
                throw new AssertionError(kind);
        }
    }
}
