package com.quaderel.data.rest.model.forms

/**
 * Body of a filled-in form. No code builds one yet.
 */
class SubmitFormRequestBody
