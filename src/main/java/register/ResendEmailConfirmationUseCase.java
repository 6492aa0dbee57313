package register;

import com.quaderel.data.rest.RestAuthApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Sends the account confirmation e-mail again (POST auth/confirmation/resend); true once the
 * server sent it. AppComponent builds it as EventFactory(authRepository, schedulers, 0).
 */
public final class ResendEmailConfirmationUseCase extends UseCase {

    public final AuthRepository authRepository;

    public ResendEmailConfirmationUseCase(AuthRepository authRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        this.authRepository = authRepository;
    }

    public final Single execute(ResendEmailConfirmationDomainBody body) {
        return applySchedulers(((RestAuthApiManager) authRepository).resendEmailConfirmation(body));
    }
}
