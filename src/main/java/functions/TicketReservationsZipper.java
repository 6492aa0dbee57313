package functions;

import android.content.SharedPreferences;

import com.obvovan.sdk.lmprinter.Channel;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.quaderel.app.services.printer.PrinterService;

import java.util.concurrent.Callable;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import storage.StorageRepositoryImpl;

/**
 * The steps of the badge printing chains in PrinterService, picked by kind. Kinds 0 to 8 apply the
 * wrapped step (a Function1 of services.printer) to the value; kind 9 wraps the PrinterService and,
 * called, opens the driver of the printer at the IP address stored in the printer settings.
 */
public final class TicketReservationsZipper<T, R> implements Function<T, R>, Callable<R> {

    public final Object target;
    public final int kind;

    public TicketReservationsZipper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R apply(T value) {
        return (R) ((Function1<Object, Object>) target).invoke(value);
    }

    /** Kind 9: the open printer driver; an IllegalStateException when no printer answers. */
    @SuppressWarnings("unchecked")
    @Override
    public R call() {
        PrinterService printerService = (PrinterService) target;
        SharedPreferences preferences = ((StorageRepositoryImpl) printerService.repository).preferences;
        String ipAddress = preferences.getString(StorageRepositoryImpl.KEY_PRINTER_IP_ADDRESS, null);
        PrinterDriver driver = ipAddress == null ? null : PrinterService.openPrinterDriver(Channel.newWifiChannel(ipAddress, null));
        if (driver == null) {
            throw new IllegalStateException("Printer not found");
        }
        return (R) driver;
    }
}
