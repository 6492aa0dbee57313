package socialmedia

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB

/**
 * One page of social media news and whether the server has more after it.
 */
data class PagedSocialMediaNewsDB(
    @JvmField val news: List<SocialMediaNewsDB>,
    @JvmField val isMore: Boolean,
)
