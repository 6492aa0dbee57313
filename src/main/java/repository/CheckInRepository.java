package repository;

/**
 * The admin check-in repository (AppComponent checkInRepository, which QrReaderViewModel and the
 * check-in use cases are handed): com.quaderel.data.storage.checkin.CheckInStorage implements it.
 * Its members are added with the callers that call them through it.
 */
public interface CheckInRepository {
}
