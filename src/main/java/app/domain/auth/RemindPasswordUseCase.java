/*
 * Passes a reminder body to the repository's remindPassword call and returns the resulting Single
 * after it has gone through the inherited applySchedulers.
 */
package app.domain.auth;

import com.quaderel.data.rest.RestAuthApiManager;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import repository.AuthRepository;
import schedulers.SchedulersFacade;
import facadeimpl.SchedulersFacadeImpl;
import usecase.UseCase;

public final class RemindPasswordUseCase extends UseCase {

    public final AuthRepository authRepository;

    public RemindPasswordUseCase(SchedulersFacade schedulersFacade, AuthRepository authRepository) {
        // The facade is cast to SchedulersFacadeImpl to reach io(), so any other SchedulersFacade
        // implementation fails here with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(authRepository, "_authRepository");
        this.authRepository = authRepository;
    }

    /** Sends the password reset link to the e-mail address (POST auth/password/remind); true once sent. */
    public final Single execute(RemindPasswordDomainBody body) {
        // The repository is cast to RestAuthApiManager, so the injected AuthRepository must be
        // that class when this runs.
        return applySchedulers(((RestAuthApiManager) authRepository).remindPassword(body));
    }
}
