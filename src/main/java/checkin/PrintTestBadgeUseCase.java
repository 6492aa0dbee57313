package checkin;

import com.quaderel.app.services.printer.PrinterService;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Prints a sample badge with the badge config of the event and the stored printer settings.
 */
public final class PrintTestBadgeUseCase extends UseCase {

    public final PrinterService printerService;

    public PrintTestBadgeUseCase(PrinterService repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.printerService = repository;
    }

    public final Single printTestBadge(int eventId) {
        return printerService.printTestBadge(eventId);
    }
}
