package com.quaderel.data.database.dao.session;

import base.BaseDao;

public abstract class SessionFlagWriterBase extends BaseDao {
    /**
     * Stores one boolean flag against the row with this id.
     */
    public abstract void setFlag(final int id, final boolean flag);

    /** Deletes the discussion post with this id. */
    public abstract void deletePost(int postId);

    /** Deletes every stored discussion post of the session. */
    public abstract void deletePostsOfSession(int sessionId);

    protected SessionFlagWriterBase() {
        super(0);
    }
}
