package com.quaderel.data.database.dao.socialmedia;

/**
 * Room DAO of RoomDB.socialMediaLinkDao. Its queries are added with the callers that use them.
 */
public abstract class SocialMediaCommentDao {
}
