package com.quaderel.data.rest.model.notification

/**
 * Answer to deleting a notification. The app reads nothing from it yet.
 */
class DeleteNotificationResponse
