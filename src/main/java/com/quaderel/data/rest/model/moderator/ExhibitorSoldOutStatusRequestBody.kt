package com.quaderel.data.rest.model.moderator

/**
 * Body setting whether an exhibitor is sold out. No code builds one yet.
 */
class ExhibitorSoldOutStatusRequestBody
