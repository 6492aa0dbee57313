/*
 * Dagger factory that builds a new view model on each get call from fifteen positional providers.
 * Every call reads all fifteen once, p0 to p14 in order, and passes them straight to the chosen
 * constructor. Only p0 means the same thing, a Context, in both kinds. From p1 on, a slot holds
 * different inputs per kind, so the providers must be given in the order of the constructor the
 * kind targets.
 */
package wall;

import android.content.Context;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditViewModel;
import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import feedwallusecase.AccountUseCase;
import feedwallusecase.AttachmentUseCase;
import feedwallusecase.EventUseCase;
import feedwallusecase.LikeUseCase;
import feedwallusecase.LoginUseCase;
import feedwallusecase.MediaUseCase;
import feedwallusecase.NetworkUseCase;
import feedwallusecase.PollUseCase;
import feedwallusecase.SessionUseCase;
import feedwallusecase.ThreadUseCase;
import javax.inject.Provider;
import repositories.FeedWallRepository;
import schedulers.SchedulersFacade;
import user.GetMyProfileUseCase;

/**
 * Builds the feed wall's view model (kind 0) or the lead form editor's (kind 1) from the fifteen
 * inputs AppComponent passes.
 */
public final class WallFactory implements Factory<Object> {
    /**
     * Positional inputs: what each one must provide is set only by the argument slot it fills in
     * get.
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
    public final int kind;

    public WallFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, Provider p6, Provider p7, Provider p8, Provider p9,
            Provider p10, Provider p11, Provider p12, Provider p13, Provider p14,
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
        this.p10 = p10;
        this.p11 = p11;
        this.p12 = p12;
        this.p13 = p13;
        this.p14 = p14;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two get calls ask every provider twice.
        switch (kind) {
            case 0:
                // For kind 0, p1 must give a GetMyProfileUseCase and p14 a FeedWallRepository; a
                // provider of another type fails here with ClassCastException.
                return new BralaVoViewModel(
                        (Context) p0.get(),
                        (GetMyProfileUseCase) p1.get(),
                        (PollUseCase) p2.get(),
                        (LoadBralaVoUseCase) p3.get(),
                        (AccountUseCase) p4.get(),
                        (SessionUseCase) p5.get(),
                        (LikeUseCase) p6.get(),
                        (AttachmentUseCase) p7.get(),
                        (MediaUseCase) p8.get(),
                        (ThreadUseCase) p9.get(),
                        (EventUseCase) p10.get(),
                        (LoginUseCase) p11.get(),
                        (NetworkUseCase) p12.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p13.get(),
                        (FeedWallRepository) p14.get());
            case 1:
                // Kind 1 casts only p0 to p2; p3 to p14 are handed on in constructor order without
                // a cast here.
                return new LeadScanFormEditViewModel(
                        (Context) p0.get(),
                        (SchedulersFacade) p1.get(),
                        (leads.SaveLeadFormUseCase) p2.get(),
                        p3.get(),
                        p4.get(),
                        p5.get(),
                        p6.get(),
                        p7.get(),
                        p8.get(),
                        p9.get(),
                        p10.get(),
                        p11.get(),
                        p12.get(),
                        p13.get(),
                        p14.get());
            default:
                // Any kind but 0 or 1 throws an AssertionError carrying the kind, and it does so
                // when get runs rather than at construction.
                throw new AssertionError(kind);
        }
    }
}
