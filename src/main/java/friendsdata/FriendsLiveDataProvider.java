package friendsdata;

import androidx.lifecycle.LiveData;

/**
 * What the friend screens observe of the stored friends. FriendsStorage implements it.
 */
public interface FriendsLiveDataProvider {

    /** Whether the user is one of the current user's friends, again on every change of the friends. */
    LiveData<Boolean> getFriendStatusLiveData(String userUuid);
}
