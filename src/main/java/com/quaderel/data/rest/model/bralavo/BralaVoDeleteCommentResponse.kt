package com.quaderel.data.rest.model.bralavo

/**
 * Body of the answer to deleting a feed-wall comment. The app reads nothing from it: a
 * successful answer is all that counts.
 */
class BralaVoDeleteCommentResponse
