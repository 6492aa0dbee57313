package app.database.insert;

import com.quaderel.data.database.model.jalvetec.AudioVisualDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.profileDao: the audio_visuals table (AudioVisualDB rows), the items of the
 * audio-visual categories.
 */
public abstract class ProfileDao {

    /** Inserts the items, ignoring those whose key is stored. */
    public abstract void insertAll(List<AudioVisualDB> audioVisuals);

    /** The category's items, by order, again on every change. */
    public abstract Observable<List<AudioVisualDB>> observeAudioVisuals(int categoryId);
}
