/*
 * Wraps one audiovisual domain model as a SearchResult with value semantics: equality and hash
 * come from the wrapped model alone.
 */
package wd;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

public final class AudioVisualResult extends SearchResult {
    public final AudioVisualDomainModel audioVisual;

    @Override
    public final String toString() {
        return "AudioVisualResult(audioVisual=" + this.audioVisual + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioVisualResult)) {
            return false;
        }
        AudioVisualResult audioVisualResult = (AudioVisualResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.audioVisual, audioVisualResult.audioVisual)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.audioVisual.hashCode();
    }

    /**
     * Rejects null here, so hashCode and equals can use the field directly; a null argument throws
     * before the field is set.
     */
    public AudioVisualResult(AudioVisualDomainModel audioVisual) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioVisual, "audioVisual");
        this.audioVisual = audioVisual;
    }
}
