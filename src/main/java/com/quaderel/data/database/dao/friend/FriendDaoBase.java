package com.quaderel.data.database.dao.friend;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.quaderel.data.database.model.user.UserDB;

import base.BaseDao;

/**
 * Subclasses implement deleteById. The superclass is always built with 0.
 */
public abstract class FriendDaoBase extends BaseDao {
    public abstract void deleteById(final String userId);

    /** Whether a friends row of this user exists, again after each change of the friends table. */
    public abstract LiveData<Boolean> observeIsFriend(final String userId);

    /** Deletes every friends row. */
    public abstract void deleteAll();

    /** The users rows of the friends, by first and last name, as a paged source. */
    public abstract DataSource.Factory<Integer, UserDB> getFriendsDataSource();

    protected FriendDaoBase() {
        super(0);
    }
}
