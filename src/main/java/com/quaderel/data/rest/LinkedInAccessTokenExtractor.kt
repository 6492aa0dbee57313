/*
 * Reads the access token out of a LinkedIn token response, packaged as a reusable function object.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.authorization.LinkedInAccessTokenResponse

/**
 * Declared as an object, so every caller shares one stateless instance.
 */
internal object LinkedInAccessTokenExtractor : Function1<LinkedInAccessTokenResponse, String?> {
    override fun invoke(
        response: LinkedInAccessTokenResponse
    ): String? {
        return response.accessToken
    }
}
