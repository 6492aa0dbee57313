package preferences;

/**
 * The my-friends list state kept on this device (UpdateMyFriendsUseCase). Implemented by storage.StorageRepositoryImpl, the one preferences store the DI graph hands
 * out under this interface too. Add other members with their callers.
 */
public interface MyFriendsSharedPreferencesRepository {
    /** When the my-friends list was last updated from the server (ms since the epoch; 0: never). */
    long getMyFriendsLastUpdateTimestamp();

    void saveMyFriendsLastUpdateTimestamp(long timestamp);
}
