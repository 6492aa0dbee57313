/*
 * Reads the stored signed-in user once, as a Single of Resource, through the repository given at
 * construction and with the schedulers the UseCase base is given.
 */
package currentuser;

import com.quaderel.data.storage.users.UserStorage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The signed-in user as stored on the device, read once: Resource(null) when nobody is signed in
 * (TicketsViewModel, UserMelroVioViewModel, ShouldShowEventTagPickerUseCase).
 */
public final class GetLocalCurrentUserUseCase extends UseCase {

    public final UserRepository userRepository;

    public GetLocalCurrentUserUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        // Fails at construction on a null repository, before the field is set.
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        this.userRepository = _userRepository;
    }

    public final Single<resource.Resource<com.quaderel.domain.user.UserDomainModel>> execute() {
        // The repository must be a UserStorage; any other kind fails with a ClassCastException
        // here, on each call rather than at construction.
        return applySchedulers(((UserStorage) userRepository).getLocalUser());
    }
}
