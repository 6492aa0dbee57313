/*
 * Loads a social-media component's channels and news from the REST API into Room and pages the
 * stored news back as domain models. loadSocialMedia replaces the component's channels and stores
 * the first news page. loadOlderNews then requests another page, using the oldest stored createdAt
 * as the cursor, and adds it. News belong to a component only through their channel, since the
 * reads join on channelId.
 */
package com.quaderel.data.storage.socialmedia;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionInsertionAdapter;
import com.quaderel.data.database.dao.socialmedia.SocialMediaCommentDao;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDao_Impl;
import com.quaderel.data.database.dao.socialmedia.SocialMediaNewsDataSourceFactory;
import com.quaderel.data.database.dao.socialmedia.SocialMediaPostDao;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel;
import io.reactivex.Single;
import java.util.List;
import socialmedia.PagedSocialMediaNewsDB;
import socialmedia.SocialMediaRepository;

/**
 * The social-media news of the social-media components: channels and news loaded from the REST API
 * into Room (social_media_channel, social_media_news) and read back in pages.
 */
public final class SocialMediaStorage implements SocialMediaRepository {

    /** The news asked for in one page. */
    public static final int NEWS_PAGE_SIZE = 20;

    public final RoomDB database;
    public final SocialMediaCommentDao newsDao;
    public final SocialMediaPostDao channelsDao;
    public final RestApiManager restApi;

    public SocialMediaStorage(RoomDB database, SocialMediaCommentDao newsDao, SocialMediaPostDao channelsDao, RestApiManager restApi) {
        this.database = database;
        this.newsDao = newsDao;
        this.channelsDao = channelsDao;
        this.restApi = restApi;
    }

    /**
     * True when at least one channel row of the component is stored; news are not checked. LIMIT 1
     * stops at the first match, and moveToFirst is true only when that row exists.
     */
    @Override
    public Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT social_media_channel_id FROM social_media_channel WHERE componentId = ? LIMIT 1", 1);
        query.bindLong(1, body.component.id);
        return Single.fromCallable(() -> {
            Cursor cursor = database.query(query);
            try {
                return cursor.moveToFirst();
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Single<Boolean> loadSocialMedia(int eventId, final int componentId) {
        // The news request starts only after the channels arrive, and nothing is written until
        // both have succeeded, so a failing request leaves the stored data as it was. A null
        // cursor is also what loadOlderNews sends when no news is stored.
        return restApi.getSocialMediaChannels(eventId, componentId).flatMap((List<SocialMediaChannelDB> channels) ->
                restApi.getSocialMediaNews(eventId, componentId, NEWS_PAGE_SIZE, null).map((PagedSocialMediaNewsDB page) -> {
                    database.runInTransaction(() -> {
                        // The component's channels go, and their news with them (cascade).
                        SupportSQLiteStatement delete = database.compileStatement("DELETE FROM social_media_channel WHERE componentId = ?");
                        delete.bindLong(1, componentId);
                        delete.executeUpdateDelete();
                        // News whose channelId matches no stored channel would be invisible to
                        // getNews and loadOlderNews, which both join on the channel.
                        new SessionInsertionAdapter(channelsDao, database, 1).insert(channels);
                        newsDao.insertAll(page.news);
                    });
                    // True even when the first page reports more news; further pages come from
                    // loadOlderNews.
                    return Boolean.TRUE;
                }));
    }

    @Override
    public Single<Boolean> loadOlderNews(int eventId, final int componentId) {
        // MIN over no rows still yields one row holding NULL. The callable maps that to
        // Long.MAX_VALUE, which is then sent as a null cursor. With news created at 1700, 1500 and
        // 1600, the cursor is 1500.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MIN(social_media_news.createdAt) FROM social_media_news INNER JOIN social_media_channel"
                + " ON social_media_channel.social_media_channel_id = social_media_news.channelId WHERE social_media_channel.componentId = ?", 1);
        query.bindLong(1, componentId);
        return RxRoom.createSingle(() -> {
            Cursor cursor = database.query(query);
            try {
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : Long.MAX_VALUE;
            } finally {
                cursor.close();
                query.release();
            }
        }).flatMap((Long oldest) -> restApi.getSocialMediaNews(eventId, componentId, NEWS_PAGE_SIZE,
                oldest == Long.MAX_VALUE ? null : oldest)).map((PagedSocialMediaNewsDB page) -> {
                    // The page is added to the stored news without a delete or transaction. isMore
                    // is returned so the caller knows whether to ask again.
                    newsDao.insertAll(page.news);
                    return page.isMore;
                });
    }

    @Override
    public DataSource.Factory<Integer, SocialMediaNewsDomainModel> getNews(int componentId) {
        // createdAt DESC puts the newest news first, and the id breaks ties between equal
        // timestamps, so the order and each page's positions stay stable between loads.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT social_media_news.* FROM social_media_news INNER JOIN social_media_channel"
                + " ON social_media_channel.social_media_channel_id = social_media_news.channelId WHERE social_media_channel.componentId = ?"
                + " ORDER BY social_media_news.createdAt DESC, social_media_news.social_media_news_id DESC", 1);
        query.bindLong(1, componentId);
        // The factory is assigned as a raw type to the typed factory, hence the suppression. The
        // cast requires newsDao to be SocialMediaNewsDao_Impl, or it throws ClassCastException.
        @SuppressWarnings("unchecked")
        DataSource.Factory<Integer, SocialMediaNewsDB> rows = new SocialMediaNewsDataSourceFactory((SocialMediaNewsDao_Impl) newsDao, query);
        // The mapping runs per row as pages load, converting the stored image through
        // BookingReservationMapper.
        return rows.map(row -> new SocialMediaNewsDomainModel(row.id, row.title, row.message, row.type, row.createdAt, row.remoteUrl,
                row.channelId, BookingReservationMapper.toDomainAttachment(row.image)));
    }
}
