package com.quaderel.data.database.dao.bralavo;

/**
 * Room DAO of RoomDB.bralaVoDao. Its queries are added with the callers that use them.
 */
public abstract class BralaVoDao {
}
