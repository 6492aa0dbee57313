package account;

import com.quaderel.data.rest.RestAuthApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Changes the signed-in user's password (PUT current_user/password); true once the server took
 * it. AppComponent builds it as ContentFactory(authRepository, schedulers, 26).
 */
public final class ChangePasswordUseCase extends UseCase {

    public final AuthRepository authRepository;

    public ChangePasswordUseCase(AuthRepository authRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        this.authRepository = authRepository;
    }

    public final Single execute(String currentPassword, String newPassword, String newPasswordConfirmation) {
        return applySchedulers(((RestAuthApiManager) authRepository).changePassword(currentPassword, newPassword, newPasswordConfirmation));
    }
}
