package consents;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.model.consent.ConsentsType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.AuthRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * The consents the user is asked for (List of ConsentDomainModel): the system consents, or the
 * consents of an event that the user has not answered yet. The GDPR screen and the consents
 * dialog share it (AppComponent hands both eventFactory29).
 */
public final class GetUserConsentsUseCase extends UseCase {

    public final AuthRepository authRepository;

    public GetUserConsentsUseCase(AuthRepository authRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        this.authRepository = authRepository;
    }

    public final Single execute(ConsentsType type) {
        RestAuthApiManager api = (RestAuthApiManager) authRepository;
        if (type instanceof ConsentsType.EventUserConsents) {
            return applySchedulers(api.getMissingUserEventConsents(new EventIdDomainBody(((ConsentsType.EventUserConsents) type).eventId)));
        }
        return applySchedulers(api.getUserSystemConsents());
    }
}
