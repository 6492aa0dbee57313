/*
 * Builds a lookup from AudioVisualType ordinal to switch case number: FILE gives 1, URL gives 2,
 * and any other constant gives 0. Each try lets a constant absent at run time leave its slot at 0.
 */
package app.galritec;

import com.quaderel.domain.jalvetec.model.AudioVisualType;

public abstract class AudioVisualTypeMapping {
    public static final int[] $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType;

    static {
        int[] is = new int[AudioVisualType.values().length];
        try {
            is[AudioVisualType.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AudioVisualType.URL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType = is;
    }
}
