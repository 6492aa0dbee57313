package com.quaderel.data.database.dao.privario;

/**
 * Room DAO of RoomDB.privarioDao. Its queries are added with the callers that use them.
 */
public abstract class PrivaRioPhotoDao {
}
