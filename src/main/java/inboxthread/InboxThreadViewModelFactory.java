/*
 * Each get() asks every one of the eleven providers for its object and builds a new
 * InboxThreadViewModel from them. Java evaluates the arguments left to right, so the providers are
 * called in order: p0 to p9, then the validation provider, then p10.
 */
package inboxthread;

import ci.InboxLiveDataProvider;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadViewModel;
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import kl.CreateInboxThreadUseCase;
import kl.GetInboxMessagesUpdateUseCase;
import kl.GetInboxMessagesUseCase;
import kl.GetInboxThreadUseCase;
import kl.MarkInboxThreadAsReadUseCase;
import kl.ResendInboxMessageUseCase;
import kl.SendInboxMessageUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import user.GetMyProfileUseCase;
import user.GetUserUseCase;
import validation.NotEmptyTextValidationUseCaseProvider;

/**
 * Builds the inbox thread's view model from the eleven providers AppComponent passes; its
 * text validation use case, which AppComponent does not pass, is built here.
 */
public final class InboxThreadViewModelFactory implements Factory<Object> {
    /**
     * p0 to p9 map in order to the first ten constructor arguments. Each is cast to the type at
     * its position, so the order must match the view model's parameter list.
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
     * p10 goes to the last argument, after the validation use case, not to the eleventh position.
     */
    public final Provider p10;

    public InboxThreadViewModelFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, Provider p5,
            Provider p6, Provider p7, Provider p8, Provider p9, Provider p10) {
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
    }

    @Override
    public Object get() {
        // A provider whose object has another type throws ClassCastException when get() runs, not
        // when the factory is built.
        return new InboxThreadViewModel(
                (GetInboxMessagesUseCase) p0.get(),
                (GetInboxMessagesUpdateUseCase) p1.get(),
                (InboxLiveDataProvider) p2.get(),
                (GetMyProfileUseCase) p3.get(),
                (GetUserUseCase) p4.get(),
                (SendInboxMessageUseCase) p5.get(),
                (ResendInboxMessageUseCase) p6.get(),
                (CreateInboxThreadUseCase) p7.get(),
                (MarkInboxThreadAsReadUseCase) p8.get(),
                (GetInboxThreadUseCase) p9.get(),
                (NotEmptyTextValidationUseCase) NotEmptyTextValidationUseCaseProvider.INSTANCE.get(),
                (JoinVideoCallWithUserUseCase) p10.get());
    }
}
