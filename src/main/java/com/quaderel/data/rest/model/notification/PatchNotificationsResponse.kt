package com.quaderel.data.rest.model.notification

/**
 * Answer to marking notifications as read. The app reads nothing from it yet.
 */
class PatchNotificationsResponse
