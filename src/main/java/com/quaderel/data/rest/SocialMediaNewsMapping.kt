/*
 * Converts one page of server news into a PagedSocialMediaNewsDB. Each item becomes a
 * SocialMediaNewsDB, and the page's meta.isMore flag is carried over.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.socialmedia.SocialMediaResponse
import socialmedia.PagedSocialMediaNewsDB
import app.time.AgendaDateFormatter

internal class SocialMediaNewsMapping : (Any?) -> Any? {

    override fun invoke(restResponse: Any?): Any? {
        // This bare cast throws ClassCastException for other types, and it smart-casts
        // restResponse for the lines below.
        restResponse as SocialMediaResponse
        // A null title or message becomes an empty string. createdAt goes through
        // AgendaDateFormatter.parse and image through toAttachmentDB, and items keep server order.
        return PagedSocialMediaNewsDB(
            restResponse.news.map { newsResponse ->
                SocialMediaNewsDB(
                    newsResponse.id,
                    newsResponse.title ?: "",
                    newsResponse.message ?: "",
                    newsResponse.uuid,
                    newsResponse.type,
                    AgendaDateFormatter.parse(newsResponse.createdAt),
                    // a blank remote URL is stored as missing
                    if (newsResponse.remoteUrl.isNullOrBlank()) null else newsResponse.remoteUrl,
                    newsResponse.mediumId,
                    RestModelMapper.toAttachmentDB(newsResponse.image),
                )
            },
            restResponse.meta.isMore,
        )
    }
}
