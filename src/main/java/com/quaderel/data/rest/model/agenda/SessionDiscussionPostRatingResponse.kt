package com.quaderel.data.rest.model.agenda

/**
 * Answer to liking or unliking a discussion question. The app reads nothing from it yet.
 */
class SessionDiscussionPostRatingResponse
