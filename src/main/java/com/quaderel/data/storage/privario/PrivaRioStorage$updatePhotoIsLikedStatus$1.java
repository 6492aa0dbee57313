/*
 * Writes the server's like state for the photo named in the params, so the stored count takes the
 * server's value rather than one worked out on the device.
 */
package com.quaderel.data.storage.privario;

import com.quaderel.data.rest.model.privario.PrivaRioLikeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photoboothparams.PrivaRioLikeParams;

/** Stores the server's answer: whether the user likes the photo now, and its like count. */
public final class PrivaRioStorage$updatePhotoIsLikedStatus$1 implements Function1<Object, Unit> {
    public final PrivaRioStorage this$0;
    public final PrivaRioLikeParams params;

    public PrivaRioStorage$updatePhotoIsLikedStatus$1(PrivaRioStorage storage, PrivaRioLikeParams params) {
        this.this$0 = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(Object response) {
        final PrivaRioLikeResponse like = (PrivaRioLikeResponse) response;
        // The liked flag and the count come from the response; only the photo id comes from the
        // params.
        this$0.privaRioPhotoDao.updateLike(params.photoId, like.getLikedByMe(), like.getLikesCounter());
        return Unit.INSTANCE;
    }
}
