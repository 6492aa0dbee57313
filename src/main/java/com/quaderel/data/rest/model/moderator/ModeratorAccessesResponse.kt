package com.quaderel.data.rest.model.moderator

/**
 * What the user may moderate in an event. The app reads nothing from it yet.
 */
class ModeratorAccessesResponse
