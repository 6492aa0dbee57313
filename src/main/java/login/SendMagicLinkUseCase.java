package login;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Sends the sign-in link to an e-mail address: the caller builds the request on repository
 * (sendMagicLink) and passes it through prepare.
 */
public final class SendMagicLinkUseCase extends UseCase {

    public final AuthRepository repository;

    public SendMagicLinkUseCase(AuthRepository _repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_repository, "_repository");
        this.repository = _repository;
    }

    /** The request with the use case's schedulers: work on the IO scheduler, result on the main thread. */
    public final <T> Single<T> prepare(Single<T> single) {
        return applySchedulers(single);
    }
}
