/*
 * A file row for the audio-visual list that wraps one model. Equality, hash and text all come from
 * that model alone.
 */
package app.galritec;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class FileAudioVisualItem extends AudioVisualListItem {
    public final AudioVisualDomainModel audioVisual;

    public FileAudioVisualItem(AudioVisualDomainModel audioVisual) {
        // Row kind 0 marks a file entry.
        super(0);
        Intrinsics.checkNotNullParameter(audioVisual, "audioVisual");
        this.audioVisual = audioVisual;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileAudioVisualItem)) {
            return false;
        }
        FileAudioVisualItem other = (FileAudioVisualItem) o;
        // Intrinsics.areEqual defers to the model's equals, so two rows match exactly when their
        // models do.
        if (!Intrinsics.areEqual(audioVisual, other.audioVisual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // audioVisual is null-checked in the constructor, so this call cannot throw for a missing
        // model.
        return audioVisual.hashCode();
    }

    @Override
    public final String toString() {
        return "File(audioVisual=" + audioVisual + ")";
    }
}
