package pn;

import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.user.UserDomainModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The signed-in user as stored on the device (UserStorage.observeUser), again on every change.
 */
public final class GetMyProfileUseCase extends UseCase {

    public final UserRepository repository;

    public GetMyProfileUseCase(UserRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    public final Observable<UserDomainModel> execute() {
        return applySchedulers(((UserStorage) repository).observeUser());
    }
}
