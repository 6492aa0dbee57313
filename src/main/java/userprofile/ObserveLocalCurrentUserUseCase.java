package userprofile;

import com.quaderel.data.storage.users.UserStorage;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The signed-in user as stored (EditProfileViewModel): the caller builds the stream on userStorage
 * (observeCurrentUser) and passes it through execute.
 */
public final class ObserveLocalCurrentUserUseCase extends UseCase {

    public final UserStorage userStorage;

    public ObserveLocalCurrentUserUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.userStorage = (UserStorage) _userRepository;
    }

    public final <T> Observable<T> execute(Observable<T> observable) {
        return applySchedulers(observable);
    }
}
