package logout;

import com.quaderel.data.rest.RestAuthApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;
import repository.AuthorizationRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Signs the user out: tells the server (RestAuthApiManager.logOutUser) and forgets the stored
 * session, whether or not the server call succeeded. The chain is returned without schedulers; its
 * caller (RefreshTokenUseCase) applies them.
 */
public final class LogOutUserUseCase extends UseCase {

    public final AuthRepository authRepository;
    public final AuthorizationRepository authorizationRepository;

    public LogOutUserUseCase(
            SchedulersFacade schedulersFacade,
            AuthRepository _authRepository,
            AuthorizationRepository _authorizationRepository
    ) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_authorizationRepository, "_authorizationRepository");
        this.authRepository = _authRepository;
        this.authorizationRepository = _authorizationRepository;
    }

    /** Emits true once the server logged the session out; the local session is cleared either way. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute() {
        Single<Boolean> logOut = ((RestAuthApiManager) authRepository).logOutUser();
        return logOut.doOnEvent((result, error) -> authorizationRepository.clearAuthorization());
    }
}
