package com.quaderel.data.rest.model.agenda

/**
 * Body of a new agenda session discussion question. No code builds one yet.
 */
class SendDiscussionQuestionBody
