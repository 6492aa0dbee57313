package preferences;

import java.util.Set;

/**
 * The codes of the people met in a gamification component, kept on this device
 * (GamificationViewModel; AppComponent hands it the storage position 10). Implemented by
 * storage.StorageRepositoryImpl.
 */
public interface GamificationPreferencesRepository {

    /** The codes scanned in the component so far. */
    Set<String> getGamificationCodes(int componentId);

    /** Keeps a scanned code of the component; false when it was kept already. */
    boolean addGamificationCode(int componentId, String code);
}
