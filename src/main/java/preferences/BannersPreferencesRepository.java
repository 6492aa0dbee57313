package preferences;

/**
 * The banner state kept on this device (GetBannersUseCase). Implemented by storage.StorageRepositoryImpl, the one preferences store the DI graph hands
 * out under this interface too. No present caller calls a member yet: add each member with its
 * caller.
 */
public interface BannersPreferencesRepository {
}
