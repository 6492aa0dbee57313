package com.quaderel.data.rest.model.bralavo

/**
 * Answer to liking or unliking a feed-wall thread. The app reads nothing from it yet.
 */
class BralaVoThreadLikeResponse
