package com.quaderel.data.rest.model.privario

/**
 * Answer to liking or unliking a photo. The app reads nothing from it yet.
 */
class PrivaRioLikeResponse
