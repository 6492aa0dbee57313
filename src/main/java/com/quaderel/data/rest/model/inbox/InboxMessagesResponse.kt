package com.quaderel.data.rest.model.inbox

/**
 * One page of messages of an inbox thread. The app reads nothing from it yet.
 */
class InboxMessagesResponse
