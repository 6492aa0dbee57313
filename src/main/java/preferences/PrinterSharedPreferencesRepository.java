package preferences;

/**
 * The badge printer settings stored on this device, which override the event's badge config
 * (label size, automatic printing, font and QR sizes, the printer address and the visibility of
 * the user's name, company and position). Implemented by storage.StorageRepositoryImpl over its
 * preferences; QrReaderViewModel writes the same keys directly.
 */
public interface PrinterSharedPreferencesRepository {

    /** Forgets every stored printer setting, so the event's own badge config applies again. */
    void resetPrinter();

    /** The stored flag, or null when none is stored (the config's flag then applies). */
    Boolean getUserFirstNameVisible();

    Boolean getUserLastNameVisible();

    Boolean getUserCompanyVisible();

    Boolean getUserPositionVisible();
}
