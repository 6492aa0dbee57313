package com.quaderel.data.database.dao.privario;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import java.util.List;

/**
 * Room DAO of RoomDB.privarioDao: the photo_booth_photos rows. PrivaRioStorage runs its reads
 * through PrivaRioPhotoCallable on the generated class (PrivaRioPhotoDao_Impl).
 */
public abstract class PrivaRioPhotoDao {

    /** Inserts the photos (INSERT OR IGNORE). */
    public abstract void insertAll(List<PrivaRioPhotoDB> photos);

    /** Deletes every stored photo of the photo booth component. */
    public abstract void deleteByComponentId(int componentId);

    /** Deletes the photo. */
    public abstract void deleteById(int photoId);

    /** Sets whether the user reported the photo. */
    public abstract void updateIsReported(int photoId, boolean isReported);

    /** Sets whether the user likes the photo and how many users do. */
    public abstract void updateLike(int photoId, boolean isLiked, int likesCounter);
}
