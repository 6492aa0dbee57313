package com.quaderel.data.database.dao.session;

import base.BaseDao;

public abstract class SessionFlagWriterBase extends BaseDao {
    /**
     * Stores one boolean flag against the row with this id.
     */
    public abstract void setFlag(final int id, final boolean flag);

    protected SessionFlagWriterBase() {
        super(0);
    }
}
