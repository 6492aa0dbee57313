package com.quaderel.data.rest;

import api.RestLinkedInApi;

import io.reactivex.internal.operators.single.c_2;

import linkedin.LinkedInAccessTokenDomainBody;

import repository.LinkedInRepository;

import app.checkin3.ViewModelCallbackWrapper;

public final class LinkedInManager implements LinkedInRepository {
    public final RestLinkedInApi api;

    public LinkedInManager(RestLinkedInApi api) {
        this.api = api;
    }

    public c_2 getLinkedInAccessToken(LinkedInAccessTokenDomainBody argument) {
        // The authorization code goes out with a fixed form-urlencoded content type, and only
        // argument.code is read from the body.
        return new c_2(this.api.getAccessToken(argument.code, "application/x-www-form-urlencoded"), new ViewModelCallbackWrapper(16, LinkedInManager$getLinkedInAccessToken$1.INSTANCE), 2);
    }
}
