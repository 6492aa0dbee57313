package com.quaderel.data.database.dao.bralavo;

import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;

import bralavo.BralaVoCommentWrapper;
import bralavo.BralaVoThreadWrapper;

import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;

import java.util.List;

/**
 * Room DAO of RoomDB.bralaVoDao. Its queries are added with the callers that use them;
 * BralaVoDao_Impl implements them.
 */
public abstract class BralaVoDao {
    /** Deletes the channels with these ids. */
    public abstract void deleteChannels(List channelIds);

    /** Deletes one thread by its id. */
    public abstract void deleteThread(int threadId);

    /** Deletes the comments of these threads. */
    public abstract void deleteCommentsByThreadIds(List threadIds);

    /** Deletes one comment by its id. */
    public abstract void deleteComment(int commentId);

    /** Deletes the comments of the threads of one channel. */
    public abstract void deleteThreadCommentsByChannelId(int channelId);

    /** Inserts the comment, or updates it when its id is stored, in one transaction. */
    public abstract void upsertCommentInTransaction(BralaVoCommentDB comment);

    /** The channels of a feed-wall component, the default one first. */
    public abstract List<BralaVoChannelDB> getChannels(int componentId);

    /** The ids of the threads stored for a channel. */
    public abstract List<Integer> getThreadIds(int channelId);

    /** The threads of a channel with their authors and last comments: sticky ones first, then newest first. */
    public abstract List<BralaVoThreadWrapper> getThreadsWithUsers(int channelId);

    /** The comments of a thread with their authors, oldest first. */
    public abstract List<BralaVoCommentWrapper> getCommentsWithUsers(int threadId);

    /** Sets a thread's likes counter and whether the user likes it. */
    public abstract void updateThreadLikes(int threadId, int likes, boolean isLiked);
}
