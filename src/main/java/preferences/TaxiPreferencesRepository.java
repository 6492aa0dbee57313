package preferences;

/**
 * The taxi order details kept on this device (TaxiViewModel). Implemented by storage.StorageRepositoryImpl, the one preferences store the DI graph hands
 * out under this interface too. No present caller calls a member yet: add each member with its
 * caller.
 */
public interface TaxiPreferencesRepository {
}
