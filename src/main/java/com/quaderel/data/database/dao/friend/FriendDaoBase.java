package com.quaderel.data.database.dao.friend;

import base.FlowableUtils;

/**
 * Subclasses implement deleteById. The superclass is always built with 0.
 */
public abstract class FriendDaoBase extends FlowableUtils {
    public abstract void deleteById(final String userId);

    protected FriendDaoBase() {
        super(0);
    }
}
