/*
 * Supplies paged lists of friends' user rows for the Paging library, building every page from the
 * query that FriendDao_Impl passes in. Each create call returns a new limit/offset data source
 * that watches the users and friends tables. When Room reports a change to either table, that
 * source is invalidated and the pager asks the factory for a fresh one. convertRows maps each row
 * of a page to a UserDB, decoding the tag columns through the DAO's ServiceMapper and the embedded
 * avatar through the attachment_ columns.
 */
package com.quaderel.data.database.dao.friend;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.db.model.AttachmentDB;

import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.List;

public final class FriendDataSourceFactory extends DataSource.Factory<Integer, UserDB> {

    public final FriendDao_Impl dao;
    /**
     * Every data source this factory creates shares this query. It takes no arguments, and
     * LimitOffsetDataSource adds its own LIMIT and OFFSET around it.
     */
    public final RoomSQLiteQuery query;

    public FriendDataSourceFactory(FriendDao_Impl daoArg, RoomSQLiteQuery queryArg) {
        this.dao = daoArg;
        this.query = queryArg;
    }

    @Override
    public final DataSource<Integer, UserDB> create() {
        // The table list must name both joined tables; leaving out friends would keep showing a
        // friend after their friends row is deleted.
        return new LimitOffsetDataSource<UserDB>(this.dao.database, this.query, false, new String[] {"users","friends"}) {
            @Override
            public List<UserDB> convertRows(Cursor cursor) {
                // Column indexes are looked up once per page, not once per row, and a missing
                // column throws before any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
                final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                final int _cursorIndexOfPelraVanFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
                final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
                final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
                final int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
                final int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
                final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
                final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
                final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
                final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
                final List<UserDB> _result = new ArrayList<UserDB>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final UserDB _item;
                    final String _tmpId;
                    _tmpId = cursor.getString(_cursorIndexOfId);
                    final String _tmpFirstName;
                    _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
                    final String _tmpLastName;
                    _tmpLastName = cursor.getString(_cursorIndexOfLastName);
                    final String _tmpQrCode;
                    _tmpQrCode = cursor.getString(_cursorIndexOfQrCode);
                    final String _tmpPosition;
                    _tmpPosition = cursor.getString(_cursorIndexOfPosition);
                    final String _tmpCompany;
                    _tmpCompany = cursor.getString(_cursorIndexOfCompany);
                    final List _tmpTags;
                    final String _tmp;
                    _tmp = cursor.getString(_cursorIndexOfTags);
                    // Tags arrive as text and become a list through the DAO's ServiceMapper; the
                    // same converter instance serves every row.
                    _tmpTags = FriendDataSourceFactory.this.dao.converters.jsonToUserTagList(_tmp);
                    final List _tmpPelraVanFilterTags;
                    final String _tmp_1;
                    _tmp_1 = cursor.getString(_cursorIndexOfPelraVanFilterTags);
                    _tmpPelraVanFilterTags = FriendDataSourceFactory.this.dao.converters.parseEventList(_tmp_1);
                    final AttachmentDB _tmpAttachment;
                    // The avatar is null only when all eight attachment_ columns are NULL. A row
                    // with just attachment_fileUrl set still gets an AttachmentDB, with its other
                    // fields read from their NULL columns.
                    if (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfFileUrl) && cursor.isNull(_cursorIndexOfThumbnail200Url) && cursor.isNull(_cursorIndexOfThumbnail750Url) && cursor.isNull(_cursorIndexOfContentType) && cursor.isNull(_cursorIndexOfHeight) && cursor.isNull(_cursorIndexOfWidth) && cursor.isNull(_cursorIndexOfSize)) {
                        _tmpAttachment = null;
                    } else {
                        final int _tmpId_1;
                        _tmpId_1 = cursor.getInt(_cursorIndexOfId_1);
                        final String _tmpFileUrl;
                        _tmpFileUrl = cursor.getString(_cursorIndexOfFileUrl);
                        final String _tmpThumbnail200Url;
                        _tmpThumbnail200Url = cursor.getString(_cursorIndexOfThumbnail200Url);
                        final String _tmpThumbnail750Url;
                        _tmpThumbnail750Url = cursor.getString(_cursorIndexOfThumbnail750Url);
                        final String _tmpContentType;
                        _tmpContentType = cursor.getString(_cursorIndexOfContentType);
                        final int _tmpHeight;
                        _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidth;
                        _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
                        final double _tmpSize;
                        // Size is read as a double, while height and width are read as ints.
                        _tmpSize = cursor.getDouble(_cursorIndexOfSize);
                        _tmpAttachment = new AttachmentDB(_tmpId_1,_tmpFileUrl,_tmpThumbnail200Url,_tmpThumbnail750Url,_tmpContentType,_tmpHeight,_tmpWidth,_tmpSize);
                    }
                    // Rows are added in cursor order, which is the query's firstName, lastName
                    // order within the current page.
                    _item = new UserDB(_tmpId,_tmpFirstName,_tmpLastName,_tmpQrCode,_tmpPosition,_tmpCompany,_tmpTags,_tmpPelraVanFilterTags,_tmpAttachment);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
