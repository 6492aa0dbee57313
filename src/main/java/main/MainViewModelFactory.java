/*
 * Builds a new MainViewModel on each get() call from the thirty-eight providers it stores. The
 * constructor only keeps the providers and calls none of them. get() asks every provider for its
 * value once per call and passes the values by position. The values whose types are imported are
 * cast first. Whether collaborators are shared between view models therefore depends only on how
 * each provider is scoped.
 */
package main;

import kl.ObserveUnreadInboxThreadsUseCase;
import android.content.Context;
import bannerusecase.GetBannersFromEventUseCase;
import bannerusecase.LoadBannersUseCase;
import com.quaderel.app.ui.main.MainViewModel;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.consent.usecase.GetMissingUserEventConsentsUseCase;
import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import componentusecase.LoadDefaultComponentUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import dagger.internal.Factory;
import eventusecase.LoadEventWithComponentsUseCase;
import eventusecase.ValidateAccessCodeUseCase;
import friends.AddUserToFriendsUseCase;
import friends.LoadFriendInvitationsUseCase;
import friends.ObserveFriendInvitationsUseCase;
import javax.inject.Provider;
import logout.LogOutUserUseCase;
import notifications.SendFCMRegistrationTokenUseCase;
import notificationusecases.ObserveUnreadNotificationsCountUseCase;
import repository.AuthorizationRepository;
import repository.StorageRepository;
import work.WorkRepository;

/**
 * Builds the main screen's view model from the thirty-eight providers AppComponent passes, in
 * its constructor's order.
 */
public final class MainViewModelFactory implements Factory<Object> {
    /**
     * Position is the contract here: provider pN feeds MainViewModel's constructor parameter N, so
     * p0 must yield a Context, p2 a StorageRepository, p3 an AuthorizationRepository, and so on.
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
    public final Provider p14;
    public final Provider p15;
    public final Provider p16;
    public final Provider p17;
    public final Provider p18;
    public final Provider p19;
    public final Provider p20;
    public final Provider p21;
    public final Provider p22;
    public final Provider p23;
    public final Provider p24;
    public final Provider p25;
    public final Provider p26;
    public final Provider p27;
    public final Provider p28;
    public final Provider p29;
    public final Provider p30;
    public final Provider p31;
    public final Provider p32;
    public final Provider p33;
    public final Provider p34;
    public final Provider p35;
    public final Provider p36;
    public final Provider p37;

    /**
     * Stores the providers without calling get(), so no dependency is created until the view model
     * is built; swapping two arguments here silently feeds the wrong value to the view model.
     */
    public MainViewModelFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
            Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11,
            Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17,
            Provider p18, Provider p19, Provider p20, Provider p21, Provider p22, Provider p23,
            Provider p24, Provider p25, Provider p26, Provider p27, Provider p28, Provider p29,
            Provider p30, Provider p31, Provider p32, Provider p33, Provider p34, Provider p35,
            Provider p36, Provider p37) {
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
        this.p14 = p14;
        this.p15 = p15;
        this.p16 = p16;
        this.p17 = p17;
        this.p18 = p18;
        this.p19 = p19;
        this.p20 = p20;
        this.p21 = p21;
        this.p22 = p22;
        this.p23 = p23;
        this.p24 = p24;
        this.p25 = p25;
        this.p26 = p26;
        this.p27 = p27;
        this.p28 = p28;
        this.p29 = p29;
        this.p30 = p30;
        this.p31 = p31;
        this.p32 = p32;
        this.p33 = p33;
        this.p34 = p34;
        this.p35 = p35;
        this.p36 = p36;
        this.p37 = p37;
    }

    @Override
    public Object get() {
        // Each provider is resolved fresh on every call. A provider that yields an object of
        // another type than its cast fails here with ClassCastException, when the view model is
        // built rather than at injection time.
        return new MainViewModel(
                (Context) p0.get(),
                p1.get(),
                (StorageRepository) p2.get(),
                (AuthorizationRepository) p3.get(),
                (WorkRepository) p4.get(),
                p5.get(),
                (LoadEventWithComponentsUseCase) p6.get(),
                p7.get(),
                p8.get(),
                (GetCurrentEventUseCase) p9.get(),
                p10.get(),
                (SaveCurrentEventInfoUseCase) p11.get(),
                (GetLocalCurrentUserUseCase) p12.get(),
                (LeaveEventUseCase) p13.get(),
                (DeleteCurrentEventUseCase) p14.get(),
                p15.get(),
                p16.get(),
                (LoadDefaultComponentUseCase) p17.get(),
                (LoadBannersUseCase) p18.get(),
                p19.get(),
                p20.get(),
                (GetBannersFromEventUseCase) p21.get(),
                (ShouldShowEventTagPickerUseCase) p22.get(),
                (ObserveUnreadInboxThreadsUseCase) p23.get(),
                (ObserveFriendInvitationsUseCase) p24.get(),
                (ObserveUnreadNotificationsCountUseCase) p25.get(),
                (AddUserToFriendsUseCase) p26.get(),
                p27.get(),
                p28.get(),
                (LoadFriendInvitationsUseCase) p29.get(),
                p30.get(),
                (LogOutUserUseCase) p31.get(),
                (ValidateAccessCodeUseCase) p32.get(),
                (SendFCMRegistrationTokenUseCase) p33.get(),
                (GetMissingUserEventConsentsUseCase) p34.get(),
                (RefreshTokenUseCase) p35.get(),
                p36.get(),
                p37.get());
    }
}
