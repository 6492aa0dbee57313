package repositories;

import app.users.paging.PagedUsersDomainModel;

import io.reactivex.Single;

/**
 * The friends repository the friends use cases call; com.quaderel.data.storage.friends.FriendsStorage
 * implements it.
 */
public interface FriendsRepository {
    /**
     * Fetches the friends changed since the timestamp (null: all of them) and stores them as
     * friends; the page the server answered with.
     */
    Single<PagedUsersDomainModel> updateMyFriends(Long lastUpdateTimestamp);
}
