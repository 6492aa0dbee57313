/*
 * Builds a table indexed by AudioVisualType ordinal: URL maps to 1, FILE to 2, and any other
 * constant stays 0.
 */
package wd;

import com.quaderel.domain.jalvetec.model.AudioVisualType;

// Maps AudioVisualType ordinals to switch case indexes.
public abstract class AudioVisualTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType;

    static {
        int[] mapping = new int[AudioVisualType.values().length];
        // Each guard lets a missing constant leave its slot at 0 instead of failing class setup.
        try {
            mapping[AudioVisualType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AudioVisualType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaderel$domain$jalvetec$model$AudioVisualType = mapping;
    }
}
