package treasurehunt;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import treasurehuntmodel.ValidateTreasureHuntQrCodeDomainBody;
import usecase.UseCase;

/**
 * Hands a scanned treasure hunt QR code to the server, which counts the treasure for the user
 * (the QR reader in treasure hunt mode). AppComponent builds it from the REST service provider
 * (UserFactory kind 15); QrReaderViewModel puts the schedulers on the chain itself.
 */
public final class ValidateTreasureHuntQrCodeUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public ValidateTreasureHuntQrCodeUseCase(RestDomainRepository restDomainRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0);
        this.restDomainRepository = restDomainRepository;
    }

    /** The treasure (TreasureHuntTreasureDomainModel) the code names, as it now stands for the user. */
    public final Single validateTreasureHuntQrCode(ValidateTreasureHuntQrCodeDomainBody body) {
        return ((RestApiManager) restDomainRepository).submitTreasure(body.eventId, body.componentId, body.qrUuid);
    }
}
