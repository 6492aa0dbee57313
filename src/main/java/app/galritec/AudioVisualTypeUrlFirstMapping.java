/*
 * Same ordinal lookup as AudioVisualTypeMapping, but URL gives 1 and FILE gives 2. Other constants
 * stay 0, and a constant absent at run time is skipped by its try.
 */
package app.galritec;

import com.quaderel.domain.jalvetec.model.AudioVisualType;

public abstract class AudioVisualTypeUrlFirstMapping {
    public static final int[] $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType;

    static {
        int[] is = new int[AudioVisualType.values().length];
        try {
            is[AudioVisualType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AudioVisualType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType = is;
    }
}
