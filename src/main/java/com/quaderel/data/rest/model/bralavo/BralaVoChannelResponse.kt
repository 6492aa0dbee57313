package com.quaderel.data.rest.model.bralavo

/**
 * A feed-wall channel. The app reads nothing from it yet.
 */
class BralaVoChannelResponse
