package qrcodescan;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Scans a QR code of the QR code component (its uuid) on the server, which adds the user to the
 * code's user groups (QrCodeViewModel; ContentFactory kind 12).
 */
public final class ScanQrCodeUseCase extends UseCase {

    public final RestApiManager restApiManager;

    public ScanQrCodeUseCase(SchedulersFacade schedulersFacade, RestApiManager _restApiManager) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_restApiManager, "_restApiManager");
        this.restApiManager = _restApiManager;
    }

    public final Single<QrCodeScanResponse> execute(int eventId, int componentId, String qrCodeUuid) {
        return applySchedulers(restApiManager.scanQrCode(eventId, componentId, qrCodeUuid));
    }
}
