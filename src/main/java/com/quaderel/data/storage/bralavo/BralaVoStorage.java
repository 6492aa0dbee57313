/*
 * Keeps the feed wall's channels, threads and comments in step with the server. Each remote result
 * is written to Room inside a transaction in the Single's map step, and the method then answers
 * from what Room holds rather than from the response. Loads delete the stored rows the response no
 * longer contains and upsert the rest. The user's own writes change only the affected rows, and
 * updateThreadComments keeps the thread row's comment count and last comment in line. The get
 * methods read Room alone and never call the server.
 */
package com.quaderel.data.storage.bralavo;

import androidx.sqlite.db.SupportSQLiteStatement;
import arguments.FeedWallArgument;

import bralavo.BralaVoCommentWrapper;
import bralavo.BralaVoThreadWrapper;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.bralavo.BralaVoDao;
import com.quaderel.data.database.dao.bralavo.BralaVoDao_Impl;
import com.quaderel.data.database.model.bralavo.BralaVoChannelDB;
import com.quaderel.data.database.model.bralavo.BralaVoCommentDB;
import com.quaderel.data.database.model.bralavo.BralaVoThreadDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.bralavo.BralaVoChannelResponse;
import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse;

import feedwallparams.BralaVoThreadParams;

import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import map.AppDatabase;

import remote.RemoteDataSource;

import repositories.FeedWallRepository;

/**
 * The feed wall's storage: channels, threads and comments come from the server (RestApiManager)
 * and are kept in Room (bralavo_channels, bralavo_threads, bralavo_comments, their authors in
 * users). A load replaces what was stored for the same channel list, channel or thread; the
 * user's writes are stored once the server took them.
 */
public final class BralaVoStorage implements FeedWallRepository {

    /**
     * Runs every multi-step write as one transaction and compiles the raw UPDATE that
     * updateThreadComments issues.
     */
    public final RoomDB roomDB;

    /** Cast to BralaVoDao_Impl for its static upserts, so another DAO implementation fails there. */
    public final BralaVoDao dao;

    /** The users DAO (RoomDB.mapSettingsDao): authors are upserted, never replaced. */
    public final AppDatabase userStore;

    /** Every remote call casts it to RestApiManager. */
    public final RemoteDataSource api;

    public BralaVoStorage(RoomDB roomDB, BralaVoDao dao, AppDatabase userStore, RemoteDataSource api) {
        this.roomDB = roomDB;
        this.dao = dao;
        this.userStore = userStore;
        this.api = api;
    }

    /**
     * The cast runs on each call, so a RemoteDataSource of another type throws ClassCastException
     * only when a remote method runs, not at construction.
     */
    private RestApiManager rest() {
        return (RestApiManager) this.api;
    }

    private BralaVoDao_Impl daoImpl() {
        return (BralaVoDao_Impl) this.dao;
    }

    @Override
    public final Single<List<BralaVoChannelDB>> getBralaVo(FeedWallArgument argument) {
        // The map step runs only when the server call succeeds; an error goes straight to the
        // subscriber and leaves Room untouched.
        return rest().getBralaVoChannels(argument.eventId, argument.componentId).map(loaded -> {
            final List<BralaVoChannelDB> channels = new ArrayList<>();
            final Set<Integer> loadedIds = new HashSet<>();
            for (BralaVoChannelResponse channel : loaded) {
                // Each channel row is tagged with the argument's component id, the same key
                // getChannels reads by.
                channels.add(new BralaVoChannelDB(channel.getId(), channel.getName(), channel.isDefault(), argument.componentId));
                loadedIds.add(channel.getId());
            }
            this.roomDB.runInTransaction(() -> {
                // Channels gone from the server go with their threads and comments (cascade)
                final List<Integer> stale = new ArrayList<>();
                // The stale ids are the stored ids minus the loaded ones: stored {1, 2, 3} and
                // loaded {2, 3, 4} give [1], then the upsert updates 2 and 3 and inserts 4.
                for (BralaVoChannelDB stored : this.dao.getChannels(argument.componentId)) {
                    if (!loadedIds.contains(stored.id)) {
                        stale.add(stored.id);
                    }
                }
                // An empty server list makes every stored channel of the component stale.
                if (!stale.isEmpty()) {
                    this.dao.deleteChannels(stale);
                }
                BralaVoDao_Impl.upsertChannels(daoImpl(), channels);
            });
            // The list is read back after the transaction, so the caller sees the stored rows in
            // the DAO's order, not the response list.
            return this.dao.getChannels(argument.componentId);
        });
    }

    @Override
    public final Single<List<BralaVoThreadWrapper>> loadThreads(FeedWallArgument argument, int channelId) {
        return rest().getBralaVoThreads(argument.eventId, argument.componentId, channelId).map(loaded -> {
            final Set<Integer> loadedIds = new HashSet<>();
            for (BralaVoThreadWrapper thread : loaded) {
                loadedIds.add(thread.threadDB.id);
            }
            this.roomDB.runInTransaction(() -> {
                // Threads no longer on the channel's newest page go with their comments (cascade)
                for (Integer storedId : this.dao.getThreadIds(channelId)) {
                    if (!loadedIds.contains(storedId)) {
                        this.dao.deleteThread(storedId);
                    }
                }
                for (BralaVoThreadWrapper thread : loaded) {
                    // storeThread runs here inside the surrounding transaction rather than opening
                    // its own.
                    storeThread(thread);
                }
            });
            return this.dao.getThreadsWithUsers(channelId);
        });
    }

    @Override
    public final Single<List<BralaVoThreadWrapper>> getThreads(int channelId) {
        // Reads Room only; fromCallable defers the query until subscription, so each subscriber
        // gets a fresh read.
        return Single.fromCallable(() -> this.dao.getThreadsWithUsers(channelId));
    }

    @Override
    public final Single<List<BralaVoChannelDB>> getChannels(int componentId) {
        return Single.fromCallable(() -> this.dao.getChannels(componentId));
    }

    @Override
    public final Single<Boolean> createThread(FeedWallArgument argument, int channelId, Integer imageId, String message) {
        // The server returns the created thread, which is stored in its own transaction; the
        // result is true once that succeeds.
        return rest().createBralaVoThread(argument.eventId, argument.componentId, channelId, imageId, message).map(this::storeThreadInTransaction);
    }

    @Override
    public final Single<Boolean> updateThread(BralaVoThreadParams params, Integer imageId, String message) {
        return rest().updateBralaVoThread(params, imageId, message).map(this::storeThreadInTransaction);
    }

    @Override
    public final Single<Boolean> deleteThread(BralaVoThreadParams params) {
        // The local row is removed after the server answers, whatever boolean it returned, and
        // that boolean is passed on as the result.
        return rest().deleteBralaVoThread(params).map(done -> {
            this.dao.deleteThread(params.threadId);
            return done;
        });
    }

    @Override
    public final Single<Boolean> updateThreadIsLikedStatus(BralaVoThreadParams params, boolean isLiked) {
        return rest().updateBralaVoThreadIsLikedStatus(params, isLiked).map((BralaVoThreadLikeResponse likes) -> {
            // The counter and liked flag come from the server's answer, not from isLiked, so the
            // stored count is the server's.
            this.dao.updateThreadLikes(params.threadId, likes.getLikesCounter(), likes.isLikedByMe());
            return true;
        });
    }

    @Override
    public final Single<List<BralaVoCommentWrapper>> loadComments(BralaVoThreadParams params) {
        return rest().getBralaVoComments(params).map(loaded -> {
            final List<UserDB> users = new ArrayList<>();
            final ArrayList<BralaVoCommentDB> comments = new ArrayList<>();
            for (BralaVoCommentWrapper comment : loaded) {
                users.add(comment.userDB);
                comments.add(comment.commentDB);
            }
            this.roomDB.runInTransaction(() -> {
                this.userStore.upsert(users);
                // The thread's stored comments are deleted before the loaded ones are upserted, so
                // the result is exactly the server's list; an empty response leaves the thread
                // with no stored comments.
                this.dao.deleteCommentsByThreadIds(Collections.singletonList(params.threadId));
                BralaVoDao_Impl.upsertComments(daoImpl(), comments);
            });
            return this.dao.getCommentsWithUsers(params.threadId);
        });
    }

    @Override
    public final Single<List<BralaVoCommentWrapper>> getComments(int threadId) {
        return Single.fromCallable(() -> this.dao.getCommentsWithUsers(threadId));
    }

    @Override
    public final Single<Boolean> postComment(BralaVoThreadParams params, String message) {
        return rest().postBralaVoComment(params, message).map(comment -> {
            // The comment with its author
            this.roomDB.runInTransaction(() -> {
                this.userStore.upsert(Collections.singletonList(comment.userDB));
                // The comment is written before updateThreadComments, so its subquery can pick it
                // as the newest comment.
                this.dao.upsertCommentInTransaction(comment.commentDB);
                updateThreadComments(params.threadId, 1);
            });
            return true;
        });
    }

    @Override
    public final Single<Boolean> deleteComment(BralaVoThreadParams params, int commentId) {
        return rest().deleteBralaVoComment(params, commentId).map(done -> {
            this.roomDB.runInTransaction(() -> {
                // Deleting first lets the subquery in updateThreadComments fall back to the next
                // newest comment, or to NULL when none remain.
                this.dao.deleteComment(commentId);
                updateThreadComments(params.threadId, -1);
            });
            return done;
        });
    }

    /**
     * The wall reads a thread's comment count and last comment from its row: they follow a posted or deleted comment,
     * and its updatedAt, which the wall's list compares, becomes now.
     */
    private void updateThreadComments(int threadId, int change) {
        // The subquery picks the thread's newest comment by createdAtTimeStamp, and the higher
        // comment_id wins a tie; with no comments left it yields NULL.
        try (SupportSQLiteStatement update = this.roomDB.compileStatement("UPDATE bralavo_threads SET commentsCounter = commentsCounter + ?, updatedAt = ?, "
                + "lastCommentId = (SELECT comment_id FROM bralavo_comments WHERE threadId = ? ORDER BY createdAtTimeStamp DESC, comment_id DESC LIMIT 1) WHERE thread_id = ?")) {
            // Parameters bind in order: the count change, the current time in milliseconds for
            // updatedAt, then the thread id twice, once for the subquery and once for the WHERE.
            // With a count of 3, posting gives 4 and deleting gives 2.
            update.bindLong(1, change);
            update.bindLong(2, System.currentTimeMillis());
            update.bindLong(3, threadId);
            update.bindLong(4, threadId);
            update.executeUpdateDelete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private Boolean storeThreadInTransaction(BralaVoThreadWrapper thread) {
        // Opens a transaction for a single created or updated thread; loadThreads calls
        // storeThread directly because it already holds one.
        this.roomDB.runInTransaction(() -> storeThread(thread));
        return true;
    }

    /**
     * A thread with its author and its last comment: both authors are upserted before the thread
     * and the comment are written; without a last comment, the thread's stored comments go.
     */
    private void storeThread(BralaVoThreadWrapper wrapper) {
        final BralaVoThreadDB thread = wrapper.threadDB;
        final BralaVoCommentWrapper comment = wrapper.lastComment;
        if (comment != null) {
            // Both authors go in one upsert call; when the thread's author also wrote the last
            // comment, that user appears twice in the list.
            this.userStore.upsert(new ArrayList<>(java.util.Arrays.asList(wrapper.userDB, comment.userDB)));
            BralaVoDao_Impl.upsertThread(daoImpl(), thread);
            BralaVoDao_Impl.upsertComment(daoImpl(), comment.commentDB);
        } else {
            this.userStore.upsert(Collections.singletonList(wrapper.userDB));
            BralaVoDao_Impl.upsertThread(daoImpl(), thread);
            this.dao.deleteCommentsByThreadIds(Collections.singletonList(thread.id));
        }
    }
}
