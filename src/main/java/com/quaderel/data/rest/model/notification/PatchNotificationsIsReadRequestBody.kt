package com.quaderel.data.rest.model.notification

/**
 * Body marking notifications as read. No code builds one yet.
 */
class PatchNotificationsIsReadRequestBody
