/*
 * Converts a pair of photo row and author row into the domain photo, with the attachment and
 * author mapped through BookingReservationMapper.
 */
package com.quaderel.data.storage.privario;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.BookingReservationMapper;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import privario.PrivaRioDomainModel;

/** The photo row with its author as the photo screen takes it (the author null when not stored). */
public final class PrivaRioStorage$observePrivaRioPhotoFromDB$3 implements Function1<Object, PrivaRioDomainModel> {

    @Override
    public PrivaRioDomainModel invoke(Object row) {
        // A null second passes the cast, but a second of any other type than UserDB throws
        // ClassCastException.
        final Pair<?, ?> pair = (Pair<?, ?>) row;
        final PrivaRioPhotoDB photo = (PrivaRioPhotoDB) pair.getFirst();
        final UserDB user = (UserDB) pair.getSecond();
        // Constructor arguments are positional: id, creation timestamp, like count, liked flag,
        // reported flag, attachment, author.
        return new PrivaRioDomainModel(photo.id, photo.createdAtTimestamp, photo.likesCounter, photo.isLiked,
                photo.isReported, BookingReservationMapper.toDomainAttachment(photo.photo),
                user == null ? null : BookingReservationMapper.toDomainUser(user));
    }
}
