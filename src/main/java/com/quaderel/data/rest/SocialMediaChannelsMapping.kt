/*
 * Copies each SocialMediaChannelResponse into a SocialMediaChannelDB field by field, keeping list
 * order. An empty list gives an empty list.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB
import com.quaderel.data.rest.model.socialmedia.SocialMediaChannelResponse

internal class SocialMediaChannelsMapping : (Any?) -> Any? {

    override fun invoke(restListResponse: Any?): Any? =
        (restListResponse as List<SocialMediaChannelResponse>)
            .map { SocialMediaChannelDB(it.id, it.componentId, it.channelType, it.name) }
}
