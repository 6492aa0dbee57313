/*
 * Exchanges a LinkedIn authorization code for an access token through the REST API, sending the
 * form-urlencoded content type, and maps the response with an extractor wrapped in a function
 * adapter.
 */
package com.quaderel.data.rest;

import api.RestLinkedInApi;

import io.reactivex.Single;

import linkedin.LinkedInAccessTokenDomainBody;

import repository.LinkedInRepository;

import adapters.FunctionAdapter;

public final class LinkedInManager implements LinkedInRepository {
    public final RestLinkedInApi api;

    public LinkedInManager(RestLinkedInApi api) {
        this.api = api;
    }

    public Single getLinkedInAccessToken(LinkedInAccessTokenDomainBody argument) {
        return this.api.getAccessToken(argument.code, "application/x-www-form-urlencoded").map(new FunctionAdapter(16, LinkedInAccessTokenExtractor.INSTANCE));
    }
}
