package com.quaderel.data.rest.model

/**
 * The app's id, sent by AuthHeaderInterceptor in the "AppId" header of every request.
 */
data class AppIdRestModel(val value: String)
