package profile;

import com.quaderel.data.storage.users.UserStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import profileparams.UpdateMyProfileParams;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Saves the signed-in user's profile on the server (PUT current_user) and keeps the answer in the
 * stored user rows; true once stored.
 */
public final class UpdateMyProfileUseCase extends UseCase {

    public final UserRepository repository;

    public UpdateMyProfileUseCase(UserRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.repository = _repository;
    }

    public final Single<Boolean> execute(UpdateMyProfileParams params) {
        return applySchedulers(((UserStorage) repository).updateMyProfile(params.user));
    }
}
