package repositories;

import arguments.FeedWallArgument;

import feedwallparams.BralaVoThreadParams;

import io.reactivex.Single;

/**
 * The feed wall's repository (LoadBralaVoUseCase holds it; BralaVoStorage implements it): channels,
 * threads and comments loaded from the server into Room, read back from Room, and the user's
 * posts, edits, likes and deletions, each stored once the server took it.
 */
public interface FeedWallRepository {

    /** Loads the component's channels; the stored channels, the default one first. */
    Single getBralaVo(FeedWallArgument argument);

    /** Loads the newest threads of a channel in place of the stored ones; the stored threads. */
    Single loadThreads(FeedWallArgument argument, int channelId);

    /** The stored threads of a channel (bralavo.BralaVoThreadWrapper). */
    Single getThreads(int channelId);

    /** The stored channels of a component, the default one first. */
    Single getChannels(int componentId);

    /** Posts a thread (imageId: an uploaded attachment, or null); true once stored. */
    Single createThread(FeedWallArgument argument, int channelId, Integer imageId, String message);

    /** Edits the user's thread; true once stored. */
    Single updateThread(BralaVoThreadParams params, Integer imageId, String message);

    /** Deletes the user's thread with its comments; true once done. */
    Single deleteThread(BralaVoThreadParams params);

    /** Likes or unlikes a thread; true once stored. */
    Single updateThreadIsLikedStatus(BralaVoThreadParams params, boolean isLiked);

    /** Loads the newest comments of a thread in place of the stored ones; the stored comments. */
    Single loadComments(BralaVoThreadParams params);

    /** The stored comments of a thread (bralavo.BralaVoCommentWrapper), oldest first. */
    Single getComments(int threadId);

    /** Posts a comment on a thread; true once stored. */
    Single postComment(BralaVoThreadParams params, String message);

    /** Deletes the user's comment; true once done. */
    Single deleteComment(BralaVoThreadParams params, int commentId);
}
