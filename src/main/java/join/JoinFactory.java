/*
 * Dagger factory that holds ten raw providers and, on each get(), casts their values in slot order
 * into the constructor of one of four view models chosen by kind: 0 general schedule, 1 booking
 * reservation, 2 join event, 3 edit profile. A slot needs a different type for each kind, so the
 * order in which the caller supplies providers must match the chosen constructor's parameters.
 * Nothing is cached: every get() asks all ten providers again and returns a new view model.
 */
package join;

import com.quaderel.domain.booking.usecase.GetAvailableSlotsUseCase;
import validation.MessageValidator;
import agendaprefs.AgendaSharedPreferencesRepository;
import android.content.Context;
import attachments.UploadAttachmentUseCase;
import bannerusecase.GetBannersFromEventUseCase;
import bannerusecase.LoadBannersUseCase;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleViewModel;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.global.joinevent.JoinEventViewModel;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import com.quaderel.domain.agenda.SaveAgendaFiltersUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase;
import com.quaderel.domain.user.DeleteAvatarUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase;
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import componentusecase.LoadDefaultComponentUseCase;
import countries.CountriesUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import dagger.internal.Factory;
import eventusecase.LoadEventWithComponentsUseCase;
import eventusecase.ValidateAccessCodeUseCase;
import javax.inject.Provider;
import profile.UpdateMyProfileUseCase;
import repository.AuthorizationRepository;
import repository.StorageRepository;
import schedulers.SchedulersFacade;
import userprofile.ObserveLocalCurrentUserUseCase;
import work.WorkRepository;

/**
 * Builds a view model from the ten inputs AppComponent passes, picked by kind.
 */
public final class JoinFactory implements Factory<Object> {
    /**
     * Slot p0 of ten; its type depends on kind, e.g. a Context for kinds 0, 1 and 3 but a
     * SetAsCurrentEventUseCase for kind 2.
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
    /**
     * Set once here; only 0 to 3 build anything, and any other value fails on the first get(), not
     * at construction.
     */
    public final int kind;

    /**
     * No null checks: a missing provider fails only when get() reaches it.
     */
    public JoinFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, Provider p6, Provider p7, Provider p8, Provider p9,
            int kind) {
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
        this.kind = kind;
    }

    @Override
    public Object get() {
        // With raw Provider types, a slot of the wrong type is caught only by the cast inside the
        // chosen case, as a ClassCastException.
        switch (kind) {
            case 0:
                return new GeneralScheduleViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p2.get(),
                        (ObserveAgendaComponentsUseCase) p3.get(),
                        (GetGeneralScheduleUseCase) p4.get(),
                        (LoadAgendaSessionsUseCase) p5.get(),
                        (HandleAgendaSessionSelectionUseCase) p6.get(),
                        (SaveAgendaFiltersUseCase) p7.get(),
                        (GetBannersFromEventUseCase) p8.get(),
                        (AgendaSharedPreferencesRepository) p9.get());
            case 1:
                // Kind 1: p1 is the SchedulersFacade and p2 the StorageRepository, one slot later
                // than where kind 0 takes its storage.
                return new BookingReservationViewModel(
                        (Context) p0.get(),
                        (SchedulersFacade) p1.get(),
                        (StorageRepository) p2.get(),
                        p3.get(),
                        p4.get(),
                        (MessageValidator) p5.get(),
                        (GetAvailableSlotsUseCase) p6.get(),
                        p7.get(),
                        (GetLocalCurrentUserUseCase) p8.get(),
                        (UpdateMyProfileUseCase) p9.get());
            case 2:
                // Kind 2 takes no Context: its slots start with use cases, and StorageRepository
                // sits in p8 and WorkRepository in p9.
                return new JoinEventViewModel(
                        (SetAsCurrentEventUseCase) p0.get(),
                        (LoadEventWithComponentsUseCase) p1.get(),
                        (AttendEventUseCase) p2.get(),
                        (ValidateAccessCodeUseCase) p3.get(),
                        (AuthorizationRepository) p4.get(),
                        (LoadDefaultComponentUseCase) p5.get(),
                        (LoadBannersUseCase) p6.get(),
                        (GetBannersFromEventUseCase) p7.get(),
                        (StorageRepository) p8.get(),
                        (WorkRepository) p9.get());
            case 3:
                // Kind 3: validation use cases fill p1 to p4, followed by countries, profile
                // update, current user, attachment upload and avatar deletion.
                return new EditProfileViewModel(
                        (Context) p0.get(),
                        (CredentialsValidationUseCase) p1.get(),
                        (FirstNameValidationUseCase) p2.get(),
                        (LastNameValidationUseCase) p3.get(),
                        (CountryValidationUseCase) p4.get(),
                        (CountriesUseCase) p5.get(),
                        (UpdateMyProfileUseCase) p6.get(),
                        (ObserveLocalCurrentUserUseCase) p7.get(),
                        (UploadAttachmentUseCase) p8.get(),
                        (DeleteAvatarUseCase) p9.get());
            default:
                // The AssertionError carries the bad kind as its message, e.g. kind 4 fails with
                // "4".
                throw new AssertionError(kind);
        }
    }
}
