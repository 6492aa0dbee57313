package com.quaderel.data.rest.model.inbox

/**
 * Body of a new inbox thread. No code builds one yet.
 */
class CreateInboxThreadBody
